/*
 * Brings up MainActivity with the liveType extra set to live when user info is loaded; unlike the
 * course handlers, the payload id is never read, so a bad id cannot fail here.
 */
package com.telribex.android.push.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telribex.android.MyApplication;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.bean.PushBean;
import com.telribex.android.bean.UserInfoBean;

public class JumpCourseLiveViewHandler implements IPushHandler {
    @Override
    public void handle(Context context, PushBean pushBean, Bundle bundle) {
        UserInfoBean userInfoBean = MyApplication.getInstance().getmUserInfo();
        if(userInfoBean!=null){
            Intent intent=new Intent(context, MainActivity.class);
            // This is the only data passed on; neither the payload nor the incoming bundle is
            // forwarded.
            intent.putExtra("liveType","live");
            if(!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
