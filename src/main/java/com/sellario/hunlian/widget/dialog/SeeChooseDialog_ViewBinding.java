/*
 * Binds the four option views of a SeeChooseDialog by looping over their ids. Each view gets a
 * debouncing listener that calls onViewClicked, and the views are kept so unbind can detach them.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class SeeChooseDialog_ViewBinding implements Unbinder {
  private SeeChooseDialog target;

  private View[] clickViews;

  public SeeChooseDialog_ViewBinding(SeeChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeChooseDialog_ViewBinding(final SeeChooseDialog target, View source) {
    this.target = target;

    // Each id must exist in source or findRequiredView throws. clickViews keeps the views in this
    // same order.
    int[] ids = {R.id.tv_public, R.id.tv_man, R.id.tv_woman, R.id.tv_cancel};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as spent, so a second unbind throws at the check above.
    target = null;

    // Listeners are removed from the kept views; the dialog itself holds no bound fields to clear.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
