/*
 * Wires JoinUserActivity's layout views into its fields and routes clicks on the right bar button
 * to onViewClicked. unbind clears those fields and removes the click listener again.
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

public class JoinUserActivity_ViewBinding implements Unbinder {
  private JoinUserActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f0904a2;

  public JoinUserActivity_ViewBinding(JoinUserActivity target) {
    // The activity's decor view is used as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public JoinUserActivity_ViewBinding(final JoinUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    // This throws if the id is missing; the message names both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    view7f0904a2 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JoinUserActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.lyRefresh = null;
    target.tvRightBar = null;

    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
