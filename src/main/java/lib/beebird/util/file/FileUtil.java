/*
 * File helpers built on java.io: a recursive walk that collects recently modified files, a
 * recursive size sum, UTF-8 writing of a string and reading of an asset, and a streamed MD5. Each
 * one catches its own IO failure, logs it through LogSvr and returns false, an empty string or
 * null, and closes its stream in finally through DataUtil.close. readAssetsFile needs AppTools to
 * hold a Context.
 */
package lib.beebird.util.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import lib.beebird.util.AppTools;
import lib.beebird.util.crypto.Algorithm;
import lib.beebird.util.data.DataUtil;
import lib.beebird.util.log.LogSvr;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Paths of the files under dir (searched recursively) modified within the last recentMs
     * milliseconds. Empty list when dir is missing.
     */
    public static List<String> getRecentDayFilePath(String dir, long recentMs) {
        List<String> result = new ArrayList<>();
        if (dir == null) {
            return result;
        }
        // The cut-off is fixed once before the walk; with recentMs 86400000, a file counts if it
        // was modified at most one day before the call.
        collectRecent(new File(dir), System.currentTimeMillis() - recentMs, result);
        return result;
    }

    private static void collectRecent(File file, long since, List<String> out) {
        // When the start path is itself a file, it is tested and returned alone; folders are
        // descended to any depth.
        if (file.isFile()) {
            if (file.lastModified() >= since) {
                out.add(file.getAbsolutePath());
            }
            return;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a missing path or one that can't be listed, which is how a
        // missing dir ends as an empty list.
        if (children == null) {
            return;
        }
        for (File child : children) {
            collectRecent(child, since, out);
        }
    }

    /**
     * Writes content to path as UTF-8, creating parent folders; append keeps what is there.
     */
    public static boolean string2File(String content, String path, boolean append) {
        if (content == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder can't be made, opening the stream
            // below throws and false is returned.
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            // append true adds to the end of an existing file; false truncates it first.
            writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8);
            writer.write(content);
            writer.flush();
            return true;
        } catch (IOException e) {
            LogSvr.e(TAG, "string2File failed: " + path + " " + e.getMessage());
            return false;
        } finally {
            DataUtil.close(writer);
        }
    }

    /**
     * Text of an asset file (UTF-8) of the application; empty string if it can't be read.
     */
    public static String readAssetsFile(String name) {
        Context context = AppTools.getInstance().getContext();
        // A missing context or name gives the same empty string as an asset that can't be read.
        if (context == null || name == null) {
            return "";
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogSvr.e(TAG, "readAssetsFile failed: " + name + " " + e.getMessage());
            return "";
        } finally {
            DataUtil.close(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 8 KB chunks until read returns -1, holding the whole content in memory.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Size in bytes of a file, or of all the files under a folder; 0 if missing.
     */
    public static long getFileSize(String path) {
        return path == null ? 0 : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            // length counts the bytes of a single file; a missing path is neither a file nor
            // listable, so it falls through to the 0 below.
            return file.length();
        }
        File[] children = file.listFiles();
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File child : children) {
            // A folder's size sums all of its descendants, e.g. two 1000-byte files in a subfolder
            // give 2000.
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Lower-case hex MD5 of the file's bytes; null if it can't be read.
     */
    public static String getFileMD5(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // Folders and missing paths return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance(Algorithm.MD5.value());
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                // The digest is updated chunk by chunk, so a large file is never held whole in
                // memory.
                md.update(buf, 0, n);
            }
            // MD5 yields 16 bytes, so the result is 32 hex characters.
            return DataUtil.byte2HexString(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            LogSvr.e(TAG, "getFileMD5 failed: " + path + " " + e.getMessage());
            return null;
        } finally {
            DataUtil.close(in);
        }
    }
}
