/*
 * Connects CommunityDetailActivity's title, right bar button, refresh layout, list, comment
 * controls and like controls to its fields by id. Clicks from four of these views go to one
 * onViewClicked method. The constructor does every lookup up front, so a layout that lacks any of
 * these ids fails when binding. Views that get a click listener are also held in private fields,
 * because unbind needs them to remove those listeners after it has nulled the activity's
 * references.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  /**
   * These four fields hold the clickable views so unbind can clear their listeners. They are
   * non-null from construction until unbind.
   */
  private View rightBarView;

  private View discussView;

  private View btnDiscussView;

  private View zanView;

  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_right_bar, "field 'ibtnRightBar' and method 'onViewClicked'");
    target.ibtnRightBar = Utils.castView(view, R.id.ibtn_right_bar, "field 'ibtnRightBar'", ImageButton.class);
    rightBarView = view;
    // The same onViewClicked receives all four clickable views, so that method must branch on the
    // view id to know which was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    discussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discuss, "field 'btnDiscuss' and method 'onViewClicked'");
    target.btnDiscuss = Utils.castView(view, R.id.btn_discuss, "field 'btnDiscuss'", FrameLayout.class);
    btnDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The like button and the two counters are bound without listeners; of the like controls, only
    // the separate vZan view below gets one.
    target.btnZan = Utils.findRequiredViewAsType(source, R.id.btn_zan, "field 'btnZan'", FrameLayout.class);
    target.tvDiscussCount = Utils.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tvDiscussCount'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_zan, "field 'vZan' and method 'onViewClicked'");
    target.vZan = view;
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // Fails on a second call rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtnRightBar = null;
    target.lyRefresh = null;
    target.recyclerView = null;
    target.tvDiscuss = null;
    target.btnDiscuss = null;
    target.btnZan = null;
    target.tvDiscussCount = null;
    target.tvZanCount = null;
    target.vZan = null;

    // The anonymous listeners capture the activity, so removing them releases the last reference
    // these views hold back to it.
    rightBarView.setOnClickListener(null);
    rightBarView = null;
    discussView.setOnClickListener(null);
    discussView = null;
    btnDiscussView.setOnClickListener(null);
    btnDiscussView = null;
    zanView.setOnClickListener(null);
    zanView = null;
  }
}
