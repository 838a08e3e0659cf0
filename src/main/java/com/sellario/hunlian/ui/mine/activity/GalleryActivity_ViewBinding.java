/*
 * Attaches GalleryActivity's annotated fields to views found by id under a root view, which
 * defaults to the window's decor view. The avatar image and the right bar get debounced click
 * listeners that forward to onViewClicked. unbind nulls the fields and detaches those listeners,
 * and a second unbind throws.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.HeadZoomScrollView;
import com.sellario.hunlian.widget.RoundRectImageView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;

    /**
     * Kept so unbind can remove the click listeners from these exact views.
     */
    private View view7f0901ed;
    private View view7f0904a2;

    public GalleryActivity_ViewBinding(GalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;

        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        View view;
        // findRequiredView throws when the id is missing, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_headport, "field 'ivHeadport' and method 'onViewClicked'");
        target.ivHeadport = Utils.castView(view, R.id.iv_headport, "field 'ivHeadport'", RoundRectImageView.class);
        view7f0901ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HeadZoomScrollView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
        target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
        view7f0904a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        // The target is cleared first, so any later call fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.ivHeadport = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.tvRemind = null;
        target.tvRightBar = null;
        target.rlBar = null;

        view7f0901ed.setOnClickListener(null);
        view7f0901ed = null;
        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
    }
}
