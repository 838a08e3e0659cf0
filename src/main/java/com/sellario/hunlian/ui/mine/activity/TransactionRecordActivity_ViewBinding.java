/*
 * Wires TransactionRecordActivity's view fields and withdrawal click to the views in its layout.
 * The constructor looks up each required view by id inside the source view and fills the matching
 * field. unbind undoes this once: it clears the fields and the click listener, and it throws if
 * called again.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
    private TransactionRecordActivity target;

    /**
     * Kept so that unbind can detach the click listener from the withdrawal view.
     */
    private View view7f0800da;

    public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
        view7f0800da = view;
        // The debouncing listener drops quick repeat taps before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionRecordActivity target = this.target;
        // target is cleared on the first unbind, so a second call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.lyRefresh = null;
        target.tvTotalAmount = null;

        view7f0800da.setOnClickListener(null);
        view7f0800da = null;
    }
}
