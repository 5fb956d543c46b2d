/*
 * Turns a parsed push into a notification builder whose title and text come from the push body. It
 * uses the launcher icon as both small and large icon and fires the given intent on tap. On
 * Android O and later it also registers a default-importance notification channel and binds the
 * builder to it. The caller still builds and posts the notification.
 */
package com.telribex.android.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telribex.android.R;
import com.telribex.android.bean.PushBean;

public class NotificationHelper {
    public static final String PUSH_CHANNEL_ID = "PUSH_CHANNEL_ID";
    public static final int PUSH_CHANNEL_ID_INT = 1000;

    public static NotificationCompat.Builder buildNotification(Context context, PushBean pushBean, PendingIntent pendingIntent) {
        // With no push to show, null is returned instead of a builder.
        if (pushBean == null) return null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(pushBean.getBody().getTitle())
                .setContentText(pushBean.getBody().getContent())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(PUSH_CHANNEL_ID, "my_channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);   //是否开启指示灯

            mChannel.setLightColor(Color.RED); //指示灯颜色

            mChannel.setShowBadge(true);      //是否在久按桌面图标时显示此渠道的通知

            // This runs on every call. Registering an existing channel id again does not create a
            // second channel, and settings such as lights and badge keep their first values.
            manager.createNotificationChannel(mChannel);
            builder.setChannelId(PUSH_CHANNEL_ID);
        }
        return builder;
    }
}
