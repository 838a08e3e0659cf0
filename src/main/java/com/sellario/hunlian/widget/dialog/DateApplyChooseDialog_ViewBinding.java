/*
 * A ButterKnife binding that finds the dialog's cancel and confirm buttons and its four wheels by
 * id and assigns them to the dialog's fields. Both buttons are routed to onViewClicked through
 * debouncing click listeners. unbind nulls the fields and detaches the listeners, and it can run
 * only once.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.loopview.LoopView;

public class DateApplyChooseDialog_ViewBinding implements Unbinder {
  private DateApplyChooseDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  /**
   * When no source view is given, the views are looked up in the dialog window's decor view.
   */
  public DateApplyChooseDialog_ViewBinding(DateApplyChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateApplyChooseDialog_ViewBinding(final DateApplyChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is not present in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The button view is kept so that unbind can remove its listener.
    tvCancelView = view;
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
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loopView, "field 'loopView'", LoopView.class);
    target.loopView2 = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'loopView2'", LoopView.class);
    target.loopView3 = Utils.findRequiredViewAsType(source, R.id.loopView3, "field 'loopView3'", LoopView.class);
    target.loopView4 = Utils.findRequiredViewAsType(source, R.id.loopView4, "field 'loopView4'", LoopView.class);
  }

  @Override
  public void unbind() {
    DateApplyChooseDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.loopView = null;
    target.loopView2 = null;
    target.loopView3 = null;
    target.loopView4 = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
