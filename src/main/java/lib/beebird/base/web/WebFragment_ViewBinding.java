/*
 * Binds WebFragment's three view fields. The constructor looks each view up by id in source and
 * fails if it is absent or of another type. unbind nulls the fields and the target, and throws if
 * the bindings were already cleared.
 */
package lib.beebird.base.web;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.beebird.base.R;
import lib.beebird.base.view.TitleView;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebComponent.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.web_title_frame, "field 'mTitleView'", TitleView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail fast.
        this.target = null;

        target.mWebView = null;
        target.mTitleView = null;
        target.mProgress = null;
    }
}
