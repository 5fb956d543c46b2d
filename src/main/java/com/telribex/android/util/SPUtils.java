/*
 * Stores and reads single values in a named private preferences file. setParam picks the editor
 * call from the value's runtime type, and getParam picks the getter from the default's type. A
 * read must therefore pass a default of the same type that was written.
 */
package com.telribex.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by file name and key. The stored type follows the value (or, when reading,
 * the default): String, Integer, Boolean, Float or Long.
 */
public class SPUtils {

    public static void setParam(String fileName, Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            // A null value removes the key instead of writing anything.
            editor.remove(key);
        } else {
            // Any other type is saved as its toString text: a Double 1.5 is stored as "1.5" and
            // must be read back with a String default.
            editor.putString(key, object.toString());
        }
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getParam right after sees the new value.
        editor.apply();
    }

    public static Object getParam(String fileName, Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            // If the key holds a value of another type, the framework getter throws
            // ClassCastException.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        // No default to take the type from: whatever is stored, or null.
        return sp.getAll().get(key);
    }
}
