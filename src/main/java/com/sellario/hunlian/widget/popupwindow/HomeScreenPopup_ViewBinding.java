/*
 * ButterKnife binder for HomeScreenPopup. It assigns the seven view fields from the inflated
 * layout and sends taps on sort, reset and confirm to onViewClicked through debouncing listeners.
 * unbind clears all of this once.
 */
package com.sellario.hunlian.widget.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.loopview.LoopView;

public class HomeScreenPopup_ViewBinding implements Unbinder {
    private HomeScreenPopup target;

    private View tvSortView;
    private View tvResetView;
    private View tvConfirmView;

    /**
     * Views that are both a field and a click target are first looked up as plain Views, then
     * cast. The cast throws if the view type does not match, naming the field in the message.
     */
    public HomeScreenPopup_ViewBinding(final HomeScreenPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        tvSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two year EditTexts and both LoopViews are only assigned to fields; no listener is
        // attached to them.
        target.etStartYear = Utils.findRequiredViewAsType(source, R.id.et_start_year, "field 'etStartYear'", EditText.class);
        target.etEndYear = Utils.findRequiredViewAsType(source, R.id.et_end_year, "field 'etEndYear'", EditText.class);
        target.vStart = Utils.findRequiredViewAsType(source, R.id.v_start, "field 'vStart'", LoopView.class);
        target.vEnd = Utils.findRequiredViewAsType(source, R.id.v_end, "field 'vEnd'", LoopView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws if called twice. Afterwards every bound field on the popup is null, so any later use
     * of those fields fails.
     */
    @Override
    public void unbind() {
        HomeScreenPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSort = null;
        target.etStartYear = null;
        target.etEndYear = null;
        target.vStart = null;
        target.vEnd = null;
        target.tvReset = null;
        target.tvConfirm = null;

        // Only the three clickable views were stored, so only their listeners need removing.
        tvSortView.setOnClickListener(null);
        tvSortView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
