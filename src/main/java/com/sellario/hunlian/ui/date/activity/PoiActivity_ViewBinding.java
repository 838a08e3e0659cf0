/*
 * ButterKnife-style binder for PoiActivity. The constructor finds five required views in the
 * source hierarchy and writes them into the activity's fields. It also sends clicks on the
 * right-bar text view to onViewClicked. unbind clears those fields and the listener, and can run
 * only once.
 */
package com.sellario.hunlian.ui.date.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PoiActivity_ViewBinding implements Unbinder {
    private PoiActivity target;

    private View view7f0904a2;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public PoiActivity_ViewBinding(PoiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PoiActivity_ViewBinding(final PoiActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibtnRightBar = Utils.findRequiredViewAsType(source, R.id.ibtn_right_bar, "field 'ibtnRightBar'", ImageButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
        // The right-bar view is not stored on the activity. It is kept here only so its click
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "method 'onViewClicked'");
        view7f0904a2 = view;
        // The debouncing listener drops a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PoiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ibtnRightBar = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.lyRefresh = null;

        // Removing the listener stops a late click from calling into the unbound activity.
        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
    }
}
