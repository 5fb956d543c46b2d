/*
 * Callbacks for picking a course category and for the picker popup closing.
 */
package com.telribex.android.activity.my.mycourse.category;

import com.telribex.android.bean.MyCourseCategoryBean;

public interface ICategoryInter {

    void onCategoryClick(MyCourseCategoryBean.DataBean bean);

    void onPPDismiss();
}
