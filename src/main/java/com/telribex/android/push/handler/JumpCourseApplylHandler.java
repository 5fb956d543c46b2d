/*
 * Opens the course apply screen for the course id in the push, but only while the application
 * holds a user info object; otherwise the push is dropped without any log or message.
 */
package com.telribex.android.push.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telribex.android.MyApplication;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.bean.PushBean;
import com.telribex.android.bean.UserInfoBean;

public class JumpCourseApplylHandler implements IPushHandler {
    @Override
    public void handle(Context context, PushBean pushBean, Bundle bundle) {
        UserInfoBean userInfoBean = MyApplication.getInstance().getmUserInfo();
        if(userInfoBean!=null){
            Intent intent=new Intent(context, CourseApplyActivity.class);
            // A null or non-numeric id makes parseInt throw NumberFormatException before any
            // screen opens.
            intent.putExtra("course_id",Integer.parseInt(pushBean.getId()));
            if(!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
