/*
 * Binds DateDetailActivity's views and click handlers. The constructor looks up four typed fields,
 * then binds tv_signup as both a field and a click source and tv_discuss as a click source only.
 * Both clicks route to target.onViewClicked through debouncing listeners. The two clickable views
 * are kept in this object so unbind can detach their listeners after it nulls the target's fields.
 */
package com.sellario.hunlian.ui.date.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DateDetailActivity_ViewBinding implements Unbinder {
  private DateDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners; tv_discuss has no field on the target.
   */
  private View tvSignupView;
  private View tvDiscussView;

  public DateDetailActivity_ViewBinding(DateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateDetailActivity_ViewBinding(final DateDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field and the listener, and the description names both for the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onViewClicked'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is bound here, because the target has no field for tv_discuss.
    view = Utils.findRequiredView(source, R.id.tv_discuss, "method 'onViewClicked'");
    tvDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.lyRefresh = null;
    target.tvSignup = null;

    // The listeners are cleared so the views stop holding a reference to the activity through the
    // anonymous listeners.
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    tvDiscussView.setOnClickListener(null);
    tvDiscussView = null;
  }
}
