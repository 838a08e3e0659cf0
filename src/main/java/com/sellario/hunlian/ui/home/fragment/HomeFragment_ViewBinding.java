/*
 * Connects HomeFragment to its inflated layout: the constructor looks up each required view,
 * stores ten of them in the fragment's fields and routes clicks on six of them to onViewClicked,
 * while unbind undoes both. The six clicked views are also kept here because unbind must remove
 * their listeners, including the three (v_member, v_king, v_no_marry) that have no field in the
 * fragment. The views must exist in source before construction, and unbind may run only once.
 */
package com.sellario.hunlian.ui.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.viewpage.CircleIndicator;
import com.sellario.hunlian.widget.viewpage.CircleViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can detach the listener; it is the same View object as the tvCity field.
   */
  private View tvCityClick;

  private View btnSearchClick;

  private View tvAuthClick;

  private View vMemberClick;

  private View vKingClick;

  private View vNoMarryClick;

  /**
   * findRequiredView throws if the id is absent from source, naming the field or method in its
   * message, and castView throws if the view has another type, so a layout change fails here
   * rather than later as a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClick = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a fast double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    btnSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    tvAuthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", CheckBox.class);
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", CircleViewPager.class);
    target.inBanner = Utils.findRequiredViewAsType(source, R.id.in_banner, "field 'inBanner'", CircleIndicator.class);
    // These three views only carry a click handler; they are stored here and nowhere else.
    view = Utils.findRequiredView(source, R.id.v_member, "method 'onViewClicked'");
    vMemberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_king, "method 'onViewClicked'");
    vKingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_no_marry, "method 'onViewClicked'");
    vNoMarryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its views without holding them; code that
    // reads them afterwards, such as getData's cbScreen check, sees null.
    target.tvCity = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.tvAuth = null;
    target.cbScreen = null;
    target.lyRefresh = null;
    target.vpBanner = null;
    target.inBanner = null;

    // Listeners are removed because each one captures target.
    tvCityClick.setOnClickListener(null);
    tvCityClick = null;
    btnSearchClick.setOnClickListener(null);
    btnSearchClick = null;
    tvAuthClick.setOnClickListener(null);
    tvAuthClick = null;
    vMemberClick.setOnClickListener(null);
    vMemberClick = null;
    vKingClick.setOnClickListener(null);
    vKingClick = null;
    vNoMarryClick.setOnClickListener(null);
    vNoMarryClick = null;
  }
}
