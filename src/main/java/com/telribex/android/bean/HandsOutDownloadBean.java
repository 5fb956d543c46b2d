/*
 * Serializable download entry that pairs a handout id with a status code.
 */
package com.telribex.android.bean;

import java.io.Serializable;

import lib.beebird.base.NotProguard;

public class HandsOutDownloadBean implements Serializable, NotProguard {
    public int id;//多个讲义id
    public int status; // 0 下载中  1 下载暂停
}
