/*
 * Looks up the dialog's cancel and confirm labels and its wheel, either in the window's decor view
 * or in a given root view, and stores them in the dialog's fields. Clicks on both labels go to
 * onViewClicked through ButterKnife debouncing listeners, which drop rapid repeat taps. unbind
 * clears those fields and listeners and can run only once.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.wheelview.Wheel3DView;

public class BooleanChooseDialog_ViewBinding implements Unbinder {
  private BooleanChooseDialog target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * dialog's own fields are nulled.
   */
  private View tvCancelView;
  private View tvConfirmView;

  public BooleanChooseDialog_ViewBinding(BooleanChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BooleanChooseDialog_ViewBinding(final BooleanChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and puts this description into the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loopView, "field 'loopView'", Wheel3DView.class);
  }

  @Override
  public void unbind() {
    BooleanChooseDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.loopView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
