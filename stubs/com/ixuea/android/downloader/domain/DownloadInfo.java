// Stand-in for android-downloader (com.ixuea.android.downloader), not served: one download, its URL,
// target file, status and progress. Its id is the URL unless set.
package com.ixuea.android.downloader.domain;

import com.ixuea.android.downloader.callback.DownloadListener;

public class DownloadInfo {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PREPARE_DOWNLOAD = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_WAIT = 3;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_REMOVED = 7;

    private final String id;
    private final String uri;
    private final String path;
    private final long createAt = System.currentTimeMillis();
    private volatile int status = STATUS_NONE;
    private volatile long progress;
    private volatile long size;
    private volatile DownloadListener downloadListener;

    private DownloadInfo(String id, String uri, String path) {
        this.id = id;
        this.uri = uri;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /** Total bytes, or 0 while unknown. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public boolean isPause() {
        return status == STATUS_PAUSED || status == STATUS_ERROR || status == STATUS_REMOVED;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" + uri + " -> " + path + ", status=" + status + ", " + progress + "/" + size + "}";
    }

    public static class Builder {
        private String id;
        private String url;
        private String path;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadInfo build() {
            if (url == null || url.isEmpty()) throw new IllegalArgumentException("url is empty");
            if (path == null || path.isEmpty()) throw new IllegalArgumentException("path is empty");
            return new DownloadInfo(id != null ? id : url, url, path);
        }
    }
}
