/*
 * Shows a dialog whose content is driven by a Builder. Builder collects texts, sizes, theme,
 * listener and an optional custom view, and build() creates the dialog and hands the builder to
 * setBuilder(), which runs init() to fill the window. With a custom view, init() only installs
 * that view and the cancel flag. Otherwise it inflates dialog_base, binds the view fields through
 * ButterKnife and sets the title, text sizes, button texts, checkbox tips and click handlers. Each
 * button click reports to the listener first and then dismisses the dialog.
 */
package lib.beebird.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lib.beebird.base.R;

/**
 * @desc 公共对话框
 */
public class CommonDialog extends Dialog {

    /**
     * Uses R.style.CustomDialog as the default theme; Builder.build() calls this constructor when
     * no theme was set (theme is 0).
     */
    protected CommonDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    protected CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * These fields are filled by ButterKnife.bind in init(). They stay null when the builder
     * supplies its own content view or when the dialog is created without a builder.
     */
    @BindView(R.id.negative)
    TextView mNegative;
    @BindView(R.id.positive)
    TextView mPositive;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.button_frame)
    View mButtonFrame;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.content_tips)
    CheckBox mCheckTips;

    /**
     * Held for the dialog's lifetime; the click handlers read mBuilder.listener when a click
     * happens, not when init() runs.
     */
    private Builder mBuilder;

    /**
     * Does nothing without a builder, so a dialog created directly keeps whatever layout its
     * caller sets.
     */
    private void init() {
        if (mBuilder == null) return;

        // The window is stretched to match the parent in width and height on both paths, including
        // the custom-view path.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mBuilder.contentView != null) {
            setContentView(mBuilder.contentView);
            setCancelable(mBuilder.cancelable);
            return;
        }

        // The layout must be set before ButterKnife.bind, because the binding looks each view up
        // in the decor view and fails when a view is missing.
        setContentView(R.layout.dialog_base);
        setCancelable(mBuilder.cancelable);
        ButterKnife.bind(this);

        // A null or empty title hides both the title view and its divider.
        if (TextUtils.isEmpty(mBuilder.title)) {
            mTitle.setVisibility(View.GONE);
            findViewById(R.id.title_divider).setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            findViewById(R.id.title_divider).setVisibility(View.VISIBLE);
            mTitle.setText(mBuilder.title);
        }

        // Sizes are raw pixels. The default int 0, or any negative value, keeps the layout's size;
        // for example, setTitleSize(36) gives a 36px title.
        if (mBuilder.titleSize > 0) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBuilder.titleSize);
        }

        if (mBuilder.contentSize > 0) {
            mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBuilder.contentSize);
        }

        if (mBuilder.actionSize > 0) {
            mNegative.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBuilder.actionSize);
            mPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBuilder.actionSize);
        }

        // Confirm mode hides the two-button frame and shows one button that reports
        // BUTTON_POSITIVE. This path never calls onClickWithCheck.
        if (mBuilder.isConfirmDialog) {
            mButtonFrame.setVisibility(View.GONE);
            mConfirm.setVisibility(View.VISIBLE);
            mConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onClick(CommonDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    dismiss();
                }
            });
        } else {
            mButtonFrame.setVisibility(View.VISIBLE);
            mConfirm.setVisibility(View.GONE);
            // Plain onClick runs first, then onClickWithCheck for a CheckDialogInterface listener,
            // and dismiss() comes last, after both callbacks.
            mPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onClick(CommonDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    if (mBuilder.listener instanceof CheckDialogInterface) {
                        ((CheckDialogInterface) (mBuilder.listener)).onClickWithCheck(
                                CommonDialog.this,
                                DialogInterface.BUTTON_POSITIVE,
                                mCheckTips.isChecked());
                    }
                    dismiss();
                }
            });

            mNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onClick(CommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                    if (mBuilder.listener instanceof CheckDialogInterface) {
                        ((CheckDialogInterface) (mBuilder.listener)).onClickWithCheck(
                                CommonDialog.this,
                                DialogInterface.BUTTON_NEGATIVE,
                                mCheckTips.isChecked());
                    }
                    dismiss();
                }
            });
        }

        mContent.setText(mBuilder.content);

        // An empty value keeps the layout's text. The shorter DialogHelper.showChoose overloads
        // pass null, which overwrites the Builder's default label, so this check leaves
        // dialog_base's own text on the button.
        if (!TextUtils.isEmpty(mBuilder.negativeText)) {
            mNegative.setText(mBuilder.negativeText);
        }

        if (!TextUtils.isEmpty(mBuilder.positiveText)) {
            mPositive.setText(mBuilder.positiveText);
        }

        // The checkbox is shown only when tips text is given; otherwise it is GONE.
        if (!TextUtils.isEmpty(mBuilder.checkTips)) {
            mCheckTips.setVisibility(View.VISIBLE);
            mCheckTips.setText(mBuilder.checkTips);
        } else {
            mCheckTips.setVisibility(View.GONE);
        }
    }

    /**
     * Runs init() at once, so changes made to the builder afterwards are not applied unless
     * setBuilder is called again.
     */
    public void setBuilder(Builder _builder) {
        this.mBuilder = _builder;
        this.init();
    }

    /**
     * Reads the live checkbox state at the time of the call.
     */
    public boolean isTipsCheck() {
        return mCheckTips.isChecked();
    }

    /**
     * @param gravity Gravity.TOP ...
     */
    public void setGravity(int gravity) {
        // Gets the window attributes, changes the gravity and writes them back so the window
        // applies the change.
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = gravity;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The fields are package-private and read directly by init(). Unset ints stay 0 and booleans
     * stay false, so a built dialog is not cancelable unless setCancelable(true) is called.
     */
    public static class Builder {
        Context context;
        int titleSize, contentSize, actionSize;
        String title, content, positiveText, negativeText;
        DialogInterface.OnClickListener listener;
        boolean cancelable, isConfirmDialog;
        View contentView;
        int theme;
        String checkTips;

        public Builder(Context context) {
            this.context = context;
            positiveText = "确定";
            negativeText = "取消";
        }

        /**
         * 设置是否允许点击Dialog去关闭Dialog
         *
         * @param cancelable 是否能点击Dialog以外的区域关闭Dialog
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置正文
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置正向按钮文本 默认 确定
         */
        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * 设置负向按钮文本 默认 取消
         */
        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * 是否显示只有"确定"按钮文本的Diaog
         */
        public Builder setConfirmDialog(boolean isConfirmDialog) {
            this.isConfirmDialog = isConfirmDialog;
            return this;
        }

        /**
         * 设置标题字号
         */
        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        /**
         * 设置正文字号
         */
        public Builder setContentSize(int size) {
            this.contentSize = size;
            return this;
        }

        /**
         * 设置按钮字号
         */
        public Builder setActionSize(int size) {
            this.actionSize = size;
            return this;
        }

        /**
         * 自定义dialog风格
         */
        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * 自定义dialog显示的布局文件
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 设置监听
         */
        public Builder setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * checkbox 提示文字
         */
        public Builder setCheckTips(String checkTips) {
            this.checkTips = checkTips;
            return this;
        }

        /**
         * A theme of 0 falls back to the one-argument constructor and its default style.
         */
        public CommonDialog build() {
            CommonDialog commonDialog;
            if (theme != 0) {
                commonDialog = new CommonDialog(context, theme);
            } else {
                commonDialog = new CommonDialog(context);
            }
            commonDialog.setBuilder(this);
            return commonDialog;
        }
    }

    /**
     * onClick is an empty default, so a subclass only needs onClickWithCheck. It receives the
     * checkbox state from the positive and negative buttons of the two-button layout.
     */
    public abstract static class CheckDialogInterface implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }

        public abstract void onClickWithCheck(DialogInterface dialog, int which, boolean isCheck);
    }
}
