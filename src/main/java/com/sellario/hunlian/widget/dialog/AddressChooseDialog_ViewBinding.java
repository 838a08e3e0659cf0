/*
 * Binds the dialog's views from its content view and routes clicks on the cancel view to
 * onViewClicked. It keeps that view so unbind can remove its listener. The three required lookups
 * throw if an id is missing or has the wrong type. unbind clears the fields and may run only once.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sellario.hunlian.R;

/**
 * ButterKnife binder for AddressChooseDialog, in the form of the generated ones.
 */
public class AddressChooseDialog_ViewBinding implements Unbinder {
  private AddressChooseDialog target;

  private View tvCancelView;

  public AddressChooseDialog_ViewBinding(final AddressChooseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressChooseDialog target = this.target;
    // A second unbind fails immediately instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rvProvince = null;
    target.rvCity = null;

    // Removing the listener drops its reference to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
