/*
 * Base dialog that writes a stored width and height into its window attributes each time show()
 * runs. Sizes given through setWidth, setHeight or the ratio setters therefore take effect only on
 * the next show(). Subclasses set their layout and gravity in their constructors and inherit this
 * sizing.
 */
package com.telribex.android.view;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.telribex.android.util.ScreenUtil;

public class BaseDialog extends AppCompatDialog {
    /**
     * The defaults -1 and -2 equal LayoutParams.MATCH_PARENT and WRAP_CONTENT, so a dialog is full
     * width and content height unless a setter changes them.
     */
    private int mWidth = -1;
    private int mHeight = -2;
    private Context mContext;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public void show() {
        // The attributes must be written before super.show() so the window is laid out with them
        // from the first frame.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = mWidth;
        attributes.height = mHeight;
        getWindow().setAttributes(attributes);
        super.show();
    }


    public Context getActivityContext() {
        return mContext;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * 设置宽为屏幕宽的比例
     */
    public void setWidthRatio(float ratio) {
        // Example: on a 1080 px wide screen, a ratio of 0.8 gives 864 px; the int cast truncates
        // any fraction.
        setWidth((int) (ScreenUtil.getScreenWidth(getContext()) * ratio));
    }

    /**
     * 设置高为屏幕高的比例
     */
    public void setHeightRatio(float ratio) {
        setHeight((int) (ScreenUtil.getScreenHeight(getContext()) * ratio));
    }
}
