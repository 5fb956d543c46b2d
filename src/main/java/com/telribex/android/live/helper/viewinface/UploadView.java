/*
 * Upload callbacks: a result code with description, and an integer progress value.
 */
package com.telribex.android.live.helper.viewinface;

public interface UploadView {

    void onUploadResult(int code, String desc);

    void onUploadProcess(int process);
}
