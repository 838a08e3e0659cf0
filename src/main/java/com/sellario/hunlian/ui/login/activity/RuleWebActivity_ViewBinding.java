/*
 * Binds RuleWebActivity's single tv_content view to its tvContent field, searching the window
 * decor view when no root is given. unbind() nulls the field and throws if it is called again.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class RuleWebActivity_ViewBinding implements Unbinder {
  private RuleWebActivity target;

  @UiThread
  public RuleWebActivity_ViewBinding(RuleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleWebActivity_ViewBinding(final RuleWebActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleWebActivity target = this.target;
    // A null target marks the bindings as already cleared, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
