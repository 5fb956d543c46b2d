package com.telribex.android.rxbus;

/**
 * 退款金额输入完成; money is the typed text, e.g. "12.5".
 */
public class InputAfterSaleMoneySuccessEvent {

    private String money;

    public InputAfterSaleMoneySuccessEvent(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
