/*
 * Binds CommunityActivity's pager, tab strip, search button and add view to its fields by id, and
 * sends clicks on the search button and the add view to its one onViewClicked method, which tells
 * them apart by the clicked view. The constructor does every lookup and attaches both listeners.
 * unbind undoes this once: it clears the target's fields and detaches the two listeners it kept
 * references to.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  private View btnSearchView;

  private View vAddView;

  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Searches the window's whole decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    // A required lookup: a missing id throws here instead of leaving a null field. The raw view is
    // kept in btnSearchView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add, "field 'vAdd' and method 'onViewClicked'");
    target.vAdd = view;
    vAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    // A second unbind is refused, because the target reference is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab = null;
    target.btnSearch = null;
    target.vAdd = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    vAddView.setOnClickListener(null);
    vAddView = null;
  }
}
