/*
 * Connects AuthIDCardRuleActivity to its layout. Only tvTitle is stored as a field. The right-bar
 * and next views are looked up just to attach debounced listeners that call onViewClicked, and
 * they are kept so unbind can detach them.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class AuthIDCardRuleActivity_ViewBinding implements Unbinder {
  private AuthIDCardRuleActivity target;

  private View tvRightBarView;
  private View tvNextView;

  public AuthIDCardRuleActivity_ViewBinding(AuthIDCardRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthIDCardRuleActivity_ViewBinding(final AuthIDCardRuleActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names only the method, because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "method 'onViewClicked'");
    tvRightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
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
    AuthIDCardRuleActivity target = this.target;
    // unbind may run only once. A cleared target means the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
