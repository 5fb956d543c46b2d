/*
 * A frame layout that inflates empty_view into itself and shows one tip line, which setTips
 * replaces.
 */
package lib.beebird.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EmptyView extends FrameLayout {
    TextView mTips;

    private Context mContext;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.empty_view, this);
        mTips = findViewById(R.id.tips);
    }

    public void setTips(String content) {
        // Appending an empty string turns a null argument into the text "null" rather than passing
        // null on.
        mTips.setText(content + "");
    }
}
