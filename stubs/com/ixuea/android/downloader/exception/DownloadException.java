// Stand-in for android-downloader (com.ixuea.android.downloader), not served: why a download failed;
// it always carries the underlying cause.
package com.ixuea.android.downloader.exception;

public class DownloadException extends Exception {
    public static final int EXCEPTION_URL_ERROR = 0;
    public static final int EXCEPTION_SERVER_ERROR = 1;
    public static final int EXCEPTION_IO_EXCEPTION = 2;
    public static final int EXCEPTION_FILE_ERROR = 3;

    private final int code;

    public DownloadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "DownloadException{code=" + code + ", " + getMessage() + "}";
    }
}
