/*
 * Links GiftsReceiveActivity's annotated view fields to views found by id under a root view, and
 * sends taps on the right bar to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls every bound field, removes the click listener, and works
 * only once.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GiftsReceiveActivity_ViewBinding implements Unbinder {
  private GiftsReceiveActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View tvRightBarView;

  public GiftsReceiveActivity_ViewBinding(GiftsReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftsReceiveActivity_ViewBinding(final GiftsReceiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftsReceiveActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightBar = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.lyRefresh = null;

    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
