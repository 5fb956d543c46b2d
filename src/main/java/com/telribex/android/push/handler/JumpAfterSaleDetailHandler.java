/*
 * Opens the after-sale detail screen for the order whose id the push payload carries.
 */
package com.telribex.android.push.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telribex.android.activity.my.mycourse.aftersale.AfterSaleDetailActivity;
import com.telribex.android.bean.PushBean;

public class JumpAfterSaleDetailHandler implements IPushHandler {
    @Override
    public void handle(Context context, PushBean pushBean, Bundle bundle) {
        Intent intent = new Intent(context, AfterSaleDetailActivity.class);
        intent.putExtra("order_id", Integer.parseInt(pushBean.getId()));
        // A context that is not an Activity, such as a service or receiver, cannot start an
        // activity without a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
