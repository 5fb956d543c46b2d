/*
 * View model for the category detail screen; it adds nothing to RxViewModel.
 */
package com.telribex.android.activity.practice.home;

import com.telribex.android.base.RxViewModel;

public class PracticeHomeCategoryDetailViewModel extends RxViewModel {

}
