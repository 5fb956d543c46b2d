/*
 * Shows the after-sale choices for one order and routes taps to customer service, the refund
 * application screen or the refund progress screen. The order id, price, payment type and refund
 * status come from the launching Intent. The refund status sets the status label and decides which
 * screen the refund row opens. An AfterSaleStatusEvent arriving on the RxBus replaces that status,
 * after which the views are redrawn. initViews reads the fields set in initData, so those extras
 * must be loaded before it runs for them to take effect.
 */
package com.telribex.android.activity.my.mycourse.aftersale;

import android.content.Intent;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.R;
import com.telribex.android.activity.my.connectservice.ServiceActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.bean.event.AfterSaleStatusEvent;
import com.telribex.android.databinding.ActivityAfterSaleTypeBinding;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * description: 售后类型
 */
public class AfterSaleTypeActivity extends BaseActivity<ActivityAfterSaleTypeBinding, AfterSaleTypeViewModel>
        implements View.OnClickListener {

    /**
     * Holds one of the codes listed beside it; any other value leaves the status label untouched
     * in initViews and opens the progress screen when the refund row is tapped.
     */
    private int refundApplyStatus = 0;//售后类型(0-退款中，2-退款失败，3-申请退款）
    private int orderId;
    private int price;
    private int pay_type;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_after_sale_type;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // Every missing extra falls back to 0, which for the status means the "refunding" label is
        // shown.
        refundApplyStatus = getIntent().getIntExtra("refund_apply_status", 0);
        orderId = getIntent().getIntExtra("order_id", 0);
        price = getIntent().getIntExtra("price", 0);
        pay_type = getIntent().getIntExtra("pay_type", 0);
        initRxBus();
    }

    private void initRxBus() {
        // The subscription is passed to addSubscrebe, and rxSchedulerHelper is composed in before
        // subscribe, so each event reaches accept through it.
        addSubscrebe(RxBus.getInstance().toFlowable(AfterSaleStatusEvent.class).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AfterSaleStatusEvent>() {
                    @Override
                    public void accept(AfterSaleStatusEvent afterSaleStatusEvent) throws Exception {
                        // Events that arrive while the binding is null are ignored; otherwise the
                        // new status is stored and initViews runs again so the label and refund
                        // row reflect it.
                        if (binding != null) {
                            refundApplyStatus = afterSaleStatusEvent.getStatus();
                            initViews();
                        }
                    }
                }));
    }

    @Override
    protected void initViews() {
        // The refund row is only made VISIBLE here for pay types 1 to 3, and the price check runs
        // after it, so a zero price wins: pay_type 2 with price 0 ends up GONE.
        if (pay_type == 1 || pay_type == 2 || pay_type == 3) {
            binding.llRefund.setVisibility(View.VISIBLE);
        }
        if (price == 0) {
            binding.llRefund.setVisibility(View.GONE);
        }
        binding.topBar.tvTitle.setText("售后类型");
        binding.topBar.tvRightText.setVisibility(View.GONE);
        switch (refundApplyStatus) {
            case 0:
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("退款中");
                break;
            case 2:
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("退款失败");
                break;
            case 3:
                binding.tvStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.llService.setOnClickListener(this);
        binding.llRefund.setOnClickListener(this);
    }

    @Override
    protected AfterSaleTypeViewModel getViewModel() {
        return new AfterSaleTypeViewModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.ll_service://联系客服
                startActivity(new Intent(mContext, ServiceActivity.class));
                break;
            case R.id.ll_refund://退款/售后进度
                // Status 3 opens the application form; 0, 2 or any other code opens the progress
                // screen, and both are given the same order id.
                if (refundApplyStatus == 3) {//申请售后
                    Intent applyIntent = new Intent(mContext, AfterSaleApplyActivity.class);
                    applyIntent.putExtra("order_id", orderId);
                    startActivity(applyIntent);
                } else {//售后进度
                    Intent intent = new Intent(mContext, AfterSaleDetailActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }
                break;
        }
    }
}
