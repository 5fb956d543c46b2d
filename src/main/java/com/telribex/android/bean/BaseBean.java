/*
 * Common base for server reply beans, carrying the error code and message that subclasses inherit.
 */
package com.telribex.android.bean;

import java.io.Serializable;

import lib.beebird.base.NotProguard;

public class BaseBean implements Serializable, NotProguard {
    public int errCode;
    public String errMsg;
}
