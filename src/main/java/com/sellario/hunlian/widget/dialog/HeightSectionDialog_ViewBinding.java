/*
 * Wires HeightSectionDialog's cancel and confirm buttons and its two wheels from a root view the
 * caller supplies. The views go into the dialog's package-visible fields, and both clicks go to
 * onViewClicked with the tapped view. A missing or wrongly typed view fails during construction.
 * unbind clears fields and listeners exactly once and throws on a repeat.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.loopview.LoopView;

/**
 * ButterKnife binder for HeightSectionDialog, in the form of the generated ones.
 */
public class HeightSectionDialog_ViewBinding implements Unbinder {
  private HeightSectionDialog target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View tvCancelView;

  private View tvConfirmView;

  public HeightSectionDialog_ViewBinding(final HeightSectionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener stops a quick double tap from running onViewClicked twice, so
    // confirm cannot post two events that way.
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
    // Looked up and cast to LoopView in one step; a view of another type fails here.
    target.vStart = Utils.findRequiredViewAsType(source, R.id.v_start, "field 'vStart'", LoopView.class);
    target.vEnd = Utils.findRequiredViewAsType(source, R.id.v_end, "field 'vEnd'", LoopView.class);
  }

  @Override
  public void unbind() {
    HeightSectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail the check above.
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.vStart = null;
    target.vEnd = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
