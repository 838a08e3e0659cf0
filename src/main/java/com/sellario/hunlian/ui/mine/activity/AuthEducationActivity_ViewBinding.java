/*
 * Connects AuthEducationActivity's annotated fields and click handler to its layout. The
 * constructor finds seven views by id and stores them in the activity's fields. It routes clicks
 * on the right bar and the next button to one onViewClicked(View), which tells them apart by view
 * id. unbind reverses every step and may run only once.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sellario.hunlian.widget.EnableTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class AuthEducationActivity_ViewBinding implements Unbinder {
  private AuthEducationActivity target;

  /**
   * Kept beside the activity's fields so unbind can still detach the click listeners after those
   * fields are nulled.
   */
  private View tvRightBarView;
  private View tvNextView;

  public AuthEducationActivity_ViewBinding(AuthEducationActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AuthEducationActivity_ViewBinding(final AuthEducationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // class, so a layout change fails here at bind time.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the bar is handled
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthEducationActivity target = this.target;
    // Clearing target right after this check makes any second unbind throw instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.llRoot = null;
    target.tvTitle = null;
    target.tvRightBar = null;
    target.tvRemind = null;
    target.recyclerView = null;
    target.tvNext = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
