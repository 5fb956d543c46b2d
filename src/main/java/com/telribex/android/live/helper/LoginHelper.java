/*
 * Runs a username and password login on a background thread through StandardLoginTask and reports
 * failures to a LoginView. Each constructor attaches a different set of views. setTeacher must be
 * called before the task runs, because doInBackground reads isTeacher then. onDestory clears the
 * views and the context.
 */
package com.telribex.android.live.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.telribex.android.live.helper.viewinface.LoginView;
import com.telribex.android.live.helper.viewinface.LogoutView;

public class LoginHelper extends Presenter {
    private final static String TAG = LoginHelper.class.getSimpleName();
    private Context mContext;

    private LoginView mLoginView;
    private LogoutView mLogoutView;
    private StandardLoginTask loginTask;
    private boolean isTeacher = false;//是否是老师。老师用户名要添加前缀1

    public LoginHelper(Context context, LoginView loginView) {
        this.mContext = context;
        this.mLoginView = loginView;
    }

    public LoginHelper(Context context, LoginView loginView, LogoutView logoutView) {
        this.mContext = context;
        this.mLoginView = loginView;
        this.mLogoutView = logoutView;
    }

    public LoginHelper(Context context,LogoutView logoutView) {
        this.mContext = context;
        this.mLogoutView = logoutView;
    }

    public LoginHelper(Context context) {
        this.mContext = context;
    }


    public void setTeacher(boolean flag) {
        this.isTeacher = flag;
    }


    @Override
    public void onDestory() {
        // After teardown the helper holds no views or Context, so a task that finishes later finds
        // mLoginView null.
        mLoginView = null;
        mLogoutView = null;
        mContext = null;
    }

    /**
     * Takes the username and the password, in that order. A call with fewer than two strings
     * throws.
     */
    class StandardLoginTask extends AsyncTask<String, Integer, UserServerHelper.RequestBackInfo> {
        @Override
        protected UserServerHelper.RequestBackInfo doInBackground(String... strings) {
            String userName = strings[0];
            String userPass = strings[1];
            if (isTeacher) {//老师用户名要添加前缀1
                // For example, the username "alice" is sent as "1alice", and the password is left
                // as it is.
                userName = "1" + strings[0];
            }
            UserServerHelper.RequestBackInfo info = null;
            info = UserServerHelper.getInstance().loginId(userName, userPass);
            return info;
        }

        @Override
        protected void onPostExecute(final UserServerHelper.RequestBackInfo info) {
            // A null result ends the task with no callback.
            if (info == null) {
                return;
            }
            // A non-zero error code means failure. mLoginView must be set, so the helper has to be
            // built with a LoginView and not torn down before this runs.
            if (info.getErrorCode() != 0) {//登录失败
                mLoginView.loginFail("Module_TLSSDK", info.getErrorCode(), info.getErrorInfo());
                return;
            }
        }
    }
}
