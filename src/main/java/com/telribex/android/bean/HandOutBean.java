/*
 * Response extending BaseBean with one String payload in data.
 */
package com.telribex.android.bean;

public class HandOutBean extends BaseBean {
    public String data;//文件  反正就一个
}
