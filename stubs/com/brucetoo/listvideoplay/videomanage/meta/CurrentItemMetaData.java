// Stand-in for brucetoo ListVideoPlay (com.brucetoo.listvideoplay), not served: the list row that plays.
package com.brucetoo.listvideoplay.videomanage.meta;

import android.view.View;

public class CurrentItemMetaData implements MetaData {
    public final int indexOfCurrentItem;
    public final View currentItemView;

    public CurrentItemMetaData(int indexOfCurrentItem, View currentItemView) {
        this.indexOfCurrentItem = indexOfCurrentItem;
        this.currentItemView = currentItemView;
    }

    @Override
    public String toString() {
        return "CurrentItemMetaData{index=" + indexOfCurrentItem + "}";
    }
}
