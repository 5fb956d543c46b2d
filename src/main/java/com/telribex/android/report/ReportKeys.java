/*
 * Holds the event keys used for reporting; the string value, not the constant name, is what
 * reaches ReportUtil.report, as SubmitLogHandler shows with PUSH_LOG_FILE. Renaming a constant
 * changes nothing that is reported, while editing a value starts a new event key.
 */
package com.telribex.android.report;

public class ReportKeys {
    // 推送相关上报
    public static final String PUSH_INIT = "PUSH_INIT";
    /**
     * Like PUSH_INIT, these push keys use values identical to their names.
     */
    public static final String PUSH_RECV = "PUSH_RECV";
    public static final String PUSH_ALIAS = "PUSH_ALIAS";

    /**
     * The value differs from the name, so events arrive as PUSH_UPLOAD_LOG_FILE, with a result
     * property of success or failed separating the two upload outcomes.
     */
    public static final String PUSH_LOG_FILE = "PUSH_UPLOAD_LOG_FILE";

    /**
     * This is the only camel-case value here; match reported data against feedbackLogFile, not
     * against the constant name.
     */
    public static final String FEED_BACK_LOG_FILE = "feedbackLogFile";

    //文件上传进度失败
    public static final String UPLOAD_VIDEO_PROGRESS_FAILED = "UPLOAD_VIDEO_PROGRESS_FAILED";

    //文件上传进度成功
    public static final String UPLOAD_VIDEO_PROGRESS_SUCCESS = "UPLOAD_VIDEO_PROGRESS_SUCCESS";

    //APP_WEB_TRACK上报
    public static final String APP_TRACK_REGISTER = "__register";//注册事件上报
    /**
     * These values start with two underscores, like APP_TRACK_REGISTER above, while
     * APP_TRACK_USER_PHONE below reuses its own name instead.
     */
    public static final String APP_TRACK_LOGIN = "__login";//登陆事件上报
    public static final String APP_TRACK_SUBMIT_PAYMENT = "__submit_payment"; //提交支付事件上报
    public static final String APP_TRACK_FINISH_PAYMENT = "__finish_payment"; //完成支付事件上报
    public static final String APP_TRACK_ADD_CART = "__add_cart"; //加入购物车事件上报
    public static final String APP_TRACK_COLLECT = "__collect";//收藏商品事件上报
    public static final String APP_TRACK_RECEIVE_COUPON = "__receive_coupon";//领取优惠券事件上报
    public static final String APP_TRACK_USER_PHONE = "APP_TRACK_USER_PHONE";//上报用户ID跟登陆手机号

    //APP启动事件上报
    public static final String APP_START = "APP_START";//APP启动
    /**
     * Like APP_START, every value from here to the end repeats its constant name exactly, spelling
     * included.
     */
    public static final String USER_REGISTER = "USER_REGISTER";//用户注册
    public static final String USER_LOGIN = "USER_LOGIN";//用户登陆
    public static final String USER_FORGET_PASSWORD = "USER_FORGET_PASSWORD";//忘记密码
    public static final String USER_CHANGE_PASSWORD = "USER_CHANGE_PASSWORD";//修改密码
    public static final String USER_INFO_CHANGE = "USER_INFO_CHANGE";//个人信息修改
    public static final String COURSE_TYPE = "COURSE_TYPE";//课程类型
    public static final String COUSER_COLLECT_LIST = "COUSER_COLLECT_LIST";//我的收藏课程列表
    public static final String EXERCISES_COLLECT = "EXERCISES_COLLECT";//我的收藏考试列表
    public static final String COURSE_LIST = "COURSE_LIST";//课程列表
    public static final String CLICK_VIDEO_RECORD_ITEM = "CLICK_VIDEO_RECORD_ITEM";//当网络视频点击列表
    public static final String DOWNLOAD_VIDEO = "DOWNLOAD_VIDEO";//当点击某个视频的下载时
    /**
     * Download success and failure are distinct keys, unlike PUSH_LOG_FILE, which splits outcomes
     * by a property.
     */
    public static final String DOWNLOAD_VIDEO_SUCCESS = "DOWNLOAD_VIDEO_SUCCESS";//视频下载成功
    public static final String DOWNLOAD_VIDEO_FAIL = "DOWNLOAD_VIDEO_FAIL";//视频下载失败
    public static final String WATCH_VIDEO = "WATCH_VIDEO";//观看视频
    public static final String COURSE_PRACTICE_LIST = "COURSE_PRACTICE_LIST";//练习列表
    public static final String COMMIT_ANSWER = "COMMIT_ANSWER";//提交练习答案
    public static final String HOME_BANNER_INFO = "HOME_BANNER_INFO";//首页轮播图点击详情
    public static final String BUY_COURSE = "BUY_COURSE";//立即购买
    public static final String COURSE_COLLECT = "COURSE_COLLECT";//课程收藏
    public static final String BAND_USER_LIVE_ACCOUNT = "BAND_USER_LIVE_ACCOUNT";//绑定用户直播账号
    public static final String USER_LIVE_LIKE = "USER_LIVE_LIKE";//直播点赞
    public static final String USER_ENTER_ROOM = "USER_ENTER_ROOM";//进入直播间
    public static final String USER_EXIT_ROOM = "USER_EXIT_ROOM";//退出直播间
    public static final String SEND_MESSAGE = "SEND_MESSAGE";//发送消息
    public static final String FORGET_SMS_CODE = "FORGET_SMS_CODE";//注册页发送验证码
    public static final String MULTI_USER_LOGIN = "MULTI_USER_LOGIN";//多用户登陆
    public static final String LOGIN_SMS_CODE = "LOGIN_SMS_CODE";//登陆页发送验证码
    public static final String FEED_BACK_MESSAGE = "FEED_BACK_MESSAGE";//意见反馈提交

    public static final String ADD_USER_ADDRESS = "ADD_USER_ADDRESS";//收货地址

    /**
     * Each payment method has its own key rather than sharing one key with a method property.
     */
    public static final String PAY_ALIPAY = "PAY_ALIPAY";//支付宝支付

    public static final String PAY_WECHAT = "PAY_WECHAT";//微信支付

    public static final String PAY_INTEGRAL = "PAY_INTEGRAL";//积分支付

    public static final String USER_MESSAGE_LIST = "USER_MESSAGE_LIST";//消息通知

    public static final String USER_READ_MESSAGE = "USER_READ_MESSAGE";//阅读消息内容

    /**
     * This is a separate key from USER_REGISTER, so the two register events are reported under
     * different strings.
     */
    public static final String USER_REGISTER_EVENT = "USER_REGISTER_EVENT";//注册

    public static final String CHECK_REPORT_DETAIL = "CHECK_REPORT_DETAIL";//查看战报详情

    public static final String COURSE_SORT_TYPE = "COURSE_SORT_TYPE"; //课程条件筛选

    public static final String COURSE_APPLY_COMMENT = "COURSE_APPLY_COMMENT"; //课程评论

    public static final String COURSE_DETAIL_PAY_PAGE = "COURSE_DETAIL_PAY_PAGE"; //课程详情购买页面事件

    public static final String FREE_COURSE_ITEM = "FREE_COURSE_ITEM"; //试用课程详情

    /**
     * The click on the export entry and the export itself use two keys, so one can be reported
     * without the other.
     */
    public static final String EXPORT_ADDRESS_CLICK = "EXPORT_ADDRESS_CLICK"; //设置详情页面，导出地址的点击事件

    public static final String EXPORT_USERS_ADDRESS = "EXPORT_USERS_ADDRESS"; //导出用户地址文件事件
}
