/*
 * Opens the message detail screen for the pushed message id, with no check for loaded user info.
 */
package com.telribex.android.push.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telribex.android.activity.my.message.MessageDetailActivity;
import com.telribex.android.bean.PushBean;

public class JumpMessageDetailHandler implements IPushHandler {
    @Override
    public void handle(Context context, PushBean pushBean, Bundle bundle) {
        Intent intent=new Intent(context, MessageDetailActivity.class);
        Bundle mBundle=new Bundle();
        // The id goes in as a boxed Integer through a separate Bundle merged by putExtras, so it
        // lands under the extra key id.
        mBundle.putSerializable("id",Integer.parseInt(pushBean.getId()));
        intent.putExtras(mBundle);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
