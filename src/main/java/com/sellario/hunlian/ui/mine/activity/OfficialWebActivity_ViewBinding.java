/*
 * Assigns OfficialWebActivity's title, progress bar and root container from views looked up by id,
 * using the window's decor view when only the activity is given.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class OfficialWebActivity_ViewBinding implements Unbinder {
  private OfficialWebActivity target;

  public OfficialWebActivity_ViewBinding(OfficialWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficialWebActivity_ViewBinding(OfficialWebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  /**
   * Nulls the three fields and drops the target, so a repeat call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OfficialWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.progress = null;
    target.rlRoot = null;
  }
}
