/*
 * Hooks the delete and cancel views to DiscussRemindDialog.onViewClicked through debounced
 * listeners, found under a given root or the window's decor view. No dialog fields are assigned,
 * because the dialog keeps no view references. The two views are held here only so unbind can
 * remove their listeners, and a second unbind throws.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class DiscussRemindDialog_ViewBinding implements Unbinder {
  private DiscussRemindDialog target;

  private View tvDeleteView;

  private View tvCancelView;

  public DiscussRemindDialog_ViewBinding(DiscussRemindDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscussRemindDialog_ViewBinding(final DiscussRemindDialog target, View source) {
    this.target = target;

    View view;
    // The message names only the method because no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
