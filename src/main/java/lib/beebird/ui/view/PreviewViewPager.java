/*
 * A subclass of AutoScrollViewPager that only passes its constructors and onPageScrolled through,
 * so it behaves as its parent does.
 */
package lib.beebird.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class PreviewViewPager extends AutoScrollViewPager {
    private static final String TAG = "PreviewViewPager";

    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

}
