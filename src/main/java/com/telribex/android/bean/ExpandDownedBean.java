/*
 * Groups downloaded videos under one course title; data starts as an empty ArrayList, so items can
 * be added without a null check.
 */
package com.telribex.android.bean;

import com.telribex.android.db.bean.DownVideoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.beebird.base.NotProguard;

/**
 * @ClassName ExpandDownedBean
 */
public class ExpandDownedBean implements NotProguard, Serializable {


    public String courseTitle;
    public List<DownVideoBean> data = new ArrayList<>();
}
