/*
 * ButterKnife binder for ReportPopup that only wires clicks, since the popup has no bound fields.
 * It sends taps on the report item and the root to onViewClicked through debounced listeners.
 */
package com.sellario.hunlian.widget.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class ReportPopup_ViewBinding implements Unbinder {
    private ReportPopup target;

    private View tvReportView;
    private View flRootView;

    /**
     * Each lookup throws if the id is missing; the views are kept only so unbind can detach them.
     */
    public ReportPopup_ViewBinding(final ReportPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_root, "method 'onViewClicked'");
        flRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * No target fields need clearing here. Nulling target marks the binding as used, so a second
     * call throws.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvReportView.setOnClickListener(null);
        tvReportView = null;
        flRootView.setOnClickListener(null);
        flRootView = null;
    }
}
