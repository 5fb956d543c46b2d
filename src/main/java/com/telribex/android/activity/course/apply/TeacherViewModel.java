/*
 * Empty view model that only supplies the type TeacherFragment requires.
 */
package com.telribex.android.activity.course.apply;

import com.telribex.android.base.RxViewModel;

public class TeacherViewModel extends RxViewModel {
}
