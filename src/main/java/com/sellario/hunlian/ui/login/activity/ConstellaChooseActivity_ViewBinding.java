/*
 * Wires ConstellaChooseActivity's next button and grid from its layout, with clicks on the button
 * calling onViewClicked. unbind clears them once.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class ConstellaChooseActivity_ViewBinding implements Unbinder {
  private ConstellaChooseActivity target;

  private View tvNextView;

  public ConstellaChooseActivity_ViewBinding(ConstellaChooseActivity target) {
    // The window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ConstellaChooseActivity_ViewBinding(final ConstellaChooseActivity target, View source) {
    this.target = target;

    // One lookup serves both the field and the click handler, so the same view is cast and also
    // remembered.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConstellaChooseActivity target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.recyclerView = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
