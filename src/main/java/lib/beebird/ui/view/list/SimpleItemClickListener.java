package lib.beebird.ui.view.list;

import android.view.View;

/**
 * description: simple click callback
 * <p>
 * 1、it will be ignored when the args is blank
 * 2、ity may be some difference in the type of click callback and layout manager,
 * for example, horizontal direction 、vertical direction、header view, footer view
 * and so on...
 */
public interface SimpleItemClickListener {

    /**
     * get the layout position of the item, header views included.
     */
    void onItemClick(View clickView, int ordinal);

    /**
     * Gets the same layout position as onItemClick, header views included.
     */
    void onItemLongClick(View longView, int ordinal);
}
