/*
 * Singleton that picks an app storage root once in init and builds paths for the files, logs, pics
 * and temp subdirectories beneath it. init must run before the path getters, because
 * checkAvailable throws otherwise. The getters only join strings and do not create the
 * directories, so for a root R, picDir returns R followed by the separator and "pics".
 */
package lib.beebird.util.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class DirMgr {
    private Context mContext;
    private String mRootDir;
    private String mFileDir;
    private String mLogDir;
    private String mPicDIr;
    private String mTempDir;
    private boolean isInited;

    /**
     * Holder class: the JVM creates the instance on first access through instance(), without
     * explicit locking.
     */
    static class Instance {
        private static DirMgr sInstance = new DirMgr();
    }
    public static DirMgr instance() {
        return Instance.sInstance;
    }

    private DirMgr() {
    }

    public void init(Context context) {
        if (context == null){
            throw new IllegalArgumentException("DirMgr init failed, context could not be null");
        }
        if (isInited) {
            return;
        }
        mContext = context.getApplicationContext();
        // /storage/emulated/0/Android/data/pkg_name/...
        File externalCacheDir = mContext.getExternalCacheDir();
        // Uses the parent of the app's external cache dir when that dir exists and storage is
        // mounted or not removable; otherwise it falls back to the internal cache dir.
        if (externalCacheDir != null && (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable())) {
            mRootDir = externalCacheDir.getParent();
        }else{
            mRootDir = mContext.getCacheDir().getPath();
        }
        mFileDir = "files";
        mLogDir = "logs";
        mPicDIr = "pics";
        mTempDir = "temp";
        isInited = true;
    }

    private void checkAvailable() {
        if (mContext == null || TextUtils.isEmpty(mRootDir)) {
            throw new IllegalArgumentException("DirMgr not available, plz check if called init method before use");
        }
    }

    public void setRootDir(String rootDir) {
        checkAvailable();
        if (!TextUtils.isEmpty(rootDir)) {
            File root = new File(rootDir);
            // The root changes only if the directory exists or mkdirs creates it; an empty path or
            // a failed mkdirs silently keeps the previous root.
            if (root.exists() || root.mkdirs()) {
                mRootDir = rootDir;
            }
        }
    }

    public String picDir() {
        checkAvailable();
        return mRootDir + File.separator + mPicDIr;
    }

    public String logDir() {
        checkAvailable();
        return mRootDir + File.separator + mLogDir;
    }

    public String fileDir() {
        checkAvailable();
        return mRootDir + File.separator + mFileDir;
    }

    public String tempDir() {
        checkAvailable();
        return mRootDir + File.separator + mTempDir;
    }


    /**
     * Unlike the other getters, this skips checkAvailable, so it returns null before init.
     */
    public String rootFir(){
        return  mRootDir;
    }
}
