/*
 * Resolves the Uri in a picker result Intent to a file path by querying the content resolver for
 * the MediaStore DATA column and reading it from the first row.
 */
package lib.beebird.util.data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class IntentUtil {

    public static String readImagePath(final Context context, final Intent data) {
        /*获取选择返回的数据，是图片的路径*/
        if (data == null || context == null) {
            return null;
        }

        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        final String[] imageProject = {MediaStore.Images.Media.DATA};
        // Cursor 是操作图片，语音，视频等等多媒体的一个管理器
        Cursor cursor = context.getContentResolver().query(uri, imageProject, null, null,
                null);
        // The finally block closes the cursor on every exit, including the return inside the try;
        // null is returned when there is no cursor or no row.
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // 都是返回第0列
                return cursor.getString(cursor.getColumnIndex(imageProject[0]));
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
