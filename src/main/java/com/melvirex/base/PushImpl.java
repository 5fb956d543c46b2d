/*
 * Package-private IPush implementation that PushManager builds on each init call.
 */
package com.melvirex.base;

import android.content.Context;
import android.os.Bundle;

/**
 * 用来初始化push
 *
 **/

class PushImpl implements IPush {

    @Override
    public void init(Context context, Bundle bundle) {

    }
}
