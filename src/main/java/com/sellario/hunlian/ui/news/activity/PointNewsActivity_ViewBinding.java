/*
 * Looks up PointNewsActivity's four views by id, assigns them to its fields, and nulls them again
 * on unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.sellario.hunlian.ui.news.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PointNewsActivity_ViewBinding implements Unbinder {
  private PointNewsActivity target;

  public PointNewsActivity_ViewBinding(PointNewsActivity target) {
    // Searches under the window's decor view, so this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PointNewsActivity_ViewBinding(PointNewsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PointNewsActivity target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.lyRefresh = null;
  }
}
