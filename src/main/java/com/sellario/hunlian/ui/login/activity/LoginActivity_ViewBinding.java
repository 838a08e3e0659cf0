/*
 * Connects LoginActivity's tab bar, pager and consent checkbox from a view tree, and sends
 * debounced clicks on the two agreement links to onViewClicked(View). The clicked view is passed
 * along so the activity can branch on its id. unbind clears the three fields and both link
 * listeners, and throws if it is called a second time.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View serviceDescView;
  private View privateDescView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
    // The link views have no activity fields; they are kept here only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_service_desc, "method 'onViewClicked'");
    serviceDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch tell the two links apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_desc, "method 'onViewClicked'");
    privateDescView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.cbRule = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    serviceDescView.setOnClickListener(null);
    serviceDescView = null;
    privateDescView.setOnClickListener(null);
    privateDescView = null;
  }
}
