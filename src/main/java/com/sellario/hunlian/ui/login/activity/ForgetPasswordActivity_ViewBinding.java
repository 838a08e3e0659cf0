/*
 * Butter Knife binding for ForgetPasswordActivity. It looks up nine views by id under a root view,
 * writes them into the activity's fields, and sets those fields back to null on unbind.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.NoScrollViewPager;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception if the id is absent from the layout. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.vl1 = Utils.findRequiredView(source, R.id.vl_1, "field 'vl1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.vl2 = Utils.findRequiredView(source, R.id.vl_2, "field 'vl2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.tvInoutPwd = Utils.findRequiredViewAsType(source, R.id.tv_inout_pwd, "field 'tvInoutPwd'", TextView.class);
    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.v1 = null;
    target.vl1 = null;
    target.v2 = null;
    target.vl2 = null;
    target.v3 = null;
    target.vp = null;
    target.tvInoutPwd = null;
    target.tvToLogin = null;
  }
}
