/*
 * Opens the my-course screen; neither the push payload nor the extras are read, so every push
 * routed here lands on the same screen.
 */
package com.telribex.android.push.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telribex.android.activity.my.mycourse.MyCourseActivity;
import com.telribex.android.bean.PushBean;

public class JumpMyCourseHandler implements IPushHandler {
    @Override
    public void handle(Context context, PushBean pushBean, Bundle bundle) {
        Intent intent=new Intent(context, MyCourseActivity.class);
        // Required when this is called from a service or receiver context.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
