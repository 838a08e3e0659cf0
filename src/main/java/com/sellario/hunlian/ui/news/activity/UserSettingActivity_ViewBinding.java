/*
 * Binds UserSettingActivity's views by id and sends clicks on the four frame rows to onViewClicked
 * through DebouncingOnClickListener, which ignores a click that arrives while an earlier one is
 * still pending. Each clickable row is also kept in a field of this class so unbind can take its
 * listener off. unbind nulls the activity's view fields and then detaches those listeners. It may
 * run only once per binding.
 */
package com.sellario.hunlian.ui.news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  private View flUserClick;

  private View flTotopClick;

  private View flShieldClick;

  private View flReportClick;

  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both; it throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.fl_user, "field 'flUser' and method 'onViewClicked'");
    target.flUser = Utils.castView(view, R.id.fl_user, "field 'flUser'", FrameLayout.class);
    flUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switches are bound as fields only, and their changes are handled by the activity.
    target.btnTotop = Utils.findRequiredViewAsType(source, R.id.btn_totop, "field 'btnTotop'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.fl_totop, "field 'flTotop' and method 'onViewClicked'");
    target.flTotop = Utils.castView(view, R.id.fl_totop, "field 'flTotop'", FrameLayout.class);
    flTotopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each row follows the same steps: find the view, cast it to FrameLayout, keep it for unbind,
    // and attach a debounced listener.
    target.btnShield = Utils.findRequiredViewAsType(source, R.id.btn_shield, "field 'btnShield'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.fl_shield, "field 'flShield' and method 'onViewClicked'");
    target.flShield = Utils.castView(view, R.id.fl_shield, "field 'flShield'", FrameLayout.class);
    flShieldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_report, "field 'flReport' and method 'onViewClicked'");
    target.flReport = Utils.castView(view, R.id.fl_report, "field 'flReport'", FrameLayout.class);
    flReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vVip is bound as a plain View, so no cast check applies.
    target.vVip = Utils.findRequiredView(source, R.id.v_vip, "field 'vVip'");
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.flUser = null;
    target.btnTotop = null;
    target.flTotop = null;
    target.btnShield = null;
    target.flShield = null;
    target.flReport = null;
    target.vVip = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener holds through target.
    flUserClick.setOnClickListener(null);
    flUserClick = null;
    flTotopClick.setOnClickListener(null);
    flTotopClick = null;
    flShieldClick.setOnClickListener(null);
    flShieldClick = null;
    flReportClick.setOnClickListener(null);
    flReportClick = null;
  }
}
