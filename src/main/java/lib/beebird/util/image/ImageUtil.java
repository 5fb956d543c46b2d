/*
 * Turns an image Uri from a picker into a readable file path. File Uris pass straight through.
 * Document and content Uris are looked up in the MediaStore DATA column, and that path is used
 * only if the file can be read. Otherwise the bytes are streamed from the ContentResolver into a
 * new file in the cache folder. Lookup failures are logged and become null, so the copy fallback
 * still runs.
 */
package lib.beebird.util.image;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lib.beebird.util.data.DataUtil;
import lib.beebird.util.log.LogSvr;

public class ImageUtil {
    private static final String TAG = "ImageUtil";

    /**
     * Local file path of a picked image. A file uri gives its path; a media or document uri gives
     * the media file's path; any other content (or one whose path can't be read) is copied into
     * the cache folder and that copy's path is returned. Null when nothing can be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            // The path is returned without checking that the file exists or can be read.
            return uri.getPath();
        }
        String path = null;
        // Document Uris are checked first because they also use the content scheme.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = documentPath(context, uri);
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            path = dataColumn(context, uri, null, null);
        }
        // canRead is false both for missing files and for files the app may not read, and both
        // cases go to the copy.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String documentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        // Media document ids look like "image:42": the part before the colon picks the MediaStore
        // table, with any other prefix taken as images, and the part after it is the row _id.
        if ("com.android.providers.media.documents".equals(authority)) {
            String[] split = docId.split(":");
            Uri contentUri;
            if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            // An id without a colon gives no path here, which leads to the copy.
            return split.length > 1 ? dataColumn(context, contentUri, "_id=?", new String[]{split[1]}) : null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            if (docId.startsWith("raw:")) {
                // A "raw:" id already holds the path, e.g. "raw:/sdcard/Download/a.jpg" gives
                // "/sdcard/Download/a.jpg".
                return docId.substring(4);
            }
            try {
                // Other download ids must be numeric row ids; anything else throws
                // NumberFormatException and gives null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return dataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider has no DATA column.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // Every exception from the query is logged and turned into null, so the caller falls
            // back to copying.
            LogSvr.e(TAG, "query path failed: " + uri + " " + e.getMessage());
        } finally {
            DataUtil.close(cursor);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The extension comes from the MIME type the resolver reports, e.g. image/png gives png;
        // an unknown type falls back to jpg.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // The millisecond time in the name gives each copy its own file; the copies are not
        // removed here.
        File dst = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(dst);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return dst.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            LogSvr.e(TAG, "copy failed: " + uri + " " + e.getMessage());
            // A partly written copy is deleted so no truncated file stays in the cache.
            dst.delete();
            return null;
        } finally {
            DataUtil.close(in);
            DataUtil.close(out);
        }
    }
}
