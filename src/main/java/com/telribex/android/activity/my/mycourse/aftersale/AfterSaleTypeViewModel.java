package com.telribex.android.activity.my.mycourse.aftersale;

import com.telribex.android.base.RxViewModel;

/**
 * description: 售后类型
 */
public class AfterSaleTypeViewModel extends RxViewModel {
}
