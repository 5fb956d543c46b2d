/*
 * Encrypts and decrypts cached video files inside a Runnable handed to ThreadPool's logic
 * executor, and reports the output path and a success flag through Callback. Encryption writes
 * into a fixed directory under the app file dir whose folder names are MD5 digests. The output is
 * named by the MD5 of the source path without its extension, followed by the original extension.
 * Decryption writes into a similar directory under the temp dir and keeps the input's last path
 * segment. Both directions use VIDEO_ENCRYPT_KEY, and neither method returns a result, so callers
 * must wait for the callback.
 */
package com.telribex.android.video.crypt;

import java.io.File;

import lib.beebird.util.crypto.Algorithm;
import lib.beebird.util.crypto.CryptoManager;
import lib.beebird.util.file.DirMgr;
import lib.beebird.util.file.FileCryptHelper;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

public class VideoCryptHelper {

    private static final String TAG = "VideoCryptHelper";
    /**
     * The same key is passed to both the encrypt and the decrypt call, so a file written by
     * cryptCacheVideoData can be read back by decryptCacheVideoData.
     */
    private static final String VIDEO_ENCRYPT_KEY = "YOUR_16_CHAR_KEY";//加密私钥

    private static final int DEF_ENCRYPT_PART = 1;
    /**
     * The directory path is built once, when the class is first loaded, so DirMgr must already be
     * able to return fileDir() by then.
     */
    private static final String DEF_ENCRYPT_DIR = DirMgr.instance().fileDir()
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("123")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("456")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("456")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("ffm")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("789")
            + File.separator + "video" + File.separator;

    private static final String DEF_DECRYPT_DIR = DirMgr.instance().tempDir()
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("909")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("423")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("545")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("fwm")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("cuw")
            + File.separator + CryptoManager.getIrreversible(Algorithm.MD5).encrypt("decryptVideo")
            + File.separator;

    public static void cryptCacheVideoData(final String filepath, final Callback callback) {
        ThreadPool.instance().execLogic(new Runnable() {
            @Override
            public void run() {
                // Example: "/a/b/clip.mp4" gives filename "/a/b/clip" and fileext ".mp4".
                // "/a/b/clip." gives fileext "" because the dot is the last character. A path with
                // no dot keeps the whole path as filename, with an empty extension.
                int endIdx = filepath.lastIndexOf(".");
                String filename = endIdx >= 0 ? filepath.substring(0, endIdx) : filepath;
                String fileext = (endIdx >= 0 && endIdx < (filepath.length() - 1)) ? filepath.substring(endIdx) : "";
                // The digest covers the full path minus its extension, so the same source path
                // always maps to the same encrypted file name.
                String encfilepath = DEF_ENCRYPT_DIR + CryptoManager.getIrreversible(Algorithm.MD5).encrypt(filename) + fileext;
                LogSvr.i(TAG, "start encrypt....");
                int result = FileCryptHelper.clipAndCryptFile(filepath, encfilepath, VIDEO_ENCRYPT_KEY, DEF_ENCRYPT_PART, true);
                LogSvr.i(TAG, "encrypt finished, result " + result);
                if (callback != null) {
                    // Success means the library returned 0; encfilepath is reported even when
                    // encryption failed, so callers must check the flag before using the file.
                    callback.callback(encfilepath, result == 0);
                }
            }
        });
    }

    public static void decryptCacheVideoData(final String filepath, final Callback callback) {
        ThreadPool.instance().execLogic(new Runnable() {
            @Override
            public void run() {
                // Example: "/x/y/abc.mp4" gives file "/abc.mp4", with the leading separator kept,
                // which is appended to DEF_DECRYPT_DIR. An input with no separator is named by the
                // MD5 of the whole input instead, so its extension is dropped.
                int endst = filepath.lastIndexOf(File.separator);
                String file = endst >= 0 ? filepath.substring(endst) : CryptoManager.getIrreversible(Algorithm.MD5).encrypt(filepath);
                String decfilepath = DEF_DECRYPT_DIR + file;
                LogSvr.i(TAG, "start decrypt....");
                int result = FileCryptHelper.decryptFile(filepath, decfilepath, VIDEO_ENCRYPT_KEY);
                LogSvr.i(TAG, "decrypt finished " + result);
                if (callback != null) {
                    callback.callback(decfilepath, result == 0);
                }
            }
        });
    }

    /**
     * filepath is the output path the helper chose, and ret is true only when the crypto call
     * returned 0.
     */
    public interface Callback {
        void callback(String filepath, boolean ret);
    }
}
