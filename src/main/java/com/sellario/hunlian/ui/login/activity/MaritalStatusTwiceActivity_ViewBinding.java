/*
 * Connects the activity's annotated fields to views found by id, and sends clicks on tv_next and
 * tv_rule to onViewClicked through debouncing listeners. The constructor fills the fields and
 * keeps the clicked views. unbind nulls them again and detaches the listeners, so it must follow
 * construction and may run only once.
 */
package com.sellario.hunlian.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class MaritalStatusTwiceActivity_ViewBinding implements Unbinder {
  private MaritalStatusTwiceActivity target;

  private View tvNextView;

  private View tvRuleView;

  public MaritalStatusTwiceActivity_ViewBinding(MaritalStatusTwiceActivity target) {
    // Uses the window's decor view as the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public MaritalStatusTwiceActivity_ViewBinding(final MaritalStatusTwiceActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, with this description naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    // Kept only so unbind can remove the click listener later.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // tv_rule has no field on the activity, so only its view and listener are held here.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaritalStatusTwiceActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.recycler = null;
    target.cbAgreement = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
