/*
 * Binds CommunitySearchActivity's search input, delete text, label view and confirm text by id.
 * Clicks on the delete and confirm texts go to its onViewClicked, which branches on the view id.
 * unbind nulls those four fields and removes the two click listeners, and may be called only once.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.LabelsView;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
  private CommunitySearchActivity target;

  private View tvDelView;

  private View tvConfirmView;

  public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
    // Uses the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // A required lookup that is also the click target; a missing id throws here, with a message
    // naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTag = Utils.findRequiredViewAsType(source, R.id.v_tag, "field 'vTag'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debounced, so a rapid double tap on confirm runs the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunitySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the check above.
    this.target = null;

    target.etSearch = null;
    target.tvDel = null;
    target.vTag = null;
    target.tvConfirm = null;

    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
