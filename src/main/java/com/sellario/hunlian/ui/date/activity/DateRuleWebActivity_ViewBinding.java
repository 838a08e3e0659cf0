/*
 * Binds DateRuleWebActivity's title, progress bar and HTML TextView by their layout ids, and
 * clears them in unbind. The one-argument constructor searches the activity's decor view. Each
 * lookup throws if its view is missing or has the wrong type. A second unbind throws an
 * IllegalStateException, because the first one has already set the target to null.
 */
package com.sellario.hunlian.ui.date.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class DateRuleWebActivity_ViewBinding implements Unbinder {
  private DateRuleWebActivity target;

  public DateRuleWebActivity_ViewBinding(DateRuleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateRuleWebActivity_ViewBinding(DateRuleWebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", TextView.class);
  }

  @Override
  public void unbind() {
    DateRuleWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.progress = null;
    target.rlRoot = null;
  }
}
