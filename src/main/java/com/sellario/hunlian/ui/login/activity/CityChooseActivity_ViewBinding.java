/*
 * Binds CityChooseActivity's spinner and next button from its layout and sends clicks on that
 * button to onViewClicked. unbind undoes this once.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class CityChooseActivity_ViewBinding implements Unbinder {
  private CityChooseActivity target;

  private View tvNextView;

  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    // Searches for the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CityChooseActivity_ViewBinding(final CityChooseActivity target, View source) {
    this.target = target;

    target.spCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", Spinner.class);
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    // Stored so unbind can remove the click listener later.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CityChooseActivity target = this.target;
    // Guards against a second unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCity = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
