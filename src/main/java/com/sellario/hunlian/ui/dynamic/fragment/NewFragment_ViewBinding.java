/*
 * Binds NewFragment's list, empty-text and refresh views by id when it is built, and sets those
 * fields back to null on unbind. Each lookup is required, so a missing id fails at construction
 * instead of leaving a null field.
 */
package com.sellario.hunlian.ui.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewFragment_ViewBinding implements Unbinder {
  private NewFragment target;

  public NewFragment_ViewBinding(NewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a second unbind throws instead of clearing the fields twice.
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
    target.lyRefresh = null;
  }
}
