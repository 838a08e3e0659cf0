/*
 * Assigns NotifySetActivity's title view and its three switches from views looked up by id, using
 * the window's decor view when only the activity is given. Each lookup throws if its id is missing
 * or has the wrong type.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class NotifySetActivity_ViewBinding implements Unbinder {
  private NotifySetActivity target;

  public NotifySetActivity_ViewBinding(NotifySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifySetActivity_ViewBinding(NotifySetActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnToggle = Utils.findRequiredViewAsType(source, R.id.btn_toggle, "field 'btnToggle'", SwitchCompat.class);
    target.btnDynamic = Utils.findRequiredViewAsType(source, R.id.btn_dynamic, "field 'btnDynamic'", SwitchCompat.class);
    target.btnNight = Utils.findRequiredViewAsType(source, R.id.btn_night, "field 'btnNight'", SwitchCompat.class);
  }

  /**
   * Nulls all four fields and drops the target, so calling it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    NotifySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnToggle = null;
    target.btnDynamic = null;
    target.btnNight = null;
  }
}
