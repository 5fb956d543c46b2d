/*
 * Lets the user file a refund request for one order. The order id comes from the launching intent,
 * and the after-sale detail is loaded through AfterSaleApplyViewModel; once it arrives, the order
 * summary and the default amount are shown. Tapping the amount row opens AfterSaleMoneyActivity.
 * Its InputAfterSaleMoneySuccessEvent, received over RxBus, replaces both the amount on screen and
 * the integer price that is sent. Submitting checks the reason and amount text and calls
 * applyRefund. On success it posts AfterSaleStatusEvent(0) and closes.
 */
package com.telribex.android.activity.my.mycourse.aftersale;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ResponseAfterSaleDetailInfo;
import com.telribex.android.bean.event.AfterSaleStatusEvent;
import com.telribex.android.databinding.ActivityAfterSaleApplyBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.InputAfterSaleMoneySuccessEvent;
import com.telribex.android.util.InputFilterUtil;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

/**
 * @describe( 售后申请)
 */

public class AfterSaleApplyActivity extends BaseActivity<ActivityAfterSaleApplyBinding, AfterSaleApplyViewModel> implements View.OnClickListener {

    /**
     * Falls back to 0 when the intent carries no "order_id" extra, and is sent to the server as a
     * string.
     */
    private int orderId = 0;
    /**
     * Stays null until getDetailSuccess runs; the amount-row click reads the course price from it.
     */
    private ResponseAfterSaleDetailInfo.DataBean mDetailInfo;
    /**
     * Integer amount passed to applyRefund; it is set from the loaded detail, then overwritten by
     * every amount event from AfterSaleMoneyActivity.
     */
    private int price = 0;

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        orderId = getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("退款申请");
        binding.topBar.tvRightText.setVisibility(View.GONE);
        // The placeholder shows and the footer hides until the detail loads; getDetailSuccess
        // swaps them.
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.llFoot.setVisibility(View.GONE);
        binding.etReason.setFilters(InputFilterUtil.noSpaceAndLineFeedFilter());
        initRxBus();
        // 获取售后详情
        getAfterSaleDetail();
    }

    private void getAfterSaleDetail() {
        viewModel.getAfterSaleDetail(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                ResponseAfterSaleDetailInfo info = (ResponseAfterSaleDetailInfo) o;
                getDetailSuccess(info);
            }

            @Override
            public void onFailed(Throwable e) {
                // On failure only the error is reported, so the placeholder stays visible and the
                // footer stays hidden.
                FailException.setThrowable(mContext, e);
            }
        }, "" + orderId);
    }

    private void getDetailSuccess(ResponseAfterSaleDetailInfo info) {

        binding.tvNoData.setVisibility(View.GONE);
        binding.llFoot.setVisibility(View.VISIBLE);

        mDetailInfo = info.getData();
        binding.orderInfo.setModel(mDetailInfo);
        // The text view gets the formatted priceStr while price keeps the raw integer; commitApply
        // checks the text but sends the integer.
        binding.tvMoney.setText(info.getData().priceStr());
        price = info.getData().getPrice();
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.llMoney.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
    }

    @Override
    protected AfterSaleApplyViewModel getViewModel() {
        return new AfterSaleApplyViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:

                mContext.finish();
                break;

            case R.id.ll_money:

                Intent intent = new Intent(mContext, AfterSaleMoneyActivity.class);
                // Divides the course price by 100 to get the ceiling for the amount screen, e.g.
                // 1999 becomes 19.99f.
                intent.putExtra("money", mDetailInfo.getCourse().getPrice() / 100.0f);
                startActivity(intent);
                break;
            case R.id.tv_commit:

                commitApply();
                break;
        }
    }

    private void commitApply() {

        // Both values are trimmed, so a reason of only whitespace counts as empty and is refused.
        String reason = binding.etReason.getText().toString().trim();
        String money = binding.tvMoney.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastHelper.showToast(mContext, "请填写退款缘由");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastHelper.showToast(mContext, "请输入退款金额");
            return;
        }

        // Closed in both callbacks below, so the dialog never outlives the request.
        showNoTipProgressDialog();

        viewModel.applyRefund(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {

                // Broadcast before finishing so subscribers learn the new status 0 while this
                // screen closes.
                RxBus.getInstance().post(new AfterSaleStatusEvent(0));
                closeProgressDialog();
                mContext.finish();
            }

            @Override
            public void onFailed(Throwable e) {

                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        }, "" + orderId, "" + price, reason);
    }

    //刷新申请退款的金额
    private void initRxBus() {
        // Registered with addSubscrebe before the detail request starts.
        addSubscrebe(RxBus.getInstance().toFlowable(InputAfterSaleMoneySuccessEvent.class).subscribe(new Consumer<InputAfterSaleMoneySuccessEvent>() {
            @Override
            public void accept(InputAfterSaleMoneySuccessEvent event) throws Exception {

                // Shows the raw text from the event with a ￥ prefix and no reformatting.
                String money = "￥" + event.getMoney();
                // Converts to hundredths by multiplying and casting, which truncates toward zero,
                // e.g. "12.5" gives 1250.
                price = (int) (Float.valueOf(event.getMoney()) * 100);
                binding.tvMoney.setText(money);
            }
        }));
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_after_sale_apply;
    }
}
