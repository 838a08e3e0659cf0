/*
 * Binds DateFragment's tab, vp and vAdd fields to views in the inflated layout and sends vAdd
 * clicks to onViewClicked; unbind undoes all of this and may run only once.
 */
package com.sellario.hunlian.ui.date.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

public class DateFragment_ViewBinding implements Unbinder {
  private DateFragment target;

  private View vAddView;

  @UiThread
  public DateFragment_ViewBinding(final DateFragment target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // findRequiredView throws if the layout lacks this id, and the error names the field and
    // method given here.
    view = Utils.findRequiredView(source, R.id.v_add, "field 'vAdd' and method 'onViewClicked'");
    target.vAdd = view;
    vAddView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.vAdd = null;

    // Removing the listener drops the view's hold on the fragment through the anonymous listener.
    vAddView.setOnClickListener(null);
    vAddView = null;
  }
}
