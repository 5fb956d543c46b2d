// Stand-in for Umeng share SDK (com.umeng.socialize), not served: no platform app is ever started,
// so there is no activity result to pass on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shares fail before any platform activity is opened, so no result belongs to a share.
    }
}
