package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

/**
 * Butter Knife binding for GenderChooseActivity. It assigns five view fields and attaches
 * debouncing click listeners to v_boy, v_girl and tv_next. All three listeners route to
 * onViewClicked with the tapped view, and the activity tells them apart by id. unbind clears the
 * fields and removes the listeners.
 */
public class GenderChooseActivity_ViewBinding implements Unbinder {
  private GenderChooseActivity target;

  /**
   * Keeps the clickable views so unbind can detach their listeners even though v_boy has no
   * activity field.
   */
  private View tvNextView;

  private View vGirlView;

  private View vBoyView;

  @UiThread
  public GenderChooseActivity_ViewBinding(GenderChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderChooseActivity_ViewBinding(final GenderChooseActivity target, View source) {
    this.target = target;

    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    View view;
    // The error text names both the field and the method, because this view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops rapid repeated clicks across bound views, so a double tap
    // does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_girl, "field 'vGirl' and method 'onViewClicked'");
    target.vGirl = view;
    vGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // v_boy is found only so it can take a click. The activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.v_boy, "method 'onViewClicked'");
    vBoyView = view;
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
    GenderChooseActivity target = this.target;
    // Once target is null, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBoy = null;
    target.rbGirl = null;
    target.tvNext = null;
    target.vGirl = null;
    target.rg = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    vGirlView.setOnClickListener(null);
    vGirlView = null;
    vBoyView.setOnClickListener(null);
    vBoyView = null;
  }
}
