package lib.beebird.util.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lib.beebird.util.log.LogSvr;

public class DataUtil {
    private static final String TAG = "DataUtil";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex, two characters per byte; null for null.
     */
    public static String byte2HexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Top-level fields of a JSON object as strings (nested objects and arrays as their JSON text).
     * Null fields are left out, so the map can go into a Properties; bad JSON gives an empty map.
     */
    public static Map<String, String> json2Map(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.length() == 0) {
            return map;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = obj.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    map.put(key, String.valueOf(value));
                }
            }
        } catch (JSONException e) {
            LogSvr.e(TAG, "json2Map failed: " + e.getMessage());
        }
        return map;
    }
}
