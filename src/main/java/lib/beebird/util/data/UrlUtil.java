/*
 * Reads a Uri query parameter as an int, returning 0 for a null Uri, an empty key, a missing
 * parameter or a non-numeric value, so "?page=3" gives 3 and "?page=abc" gives 0.
 */
package lib.beebird.util.data;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtil {
    public static int getInt(Uri uri, final String key){
        if (uri ==null || TextUtils.isEmpty(key)){
            return 0;
        }
        String s = uri.getQueryParameter(key);
        try {
            return Integer.valueOf(s);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }


}
