/*
 * Connects an IncomeChooseActivity to its list and next button found in a view tree, and later
 * disconnects them. The constructor looks up each required view by id, stores it on the activity's
 * fields and sends debounced clicks on the next button to onViewClicked. unbind clears the same
 * fields and listener and can run only once per binding.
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

public class IncomeChooseActivity_ViewBinding implements Unbinder {
  private IncomeChooseActivity target;

  private View tvNextView;

  @UiThread
  public IncomeChooseActivity_ViewBinding(IncomeChooseActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeChooseActivity_ViewBinding(final IncomeChooseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    // Kept only so unbind can detach the click listener from the same view.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeChooseActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
