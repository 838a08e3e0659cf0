/*
 * Butter Knife binding for HeightInputActivity. It finds the spinner and the next button, and
 * wires the button's click to onViewClicked.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class HeightInputActivity_ViewBinding implements Unbinder {
  private HeightInputActivity target;

  private View tvNextView;

  @UiThread
  public HeightInputActivity_ViewBinding(HeightInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightInputActivity_ViewBinding(final HeightInputActivity target, View source) {
    this.target = target;

    target.spHeight = Utils.findRequiredViewAsType(source, R.id.sp_height, "field 'spHeight'", Spinner.class);
    View view;
    // The error text names both the field and the method, because this view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightInputActivity target = this.target;
    // Once target is null, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spHeight = null;
    target.tvNext = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
