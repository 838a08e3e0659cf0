/*
 * Connects DynamicsDetailActivity's layout to its fields. The constructor looks up the list,
 * refresh layout, input, overlay and placeholder views by id under the source view and assigns
 * them on the activity. Taps on v_side and tv_send both go to onViewClicked, which tells them
 * apart by view id. The two clicked views are held here so that unbind can remove their listeners,
 * and unbind may run only once.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;

public class DynamicsDetailActivity_ViewBinding implements Unbinder {
  private DynamicsDetailActivity target;

  private View vSideView;
  private View tvSendView;

  public DynamicsDetailActivity_ViewBinding(DynamicsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicsDetailActivity_ViewBinding(final DynamicsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    // v_side is both a field and a click source, so the same view is stored on the activity and in
    // vSideView.
    view = Utils.findRequiredView(source, R.id.v_side, "field 'vSide' and method 'onViewClicked'");
    target.vSide = view;
    vSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSoft = Utils.findRequiredViewAsType(source, R.id.fl_soft, "field 'flSoft'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicsDetailActivity target = this.target;
    // A null target marks an earlier unbind, so a repeated call throws instead of touching the
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.lyRefresh = null;
    target.etDiscuss = null;
    target.vSide = null;
    target.flSoft = null;

    vSideView.setOnClickListener(null);
    vSideView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
