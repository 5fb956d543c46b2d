/*
 * Server reply whose payload is a list of integers, alongside BaseBean's error code and message.
 */
package com.telribex.android.bean;

import java.util.List;

import lib.beebird.base.NotProguard;

public class CourseRefundBean extends BaseBean implements NotProguard {
    public List<Integer> data;

}
