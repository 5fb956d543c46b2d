/*
 * Stores and reads boolean settings in one private SharedPreferences file through a single eagerly
 * created instance. The Context is fetched from AppTools on every call, so AppTools must already
 * hold a Context before any get or put runs.
 */
package lib.beebird.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能：基于 SharedPreferences 的简单配置存储
 */
public class Config {
    private static final String PREFS_NAME = "beebird_config";
    private static final Config sInstance = new Config();

    private Config() {
    }

    public static Config getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return AppTools.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
