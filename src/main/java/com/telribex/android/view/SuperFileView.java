/*
 * Shows a local file in a TbsReaderView that is created lazily on the first displayFile. It falls
 * back to a centred, full-size message TextView when the file is missing, the reader cannot be
 * built, or the reader rejects the file's extension. displayFile takes the lower-cased extension,
 * checks it with canOpen, makes sure a temp folder exists under the cache dir and passes both
 * paths to openFile in a Bundle. onStopDisplay forwards onStop to the reader only if one was
 * created.
 */
package com.telribex.android.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import lib.beebird.util.log.LogSvr;

/**
 * Shows a local document (doc, xls, ppt, txt, pdf...) with the Tencent TBS reader. When the reader
 * cannot open the file (no X5 core, unknown type, missing file) a one-line message is shown instead.
 */
public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TAG = "SuperFileView";

    private TbsReaderView mReaderView;
    private final TextView mTvMessage;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setVisibility(GONE);
        addView(mTvMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void displayFile(File file) {
        // A null file or a path that is not a regular file (a directory, say) ends here with the
        // missing-file message.
        if (file == null || !file.isFile()) {
            showMessage("文件不存在");
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Text after the last dot, lower-cased: "Report.PDF" gives "pdf", "a.tar.gz" gives "gz",
        // and "notes" gives "".
        String type = dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
        TbsReaderView readerView = getReaderView();
        // Null means the reader could not be built on this call; because the field stays null,
        // getReaderView tries again on the next displayFile.
        if (readerView == null || !canOpen(readerView, type)) {
            LogSvr.i(TAG, "reader cannot open " + file);
            showMessage("无法打开此文件：" + name);
            return;
        }
        // The reader needs a writable folder for its temporary files.
        File tempDir = new File(getContext().getCacheDir(), "TbsReaderTemp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, tempDir.getPath());
        // Hides any earlier message, since the message view is drawn above the reader and would
        // otherwise cover the opened file.
        mTvMessage.setVisibility(GONE);
        readerView.openFile(bundle);
    }

    public void onStopDisplay() {
        if (mReaderView != null) {
            mReaderView.onStop();
        }
    }

    private TbsReaderView getReaderView() {
        if (mReaderView == null) {
            try {
                mReaderView = new TbsReaderView(getContext(), this);
                // Index 0 puts the reader under the message view, which was added first in the
                // constructor and so stays on top when visible.
                addView(mReaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } catch (RuntimeException | LinkageError e) {
                // No X5 core or reader plugin on this device.
                LogSvr.e(TAG, "TBS reader unavailable: " + e);
                // Left null so a later call tries to build the reader again instead of reusing a
                // broken one.
                mReaderView = null;
            }
        }
        return mReaderView;
    }

    private boolean canOpen(TbsReaderView readerView, String type) {
        try {
            // Asks the reader whether it can show this extension; any exception or linkage error
            // during the check counts as "cannot open".
            return readerView.preOpen(type, false);
        } catch (RuntimeException | LinkageError e) {
            LogSvr.e(TAG, "TBS reader cannot check " + type + ": " + e);
            return false;
        }
    }

    private void showMessage(String message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(VISIBLE);
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
