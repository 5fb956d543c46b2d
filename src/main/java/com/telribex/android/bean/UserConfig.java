/*
 * Response holding one int admin value whose codes are written as hex literals.
 */
package com.telribex.android.bean;

/**
 * @ClassName UserConfig
 */
public class UserConfig extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int admin; //0x00不显示，0x01仅显示CID,0x10仅显示IMEI,0x11全部显示
    }
}
