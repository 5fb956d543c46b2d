package lib.beebird.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Records the system window insets and consumes the left, top and right ones on API 19 and above.
 */
public class InsetFrameLayout extends FrameLayout {

	private int[] mInsets = new int[4];

	public InsetFrameLayout(Context context) {
		super(context);
	}

	public InsetFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InsetFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final boolean fitSystemWindows(Rect insets) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mInsets[0] = insets.left;
			mInsets[1] = insets.top;
			mInsets[2] = insets.right;
			// remove left, top (status bar) and right offsets
			insets.left = 0;
			insets.top = 0;
			insets.right = 0;
		}
		return super.fitSystemWindows(insets);
	}
}
