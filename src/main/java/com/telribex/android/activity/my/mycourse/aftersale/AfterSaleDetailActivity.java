/*
 * Shows the state of an existing refund request for one order. It loads the after-sale detail and
 * binds it to the layout. If an unread refund message exists, it marks that message as read.
 * Title, status text and colour are chosen from refund_apply_status. For a refused request (status
 * 2) an apply button appears that reopens AfterSaleApplyActivity with the same order id and closes
 * this screen.
 */
package com.telribex.android.activity.my.mycourse.aftersale;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ResponseAfterSaleDetailInfo;
import com.telribex.android.databinding.ActivityAfterSaleDetailBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.ReadRefundApplyMessageEvent;

/**
 * @describe(售后详情)
 */

public class AfterSaleDetailActivity extends BaseActivity<ActivityAfterSaleDetailBinding, AfterSaleDetailViewModel> implements View.OnClickListener {

    /**
     * Passed as its own fallback at initData, so a missing extra leaves it at 0.
     */
    private int orderId = 0;
    /**
     * Assigned on load success and read afterwards by readRefundMessage.
     */
    private ResponseAfterSaleDetailInfo.DataBean mDetailInfo;

    @Override
    protected void initData() {

        orderId = getIntent().getIntExtra("order_id", orderId);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvRightText.setVisibility(View.GONE);
        // The placeholder stays visible and the footer hidden until getDetailSuccess runs; on
        // failure they stay that way.
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.llFoot.setVisibility(View.GONE);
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
                FailException.setThrowable(mContext, e);
            }
        }, "" + orderId);
    }

    private void getDetailSuccess(ResponseAfterSaleDetailInfo info) {

        binding.tvNoData.setVisibility(View.GONE);
        binding.llFoot.setVisibility(View.VISIBLE);

        mDetailInfo = info.getData();
        binding.orderInfo.setModel(mDetailInfo);
        // The same bean feeds both the included order view and the root layout's own model.
        binding.setModel(mDetailInfo);
        //读取退款消息
        readRefundMessage();
        // 退款申请中
        if (mDetailInfo.getRefund_apply_status() == 0) {
            binding.topBar.tvTitle.setText("退款申请中");
            binding.tvStatus.setText("客服处理中");
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_FFCC00));

            binding.llBottom.setVisibility(View.GONE);
            binding.tvApply.setVisibility(View.GONE);

        } else if (mDetailInfo.getRefund_apply_status() == 2) {//  退款被拒绝
            binding.topBar.tvTitle.setText("退款申请已处理");
            binding.tvStatus.setText("已拒绝退款");
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_47));

            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvApply.setVisibility(View.VISIBLE);
        }
    }

    //读取退款消息
    private void readRefundMessage() {

        // Calls the server only when the flag is 1 and a refund record exists; the record's id is
        // then read.
        if (mDetailInfo.getIs_refund_message() == 1 && mDetailInfo.getRefund_apply() != null) {

            viewModel.readFundMessage(new RequestImpl() {
                @Override
                public void onSuccess(Object o) {

                    // Announces the course id of the message just read.
                    RxBus.getInstance().post(new ReadRefundApplyMessageEvent(mDetailInfo.getCourse_id()));
                }

                @Override
                public void onFailed(Throwable e) {
                    FailException.setThrowable(mContext, e);
                }
            }, mDetailInfo.getRefund_apply().getId() + "");
        }
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
    }

    @Override
    protected AfterSaleDetailViewModel getViewModel() {
        return new AfterSaleDetailViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:

                mContext.finish();
                break;

            case R.id.tv_apply:

                // Forwards the same order id under the "order_id" key that AfterSaleApplyActivity
                // reads.
                Intent intent = new Intent(mContext, AfterSaleApplyActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);

                // Finishing here keeps this screen off the back stack behind the new apply screen.
                mContext.finish();
                break;
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_after_sale_detail;
    }
}
