/*
 * Starts the app-wide libraries once per process and holds the logged-in user for every screen.
 * onCreate stores the static instance first. It then starts directories, logging, toasts,
 * reporting, performance monitoring and push, points the two HTTP clients and the token setup at
 * Constants.HOST, and starts file downloads, the connectivity receiver and, last, the IM SDK.
 * Screens read the cached user through getmUserInfo after MainActivity or CourseApplyActivity has
 * fetched it.
 */
package com.telribex.android;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.telribex.android.activity.user.FirstActivity;
import com.telribex.android.activity.openclass.im.IMManager;
import com.telribex.android.bean.UserInfoBean;
import com.telribex.android.cos.DownLoadFileManger;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.RetrofitUtils;
import com.telribex.android.httplib.token.InitToken;
import com.telribex.android.push.PushManager;
import com.telribex.android.service.NetChangeReceiver;

import lib.beebird.apm.matrix.MatrixUtils;
import lib.beebird.report.ReportUtil;
import lib.beebird.util.file.DirMgr;
import lib.beebird.util.log.FileLog;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.view.ToastHelper;

/**
 * The application: runs the initialisers and keeps the logged-in user.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Null until a user-info request succeeds; MainActivity skips that request when no user_id is
     * stored, so for a logged-out user it stays null.
     */
    private UserInfoBean mUserInfo;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initialiser runs, so code they reach that calls getInstance gets this
        // object instead of null.
        instance = this;
        DirMgr.instance().init(this);
        LogSvr.initLog(this, new FileLog());
        ToastHelper.init(this);
        ReportUtil.init(this, ReportUtil.UMENG);
        Bundle apm = new Bundle();
        apm.putString("splash", FirstActivity.class.getName());
        MatrixUtils.init(this, apm);
        PushManager.getInstance().init(this);
        // CourseViewModel builds its API services from this client, so it must point at the host
        // before any screen sends a request.
        RetrofitManager.getInstance(this).init().initOkHttp().initRetrofit(Constants.HOST);
        RetrofitUtils.getInstance(this).initOkHttp().initRetrofit(Constants.HOST);
        new InitToken(Constants.HOST);
        DownLoadFileManger.init(this);
        // the system answers with the sticky current state at once, which the receiver drops
        registerReceiver(new NetChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IMManager.getInstance().initIM(this, Constants.IM_SDK_APP_ID);
    }

    public UserInfoBean getmUserInfo() {
        return mUserInfo;
    }

    public void setmUserInfo(UserInfoBean userInfo) {
        mUserInfo = userInfo;
    }
}
