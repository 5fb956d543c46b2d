/*
 * Empty view model that fills PdfViewActivity's RxViewModel type slot.
 */
package com.telribex.android.activity.my.pdf;

import com.telribex.android.base.RxViewModel;

public class PdfViewViewModel extends RxViewModel {

}
