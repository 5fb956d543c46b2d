/*
 * Callbacks a download reports through: its start, its progress, the finished file's path, or an
 * error text.
 */
package com.telribex.android.httplib.download.listener;

public interface DownloadListener {
    /**
     * 下载成功之后的文件
     */
    void onFinish(String path);

    /**
     * 下载进度
     */
    void onProgress(int progress);

    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载异常信息
     */
    void onFailure(String error);
}
