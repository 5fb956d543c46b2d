/*
 * Empty event object that signals a successful phone-number change.
 */
package com.telribex.android.bean.event;

/**
 * 更换手机号成功
 */
public class ChangePhoneSuccessEvent {
    public ChangePhoneSuccessEvent() {
    }
}
