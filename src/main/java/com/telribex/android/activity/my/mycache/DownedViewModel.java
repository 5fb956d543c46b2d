/*
 * An empty view model for DownedFragment that only calls the RxViewModel constructor.
 */
package com.telribex.android.activity.my.mycache;

import com.telribex.android.base.RxViewModel;

public class DownedViewModel extends RxViewModel {

    public DownedViewModel() {
        super();
    }

}
