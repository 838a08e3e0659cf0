/*
 * Binds AuthHeadPortActivity's four views from its layout and routes next-button clicks to the
 * activity's no-argument onViewClicked. unbind clears the fields and the listener and may be
 * called only once.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sellario.hunlian.widget.EnableTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class AuthHeadPortActivity_ViewBinding implements Unbinder {
  private AuthHeadPortActivity target;

  private View tvNextView;

  public AuthHeadPortActivity_ViewBinding(AuthHeadPortActivity target) {
    // The decor view is the root for lookups when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public AuthHeadPortActivity_ViewBinding(final AuthHeadPortActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeadport = Utils.findRequiredViewAsType(source, R.id.iv_headport, "field 'ivHeadport'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    // Debounced, so quick repeat taps open the camera once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthHeadPortActivity target = this.target;
    // A second unbind throws here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHeadport = null;
    target.tvState = null;
    target.tvNext = null;

    // Detaching the listener releases its reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
