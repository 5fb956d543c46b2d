/*
 * Empty view model that fills AboutUsActivity's RxViewModel type slot.
 */
package com.telribex.android.activity.my.setting;

import com.telribex.android.base.RxViewModel;

public class AboutUsViewModel extends RxViewModel {

}
