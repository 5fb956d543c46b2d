/*
 * Stores and reads the last joined room ID in the application's private preferences file named
 * here. apply() saves the edit without waiting for the write to finish.
 */
package im.zego.goclass.tool;

import android.content.Context;

import com.telribex.android.MyApplication;

/**
 * The classroom's stored settings: the last room joined.
 */
public class SharedPreferencesUtil {
    private static final String FILE = "goclass";

    public static void setLastJoinID(String roomId) {
        MyApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit().putString("last_join_id", roomId).apply();
    }

    public static String getLastJoinID() {
        // When nothing has been saved, this returns the default given here.
        return MyApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .getString("last_join_id", "");
    }
}
