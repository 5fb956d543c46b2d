/*
 * Empty view model that only fills MyCollectActivity's view model type.
 */
package com.telribex.android.activity.my.mycollect;

import com.telribex.android.base.RxViewModel;

public class MyCollectViewModel extends RxViewModel {

}
