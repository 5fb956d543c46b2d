/*
 * Lazily holds one shared instance in a nested holder class and hands out a new framework
 * AlertDialog.Builder on each build call.
 */
package com.telribex.android.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {

    public static DialogHelper getInstance() {
        return Instance.instance;
    }

    public AlertDialog.Builder build(Context context) {
        return new AlertDialog.Builder(context);
    }

    static class Instance {
        static DialogHelper instance = new DialogHelper();
    }
}
