/*
 * Binds ImageCodeFragment's phone and code fields and its code view. It routes debounced taps on
 * tv_image_code to refreshCode() and taps on tv_next to next(). The same tv_image_code view both
 * displays the code and acts as its refresh button. unbind() nulls the three fields, clears both
 * listeners, and throws if the bindings were already cleared.
 */
package com.sellario.hunlian.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class ImageCodeFragment_ViewBinding implements Unbinder {
  private ImageCodeFragment target;

  private View viewTvImageCode;

  private View viewTvNext;

  @UiThread
  public ImageCodeFragment_ViewBinding(final ImageCodeFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'etImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_image_code, "field 'tvImageCode' and method 'refreshCode'");
    target.tvImageCode = Utils.castView(view, R.id.tv_image_code, "field 'tvImageCode'", TextView.class);
    viewTvImageCode = view;
    // DebouncingOnClickListener drops a second click that arrives before its re-enable post runs
    // on the main thread, so a fast double tap calls refreshCode() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCode();
      }
    });
    // tv_next has no field on the fragment; this reference exists only so unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before any view is touched.
    this.target = null;

    target.etPhone = null;
    target.etImageCode = null;
    target.tvImageCode = null;

    viewTvImageCode.setOnClickListener(null);
    viewTvImageCode = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
