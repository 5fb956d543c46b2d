package com.telribex.android;

import android.app.Application;

import com.telribex.android.activity.openclass.im.IMManager;
import com.telribex.android.bean.UserInfoBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.token.InitToken;
import com.telribex.android.push.PushManager;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.file.DirMgr;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.log.SysLog;

/**
 * The application: runs the initialisers and keeps the logged-in user.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private UserInfoBean mUserInfo;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DirMgr.instance().init(this);
        LogSvr.initLog(this, new SysLog());
        ReportUtil.init(this, ReportUtil.UMENG);
        PushManager.getInstance().init(this);
        RetrofitManager.getInstance(this).init().initOkHttp().initRetrofit(Constants.HOST);
        new InitToken(Constants.HOST);
        IMManager.getInstance().initIM(this, Constants.IM_SDK_APP_ID);
    }

    public UserInfoBean getmUserInfo() {
        return mUserInfo;
    }

    public void setmUserInfo(UserInfoBean userInfo) {
        mUserInfo = userInfo;
    }
}
