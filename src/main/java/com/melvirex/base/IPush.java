/*
 * Contract for starting push from a context and a parameter bundle.
 */
package com.melvirex.base;

import android.content.Context;
import android.os.Bundle;

/**
 * 用来初始化push
 *
 **/

public interface IPush {
    public void init(Context context, Bundle bundle);
}
