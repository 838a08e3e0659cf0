/*
 * Connects a MaritalStatusActivity to its list and next button from a view tree, and later
 * disconnects them. The next button's view fills the activity field and receives a debounced
 * listener that calls onViewClicked. unbind clears both fields and the listener, and can run only
 * once.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class MaritalStatusActivity_ViewBinding implements Unbinder {
  private MaritalStatusActivity target;

  private View tvNextView;

  @UiThread
  public MaritalStatusActivity_ViewBinding(MaritalStatusActivity target) {
    // The decor-view lookup needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaritalStatusActivity_ViewBinding(final MaritalStatusActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView checks that the view is an
    // EnableTextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaritalStatusActivity target = this.target;
    // Target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.recycler = null;

    // Detaching the listener drops its reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
