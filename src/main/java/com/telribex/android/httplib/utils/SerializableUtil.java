/*
 * obj2Str and str2Obj are inverses: Java serialization followed by Base64 with no line breaks.
 * str2Obj expects a string that obj2Str produced.
 */
package com.telribex.android.httplib.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Serializable object into a Base64 string (for SharedPreferences) and back.
 */
public class SerializableUtil {

    public static String obj2Str(Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray is called. Closing flushes ObjectOutputStream's
        // buffer; without it, the bytes taken could be incomplete.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Null for an empty or null string.
     */
    public static Object str2Obj(String str) throws IOException, ClassNotFoundException {
        if (str == null || str.isEmpty()) {
            return null;
        }
        // Uses the same NO_WRAP flag as obj2Str. Text that is not Base64 makes decode throw
        // IllegalArgumentException.
        byte[] data = Base64.decode(str, Base64.NO_WRAP);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }
}
