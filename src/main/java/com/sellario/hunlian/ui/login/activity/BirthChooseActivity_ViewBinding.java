/*
 * Connects BirthChooseActivity's annotated fields to views in its layout and routes clicks on the
 * next button to onViewClicked. unbind reverses each step and may run only once.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class BirthChooseActivity_ViewBinding implements Unbinder {
  private BirthChooseActivity target;

  private View tvNextView;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public BirthChooseActivity_ViewBinding(BirthChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BirthChooseActivity_ViewBinding(final BirthChooseActivity target, View source) {
    this.target = target;

    target.spYear = Utils.findRequiredViewAsType(source, R.id.sp_year, "field 'spYear'", Spinner.class);
    target.spMonth = Utils.findRequiredViewAsType(source, R.id.sp_month, "field 'spMonth'", Spinner.class);
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    // Kept so unbind can detach the click listener from the same view.
    tvNextView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, then calls the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BirthChooseActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spYear = null;
    target.spMonth = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
