/*
 * Binds LoginTwiceFragment's phone and password fields and sends debounced taps on tv_login to
 * login(). The login view is kept only so unbind() can remove its listener. unbind() nulls both
 * fields and the listener, and throws if the bindings were already cleared.
 */
package com.sellario.hunlian.ui.login.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class LoginTwiceFragment_ViewBinding implements Unbinder {
  private LoginTwiceFragment target;

  private View viewTvLogin;

  @UiThread
  public LoginTwiceFragment_ViewBinding(final LoginTwiceFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTwiceFragment target = this.target;
    // target is non-null only while bound, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
