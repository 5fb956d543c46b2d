// Stand-in for brucetoo ListVideoPlay (com.brucetoo.listvideoplay), not served: moves a view at once.
package com.brucetoo.listvideoplay.videomanage.controller;

import android.view.View;

public class ViewAnimator {
    private final View view;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator putOn(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator translationY(float y) {
        if (view != null) {
            view.setTranslationY(y);
        }
        return this;
    }
}
