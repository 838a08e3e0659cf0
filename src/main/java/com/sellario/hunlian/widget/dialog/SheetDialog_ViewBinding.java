/*
 * Wires SheetDialog's save and cancel views to its onViewClicked through debouncing listeners,
 * setting no fields on the dialog. Both views are kept so unbind can remove their listeners.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class SheetDialog_ViewBinding implements Unbinder {
  private SheetDialog target;

  private View tvSaveView;

  private View tvCancelView;

  public SheetDialog_ViewBinding(SheetDialog target) {
    // Searches the dialog window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public SheetDialog_ViewBinding(final SheetDialog target, View source) {
    this.target = target;

    View view;
    // Only a method is bound to this id, so the view is kept as a plain View with no type check.
    // It still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    // A null target means unbind already ran, so the second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
