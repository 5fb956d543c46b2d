// Stand-in for android-downloader (com.ixuea.android.downloader), not served: hands out the one
// download manager of the process.
package com.ixuea.android.downloader;

import android.content.Context;

import com.ixuea.android.downloader.callback.DownloadManager;

public class DownloadService {
    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManagerImpl();
        }
        return downloadManager;
    }
}
