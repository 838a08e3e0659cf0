/*
 * Attaches SettingActivity's title field and debounced click listeners on five rows: notify set,
 * use guide, feedback, deposit and logout. Each listener forwards to the activity's single
 * onViewClicked. unbind removes them all and may run only once.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Only the title is a field on the activity; these five references exist so unbind can detach
   * the listeners, and they are numbered in the order they are bound.
   */
  private View view0Click;
  private View view1Click;
  private View view2Click;
  private View view3Click;
  private View view4Click;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each row is found with findRequiredView, which throws if the id is absent from the layout;
    // the description string names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_notify_set, "method 'onViewClicked'");
    view0Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_guide, "method 'onViewClicked'");
    view1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onViewClicked'");
    view3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching the views a second
    // time.
    this.target = null;

    target.tvTitle = null;

    // Detaching the listeners drops their hold on the activity through the captured target, so the
    // views no longer reference it.
    view0Click.setOnClickListener(null);
    view0Click = null;
    view1Click.setOnClickListener(null);
    view1Click = null;
    view2Click.setOnClickListener(null);
    view2Click = null;
    view3Click.setOnClickListener(null);
    view3Click = null;
    view4Click.setOnClickListener(null);
    view4Click = null;
  }
}
