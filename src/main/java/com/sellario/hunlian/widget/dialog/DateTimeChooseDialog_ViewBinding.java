/*
 * Binds DateTimeChooseDialog's cancel and confirm buttons and its five wheels under a root view,
 * and sends both button clicks to the dialog's onViewClicked with the tapped view. One constructor
 * takes an explicit root. The other uses the dialog window's decor view, which needs the window to
 * exist already. unbind clears every bound field and both button listeners, and it may run only
 * once.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.loopview.LoopView;

public class DateTimeChooseDialog_ViewBinding implements Unbinder {
  private DateTimeChooseDialog target;

  /**
   * Button views are kept only so unbind can remove their click listeners; the five wheels get no
   * listener and need no such handle.
   */
  private View tvCancelView;
  private View tvConfirmView;

  public DateTimeChooseDialog_ViewBinding(DateTimeChooseDialog target) {
    // Searches the whole decor view, so the ids only need to be somewhere in the dialog window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DateTimeChooseDialog_ViewBinding(final DateTimeChooseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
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
    // Each wheel is looked up and cast in one step, so a view with this id that is not a LoopView
    // fails here rather than at first use.
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loopView, "field 'loopView'", LoopView.class);
    target.loopView2 = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'loopView2'", LoopView.class);
    target.loopView3 = Utils.findRequiredViewAsType(source, R.id.loopView3, "field 'loopView3'", LoopView.class);
    target.loopView4 = Utils.findRequiredViewAsType(source, R.id.loopView4, "field 'loopView4'", LoopView.class);
    target.loopView5 = Utils.findRequiredViewAsType(source, R.id.loopView5, "field 'loopView5'", LoopView.class);
  }

  @Override
  public void unbind() {
    DateTimeChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes a second unbind fail the check above.
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.loopView = null;
    target.loopView2 = null;
    target.loopView3 = null;
    target.loopView4 = null;
    target.loopView5 = null;

    // Only the two buttons had listeners, so only they are detached.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
