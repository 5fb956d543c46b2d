/*
 * Contract that each push action implements, receiving the context, the parsed payload and the
 * extras.
 */
package com.telribex.android.push.handler;

import android.content.Context;
import android.os.Bundle;

import com.telribex.android.bean.PushBean;

public interface IPushHandler {
    void handle(Context context, PushBean pushBean, Bundle bundle);
}
