/*
 * Empty marker type that carries no data, only its type.
 */
package com.telribex.android.bean;

public class PaySuccessEvent {
}
