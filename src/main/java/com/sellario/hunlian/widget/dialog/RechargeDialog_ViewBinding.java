/*
 * Binds a RechargeDialog's views from a source view. The amount field is stored on the dialog, and
 * the confirm and cancel views both send clicks to its onViewClicked through debouncing listeners.
 * unbind undoes this once, clearing the field and detaching both listeners.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class RechargeDialog_ViewBinding implements Unbinder {
  private RechargeDialog target;

  private View view_sure;

  private View view_cancel;

  @UiThread
  public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText, so the
    // layout must contain et_money.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDialog target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;

    view_sure.setOnClickListener(null);
    view_sure = null;
    view_cancel.setOnClickListener(null);
    view_cancel = null;
  }
}
