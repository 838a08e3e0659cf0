package com.sellario.hunlian.widget.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Placeholder for a view while its data loads. show() puts the skeleton layout in the target's
 * place in its parent, with the target's layout params; hide() puts the target back.
 */
public class SkeletonScreen {

    private final View mTargetView;
    private final int mLayoutResId;
    private ViewGroup mParent;
    private View mSkeletonView;

    SkeletonScreen(View targetView, @LayoutRes int layoutResId) {
        mTargetView = targetView;
        mLayoutResId = layoutResId;
    }

    public void show() {
        if (mSkeletonView != null || mTargetView == null || !(mTargetView.getParent() instanceof ViewGroup)) {
            return;
        }
        mParent = (ViewGroup) mTargetView.getParent();
        int index = mParent.indexOfChild(mTargetView);
        mSkeletonView = LayoutInflater.from(mTargetView.getContext()).inflate(mLayoutResId, mParent, false);
        mParent.removeView(mTargetView);
        mParent.addView(mSkeletonView, index, mTargetView.getLayoutParams());
    }

    public void hide() {
        if (mSkeletonView == null) {
            return;
        }
        int index = mParent.indexOfChild(mSkeletonView);
        mParent.removeView(mSkeletonView);
        mParent.addView(mTargetView, index, mTargetView.getLayoutParams());
        mSkeletonView = null;
    }
}
