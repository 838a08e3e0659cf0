/*
 * ButterKnife binder for MorePopup. It assigns the three action TextViews and the root
 * FrameLayout, and gives each of the four a debounced listener that calls onViewClicked. unbind
 * reverses all of it and can run only once.
 */
package com.sellario.hunlian.widget.popupwindow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class MorePopup_ViewBinding implements Unbinder {
    private MorePopup target;

    private View tvReportView;
    private View tvAppointEndView;
    private View tvAppointDelView;
    private View flRootView;

    /**
     * Any missing id or wrong view type throws during construction, with the quoted field or
     * method named in the message.
     */
    public MorePopup_ViewBinding(final MorePopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appoint_end, "field 'tvAppointEnd' and method 'onViewClicked'");
        target.tvAppointEnd = Utils.castView(view, R.id.tv_appoint_end, "field 'tvAppointEnd'", TextView.class);
        tvAppointEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appoint_del, "field 'tvAppointDel' and method 'onViewClicked'");
        target.tvAppointDel = Utils.castView(view, R.id.tv_appoint_del, "field 'tvAppointDel'", TextView.class);
        tvAppointDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root frame is also a click target, so tapping it reaches onViewClicked and closes
        // the menu without a callback.
        view = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot' and method 'onViewClicked'");
        target.flRoot = Utils.castView(view, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
        flRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The local copy lets target be nulled first, so a repeated call fails with
     * IllegalStateException and does not clear half the bindings.
     */
    @Override
    public void unbind() {
        MorePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReport = null;
        target.tvAppointEnd = null;
        target.tvAppointDel = null;
        target.flRoot = null;

        // Detaching the listeners drops the anonymous classes' reference to the popup.
        tvReportView.setOnClickListener(null);
        tvReportView = null;
        tvAppointEndView.setOnClickListener(null);
        tvAppointEndView = null;
        tvAppointDelView.setOnClickListener(null);
        tvAppointDelView = null;
        flRootView.setOnClickListener(null);
        flRootView = null;
    }
}
