/*
 * ButterKnife binder for DMorePopup. It fills the popup's tvZan and llRoot fields from the
 * inflated view and sends taps on the point and comment rows to onViewClicked. unbind undoes each
 * of these and can run only once.
 */
package com.sellario.hunlian.widget.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class DMorePopup_ViewBinding implements Unbinder {
    private DMorePopup target;

    private View llPointView;
    private View llCommentView;

    /**
     * Each lookup throws if its id is missing from the source view; the quoted text names the
     * field or method in that error.
     */
    public DMorePopup_ViewBinding(final DMorePopup target, View source) {
        this.target = target;

        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        View view;
        // The row is kept in a field only so unbind can detach its listener later; the debouncing
        // listener drops a second tap that comes too quickly after the first.
        view = Utils.findRequiredView(source, R.id.ll_point, "method 'onViewClicked'");
        llPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
        llCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws because target is already null. Otherwise it clears the bound fields
     * and detaches both listeners, so the popup no longer references these views.
     */
    @Override
    public void unbind() {
        DMorePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZan = null;
        target.llRoot = null;

        llPointView.setOnClickListener(null);
        llPointView = null;
        llCommentView.setOnClickListener(null);
        llCommentView = null;
    }
}
