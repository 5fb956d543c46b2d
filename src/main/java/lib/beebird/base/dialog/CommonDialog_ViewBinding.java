/*
 * Binds CommonDialog's view fields by id and clears them again; this is the binding class that
 * ButterKnife.bind(this) in CommonDialog looks up. Every lookup is a required one, so the
 * dialog_base views must already be in the window when it is constructed.
 */
package lib.beebird.base.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.beebird.base.R;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    /**
     * Searches the dialog's decor view, which holds the current content view.
     */
    public CommonDialog_ViewBinding(CommonDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonDialog_ViewBinding(CommonDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type.
        target.mNegative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'mNegative'", TextView.class);
        target.mPositive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'mPositive'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mButtonFrame = Utils.findRequiredView(source, R.id.button_frame, "field 'mButtonFrame'");
        target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
        target.mCheckTips = Utils.findRequiredViewAsType(source, R.id.content_tips, "field 'mCheckTips'", CheckBox.class);
    }

    /**
     * Clears target before the fields, so a second unbind() call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CommonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNegative = null;
        target.mPositive = null;
        target.mContent = null;
        target.mTitle = null;
        target.mButtonFrame = null;
        target.mConfirm = null;
        target.mCheckTips = null;
    }
}
