/*
 * An empty view model that only satisfies IntroduceFragment's type parameter.
 */
package com.telribex.android.activity.course.apply;

import com.telribex.android.base.RxViewModel;

public class IntroduceViewModel extends RxViewModel{
}
