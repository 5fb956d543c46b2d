/*
 * Moves download and upload results from any thread onto the main thread. Each instance method
 * posts a message code, sometimes with a payload, to a Handler bound to the main looper. That
 * handler's switch then updates the circular progress bar or shows an alert dialog on the given
 * activity. Messages are handled in the order they were posted. A static helper also picks a
 * power-of-two bitmap sample size.
 */
package com.telribex.android.httplib.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telribex.android.view.CircleProgressBar;

public class UIDisplayer {
    /**
     * Message codes shared by the sender methods below and the handler's switch; each must stay
     * distinct or a message would land in the wrong case.
     */
    private static final int UPDATE_PROGRESS = 0x5;
    private static final int DOWNLOAD_OK = 0x1;
    private static final int DOWNLOAD_FAIL = 0x2;
    private static final int UPLOAD_OK = 0x3;
    private static final int UPLOAD_FAIL = 0x4;
    private static final int SETTING_OK = 88;
    private static final int DISPLAY_IMAGE = 0x6;
    private static final int DISPLAY_INFO = 0x7;

    private Handler handler;
    private Activity activity;
    private CircleProgressBar bar;

    public UIDisplayer(CircleProgressBar bar, Activity activity) {
        this.bar = bar;
        this.activity = activity;
        // Bound to the main looper so handleMessage runs on the UI thread, where views and dialogs
        // may be touched, whichever thread sends.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_PROGRESS:
                        // Reads arg1, not obj; updateProgress sets both, with arg1 already clamped
                        // to 0-100.
                        bar.setProgress(msg.arg1);
                        Log.e("UpdateProgress", String.valueOf(msg.arg1));
                        break;
                    case DOWNLOAD_OK:
                        new AlertDialog.Builder(activity).setTitle("下载成功")
                                .setMessage("download from OSS OK!")
                                .show();
                        break;
                    case DOWNLOAD_FAIL:
                        // Failure messages carry their text in obj; a null text still shows a
                        // dialog and logs as "null" through string concatenation.
                        String errorDownload = (String)msg.obj;
                        new AlertDialog.Builder(activity).setTitle("下载失败")
                                .setMessage(errorDownload).show();
                        Log.e("oss", ""+errorDownload);
                        break;
                    case UPLOAD_OK:
                        new AlertDialog.Builder(activity).setTitle("上传成功")
                                .setMessage("upload to OSS OK!")
                                .show();
                        break;
                    case UPLOAD_FAIL:
                        String errorUpload = (String)msg.obj;
                        new AlertDialog.Builder(activity).setTitle("上传失败")
                                .setMessage(errorUpload).show();
                        Log.e("oss", ""+errorUpload);
                        break;
                    case DISPLAY_INFO:
                        String info = (String)msg.obj;
                        break;
                    case DISPLAY_IMAGE:
                        Bitmap bmp = (Bitmap)msg.obj;
                        break;
                    case SETTING_OK:
                        new AlertDialog.Builder(activity).setTitle("设置成功")
                                .setMessage("设置域名信息成功,现在<选择图片>, 然后上传图片").show();
                        break;
                }
            }
        };
    }

    public void downloadComplete(Bitmap bitmap) {
        if (bitmap != null) {
            displayImage(bitmap);
        }
        // Posted after the bitmap message, so the main thread handles the image first; a null
        // bitmap skips only the image message.
        handler.obtainMessage(DOWNLOAD_OK).sendToTarget();
    }

    public void settingOK() {
        handler.obtainMessage(SETTING_OK).sendToTarget();
    }

    public void downloadFail(String msg) {
        handler.obtainMessage(DOWNLOAD_FAIL, msg).sendToTarget();
    }

    public void uploadComplete() {
        handler.obtainMessage(UPLOAD_OK).sendToTarget();
    }

    public void uploadFail(String msg) {
        handler.obtainMessage(UPLOAD_FAIL, msg).sendToTarget();
    }

    public void updateProgress(int cur) {
        // Clamps to 0-100, so 130 becomes 100 and -5 becomes 0.
        if (cur > 100){
            cur = 100;
        } else if (cur < 0){
            cur = 0;
        }
        // This obtainMessage overload boxes cur into obj, but the handler reads arg1, which is set
        // next.
        Message msg = handler.obtainMessage(UPDATE_PROGRESS, cur);
        msg.arg1 = cur;
        msg.sendToTarget();
    }

    public void displayImage(Bitmap bitmap) {
        handler.obtainMessage(DISPLAY_IMAGE, bitmap).sendToTarget();
    }

    public void displayInfo(String info) {
        handler.obtainMessage(DISPLAY_INFO, info).sendToTarget();
    }

    /**
     * Returns the largest power-of-two factor that keeps both decoded sides above the requested
     * size; options must already hold the raw outWidth and outHeight, and an image within the
     * request gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and
            // keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                // Example: raw 2000x1500 with a 400x300 request halves to 1000 and 750; factor 1
                // passes so 2, factor 2 passes (500>400, 375>300) so 4, factor 4 fails (250 is not
                // >400), so 4 is returned.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

}
