/*
 * Empty RxViewModel subclass with no members of its own.
 */
package com.telribex.android.activity.my.mycache;

import com.telribex.android.base.RxViewModel;

public class MyCacheViewModel extends RxViewModel {
}
