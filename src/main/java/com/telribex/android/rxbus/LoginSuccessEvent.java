/*
 * Empty marker class; it carries no fields or values.
 */
package com.telribex.android.rxbus;

public class LoginSuccessEvent {
    //仅仅用作RxBus，不参与任何数据传输
}
