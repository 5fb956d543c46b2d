package com.telribex.android.activity.my.connectservice;

import com.telribex.android.base.RxViewModel;

/**
 * Declares no members of its own; all behaviour comes from RxViewModel.
 */
public class ServiceViewModel extends RxViewModel {

}
