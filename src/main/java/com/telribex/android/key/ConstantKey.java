/*
 * Defines string constants used as keys and names: a name for the file that keeps login data, keys
 * for stored user values, labels for permission requests, and identifiers for the OPPO, Xiaomi,
 * Huawei and VIVO push services. Only the value of each constant matters to callers, so changing a
 * value means data saved under the old string is no longer found.
 */
package com.telribex.android.key;

public class ConstantKey {

    /*登录时保存登录信息文件名*/
    public static final String LOGIN_FILE_NAME = "login";
    /**
     * Unlike the other keys, this value is lowercase and differs from its name, so anything
     * reading it must use this exact string.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String IS_LOGIN_AGAIN = "IS_LOGIN_AGAIN";
    public static final String IS_APP_NEW_FUNCTION ="IS_APP_NEW_FUNCTION";
    public static final String USER_INFO_SAVE = "USER_INFO_SAVE";
    public static final String ADDRESS_AREA = "ADDRESS_AREA";

    /*友盟包导包参数*/
    public static final String UMENGTOKNEDEVICE ="UMENGTOKENDEVICE";

    /*IM登录签名*/
    public static final String LOGIN_IM_USER_SIGN="LOGIN_IM_USER_SIGN";

    /*各种权限请求码*/
    public static final String CHANGE_PHOTO_REQUEST_PERMISSION="CHANGE_PHOTO_REQUEST_PERMISSION";
    /**
     * Each permission label is a string equal to its own name, not a numeric request code.
     */
    public static final String FEED_BACK_REQUEST_PERMISSION="FEED_BACK_REQUEST_PERMISSION";
    public static final String PLAY_VIDEO_REQUEST_PERMISSION ="PLAY_VIDEO_REQUEST_PERMISSION";
    public static final String SERVICE_REQUEST_PERMISSION = "SERVICE_REQUEST_PERMISSION";
    public static final String SHARE_REQUEST_PERMISSION = "SHARE_REQUEST_PERMISSION";


    /*清理视频编号*/
    public static final String CLEAR_VIDEO_NO_STATUS="CLEAR_VIDEO_NO_STATUS";

    /**
     * OPPO 推送
     */
    public static final String OPPO_PUSH_KEY="YOUR_OPPO_PUSH_KEY";
    /**
     * The OPPO push service takes a key, a secret and an ID, read together when that service is
     * set up.
     */
    public static final String OPPO_PUSH_SECRET="YOUR_OPPO_PUSH_SECRET";
    public static final String OPPO_PUSH_ID="YOUR_OPPO_PUSH_ID";

    /**
     * 小米 推送
     */
    public static final String XIAOMI_PUSH_ID="YOUR_XIAOMI_PUSH_ID";
    /**
     * Xiaomi needs only an ID and a key.
     */
    public static final String XIAOMI_PUSH_KEY="YOUR_XIAOMI_PUSH_KEY";

    /**
     * 华为 推送
     */
    public static final String HUAWEI_PUSH_ID="YOUR_HUAWEI_PUSH_ID";
    /**
     * Huawei pairs an ID with a secret key.
     */
    public static final String HUAWEI_SECRET_KEY="YOUR_HUAWEI_SECRET_KEY";
    /**
     * VIVO 推送
     */
    public static final String VIVO_PUSH_ID="YOUR_VIVO_PUSH_ID";
    /**
     * VIVO takes an ID and a key.
     */
    public static final String VIVO_PUSH_KEY="YOUR_VIVO_PUSH_KEY";



}
