/*
 * Empty RxViewModel subclass; its constructor does nothing.
 */
package com.telribex.android.activity.my.mycache;

import com.telribex.android.base.RxViewModel;

public class DowningViewModel extends RxViewModel {



    public DowningViewModel() {

    }

}
