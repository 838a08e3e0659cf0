/*
 * Connects AuthIDCardActivity to its layout. It finds each annotated view by id under a root view
 * and stores it in the activity's fields. The next and right-bar views get debounced listeners
 * that forward to onViewClicked. unbind undoes all of this once.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class AuthIDCardActivity_ViewBinding implements Unbinder {
  private AuthIDCardActivity target;

  private View tvRightBarView;
  private View tvNextView;

  public AuthIDCardActivity_ViewBinding(AuthIDCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthIDCardActivity_ViewBinding(final AuthIDCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type. The string names the
    // field in that error message.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    // The clickable views are kept so that unbind can detach their listeners later.
    tvRightBarView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap starts only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthIDCardActivity target = this.target;
    // A second unbind throws. target is cleared first, so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.llRoot = null;
    target.tvTitle = null;
    target.tvRightBar = null;
    target.ivThumb = null;
    target.tvNext = null;
    target.tvP1 = null;

    // Clearing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
