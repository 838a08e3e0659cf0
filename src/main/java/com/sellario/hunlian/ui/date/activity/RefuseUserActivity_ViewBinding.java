/*
 * Binder for RefuseUserActivity. The constructor finds five required views in the source and
 * assigns them to the activity's fields. The right-bar text view is both stored and sent through a
 * debouncing listener to onViewClicked. unbind nulls the fields, removes that listener, and throws
 * if it is run a second time.
 */
package com.sellario.hunlian.ui.date.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RefuseUserActivity_ViewBinding implements Unbinder {
    private RefuseUserActivity target;

    /**
     * Holds the right-bar view so unbind can remove its click listener.
     */
    private View view7f0904a2;

    public RefuseUserActivity_ViewBinding(RefuseUserActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public RefuseUserActivity_ViewBinding(final RefuseUserActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click binding. castView then checks that the
        // found view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
        target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
        view7f0904a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RefuseUserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks this binding as used, so a repeated unbind fails at the null
        // check.
        this.target = null;

        target.tvTitle = null;
        target.tvRightBar = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.lyRefresh = null;

        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
    }
}
