/*
 * Looks up NoMarryUserActivity's five view fields by id under the given root, which is the
 * window's decor view by default, and nulls them again on unbind. Every lookup is required, so a
 * layout lacking one of these ids fails at bind time rather than when the field is first used. No
 * click handlers are bound here.
 */
package com.sellario.hunlian.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NoMarryUserActivity_ViewBinding implements Unbinder {
  private NoMarryUserActivity target;

  public NoMarryUserActivity_ViewBinding(NoMarryUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoMarryUserActivity_ViewBinding(NoMarryUserActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", CheckBox.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoMarryUserActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.cbScreen = null;
    target.lyRefresh = null;
  }
}
