/*
 * A loading dialog built on CommonDialog with a custom content view, so init() only installs that
 * view and the cancel flag. show() inflates the progress layout, sets the tips text, shows the
 * dialog and records it in a static weak reference. close() dismisses whatever that reference
 * still holds, and posts to the main thread when it is called from another thread.
 */
package lib.beebird.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import lib.beebird.base.R;
import lib.beebird.util.threadpool.ThreadPool;

/**
 * @Class ProgressDialog 加载提示
 */
public class ProgressDialog extends CommonDialog {

    /**
     * A weak reference, so this static field does not keep the dialog or its context alive. Each
     * show() overwrites it, so close() reaches only the most recent dialog.
     */
    private static WeakReference<ProgressDialog> mRef;

    private ProgressDialog(Context context) {
        this(context, R.style.ComProgressDialog);
    }

    private ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dimAmount of 0 leaves the content behind the dialog undimmed.
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);
    }

    public static Dialog show(Context context, String tips) {
        // Not cancelable by default.
        return show(context, tips, false);
    }

    public static Dialog show(Context context, String tips, boolean cancelable) {
        Builder builder = new CommonDialog.Builder(context)
                .setCancelable(cancelable);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_base_progress, null);
        TextView tipsView = rootView.findViewById(R.id.tips);
        tipsView.setText(tips);
        builder.setContentView(rootView);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setBuilder(builder);
        progressDialog.show();

        mRef = new WeakReference<>(progressDialog);
        return progressDialog;
    }

    private void setTips(String str) {
        TextView tips = findViewById(R.id.tips);
        tips.setText(str);
    }

    public static void close() {
        if (mRef != null) {
            final Dialog dialog = mRef.get();
            // Called off the main thread, the dismissal is posted through ThreadPool. If nothing
            // was shown, or the dialog has been collected, nothing happens.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                if (dialog != null) {
                    ThreadPool.instance().execOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
