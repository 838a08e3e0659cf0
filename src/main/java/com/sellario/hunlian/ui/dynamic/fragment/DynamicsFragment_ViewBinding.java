/*
 * Wires a DynamicsFragment to its layout. The constructor copies the list, empty-text and refresh
 * views into the fragment's fields and sends clicks on the add button to onViewClicked; unbind
 * undoes all of it. unbind may run only once per binding, because it nulls target first and throws
 * on any later call.
 */
package com.sellario.hunlian.ui.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DynamicsFragment_ViewBinding implements Unbinder {
  private DynamicsFragment target;

  /**
   * Keeps the add button so unbind can take its click listener off again.
   */
  private View view7f0900d4;

  public DynamicsFragment_ViewBinding(final DynamicsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view7f0900d4 = view;
    // DebouncingOnClickListener ignores taps that follow too closely on another, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
    target.lyRefresh = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
