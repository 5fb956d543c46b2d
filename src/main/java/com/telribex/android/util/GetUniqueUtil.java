/*
 * Derives an identifier once per process from the Android ID and the device brand, manufacturer
 * and model. The values are joined with "_", hashed with the library's MD5 and prefixed "aid_".
 * Later calls return the cached string.
 */
package com.telribex.android.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Arrays;

import lib.beebird.util.crypto.Algorithm;
import lib.beebird.util.crypto.CryptoManager;
import lib.beebird.util.log.LogSvr;

public class GetUniqueUtil {

    private static final String TAG = "GetUniqueUtil";

    private static String UNIQUE_ID;

    public static String uniqueId(Context context) {
        if (UNIQUE_ID == null) {
            long time = System.currentTimeMillis();
            String[] info = {
                    Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                    Build.BRAND,
                    Build.MANUFACTURER,
                    Build.MODEL
            };
            UNIQUE_ID = "aid_" + CryptoManager.getIrreversible(Algorithm.MD5).encrypt(TextUtils.join("_", info));
            // Logs the result, its inputs and how many milliseconds the first computation took.
            LogSvr.i(TAG, "aid " + UNIQUE_ID + ", info " + Arrays.toString(info) + ", cost time " + (System.currentTimeMillis() - time));
        }
        return UNIQUE_ID;
    }
}
