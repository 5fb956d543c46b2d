/*
 * Reports and clears the Glide disk image cache for the cache manager. getCacheSize adds up the
 * image_manager_disk_cache folder under the internal cache directory and, when usable, under the
 * external one. clearCache wipes that cache on the thread pool and then calls back.
 */
package lib.beebird.util.cache;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;

import lib.beebird.util.AppTools;
import lib.beebird.util.Callback;
import lib.beebird.util.file.FileUtil;
import lib.beebird.util.threadpool.ThreadPool;

/**
 * 功能：Glide的IMAGE缓存统一管理
 */
public class GlideCacheImpl implements ICache{

    @Override
    public long getCacheSize() {
        long size = 0;
        Context context = AppTools.getInstance().getContext();
        size += FileUtil.getFileSize(context.getCacheDir().getAbsolutePath() + File.separator + "image_manager_disk_cache");
        File externalCacheDir = context.getExternalCacheDir();
        // The external folder counts only when the directory exists and the storage is either
        // built in or currently mounted.
        if(null != externalCacheDir && (!Environment.isExternalStorageRemovable() || Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))){
            size += FileUtil.getFileSize(externalCacheDir.getAbsolutePath() + File.separator + "image_manager_disk_cache");
        }
        return size;
    }

    @Override
    public void clearCache(final Callback callback) {
        ThreadPool.instance().execLogic(new Runnable() {
            @Override
            public void run() {
                // This method must be called on a background thread.
                Glide.get(AppTools.getInstance().getContext()).clearDiskCache();
                if(null != callback){
                    // This runs on the pool thread only after the disk clear has returned, so it
                    // is the one signal CacheManager counts down on for this cache.
                    callback.callback(null);
                }
            }
        });
    }

    @Override
    public String getCachePath() {
        // Only the internal path is returned, even though getCacheSize may also count an external
        // copy.
        return AppTools.getInstance().getContext().getCacheDir().getAbsolutePath() + File.separator + "image_manager_disk_cache";
    }

}
