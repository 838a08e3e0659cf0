/*
 * Connects a MaritalStatusDifferenceActivity to its reminder text, list and next button from a
 * view tree. The next button's view fills the activity field and gets a debounced listener that
 * calls onViewClicked. unbind clears all three fields and the listener, and throws if it is called
 * again.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class MaritalStatusDifferenceActivity_ViewBinding implements Unbinder {
  private MaritalStatusDifferenceActivity target;

  private View tvNextView;

  @UiThread
  public MaritalStatusDifferenceActivity_ViewBinding(MaritalStatusDifferenceActivity target) {
    // Searches the decor view, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaritalStatusDifferenceActivity_ViewBinding(final MaritalStatusDifferenceActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the cast checks that the view is an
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
    // The reminder text and the list take no listeners, so unbind only has to null their fields.
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaritalStatusDifferenceActivity target = this.target;
    // Target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvRemind = null;
    target.recycler = null;

    // Removing the listener drops its reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
