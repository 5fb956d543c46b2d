// Stand-in for Banner 1.x (com.youth.banner), not served (only 2.x is): page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
