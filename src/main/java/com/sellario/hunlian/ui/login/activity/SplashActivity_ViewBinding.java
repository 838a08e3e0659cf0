/*
 * Wires SplashActivity's views: the constructor finds iv_thumb and tv_close in the given root
 * view, assigns them to the activity's fields, and routes tv_close clicks to onClick through a
 * debouncing listener.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvCloseView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The single-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // unbind may run only once, because target is cleared on the first call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvClose = null;

    // The click listener is removed so the view no longer holds a reference to the activity.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
