/*
 * Binds InviteActivity's five view fields by id under a root view. Clicks on the invite code
 * image, the invite button and the right bar all go to the single onViewClicked(View) method,
 * which tells them apart by the view it is given. The one-argument constructor uses the activity
 * window's decor view as the root. unbind clears the fields and all three listeners, and throws if
 * called a second time.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Each view with a click listener is kept here so unbind can remove the listener; tv_invite and
   * tv_right_bar have no field on the activity.
   */
  private View ivInviteCodeView;

  private View tvInviteView;

  private View tvRightBarView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    View view;
    // The image view is both a bound field and a click target, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.iv_invite_code, "field 'ivInviteCode' and method 'onViewClicked'");
    target.ivInviteCode = Utils.castView(view, R.id.iv_invite_code, "field 'ivInviteCode'", ImageView.class);
    ivInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets onViewClicked branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.flInviteCode = Utils.findRequiredViewAsType(source, R.id.fl_invite_code, "field 'flInviteCode'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "method 'onViewClicked'");
    tvRightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Stops a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.llBar = null;
    target.tvRules = null;
    target.ivInviteCode = null;
    target.flInviteCode = null;

    ivInviteCodeView.setOnClickListener(null);
    ivInviteCodeView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
  }
}
