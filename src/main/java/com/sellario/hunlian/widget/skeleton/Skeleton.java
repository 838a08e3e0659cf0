package com.sellario.hunlian.widget.skeleton;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

/**
 * Builds a SkeletonScreen over a view: Skeleton.bind(view).load(layout)...show().
 */
public class Skeleton {

    private final View mTargetView;
    private int mLayoutResId;

    private Skeleton(View targetView) {
        mTargetView = targetView;
    }

    public static Skeleton bind(View view) {
        return new Skeleton(view);
    }

    /**
     * The layout shown in place of the target.
     */
    public Skeleton load(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
        return this;
    }

    // duration, color and angle describe a shimmer; the skeleton is shown without one, so they
    // only keep the call chain.
    public Skeleton duration(int duration) {
        return this;
    }

    public Skeleton color(@ColorRes int colorResId) {
        return this;
    }

    public Skeleton angle(int angle) {
        return this;
    }

    public SkeletonScreen show() {
        SkeletonScreen screen = new SkeletonScreen(mTargetView, mLayoutResId);
        screen.show();
        return screen;
    }
}
