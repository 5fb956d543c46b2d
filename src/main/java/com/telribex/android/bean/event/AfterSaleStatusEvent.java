package com.telribex.android.bean.event;

/**
 * The refund state of an order changed (0 退款中, 2 退款失败, 3 申请退款).
 */
public class AfterSaleStatusEvent {

    private int status;

    public AfterSaleStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
