/*
 * Binds PayActivity's views by id and routes clicks on the three pay buttons to onViewClicked. The
 * constructor fills the activity's fields, failing fast if a required view is missing or of the
 * wrong type. unbind reverses this by nulling those fields and detaching the click listeners. The
 * three pay views are kept here only so unbind can reach them.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View tvAliPayView;

  private View tvWechatPayView;

  private View tvWalletPayView;

  public PayActivity_ViewBinding(PayActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibtnRightBar = Utils.findRequiredViewAsType(source, R.id.ibtn_right_bar, "field 'ibtnRightBar'", ImageButton.class);
    target.tvLessTime = Utils.findRequiredViewAsType(source, R.id.tv_less_time, "field 'tvLessTime'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ali_pay, "field 'tvAliPay' and method 'onViewClicked'");
    target.tvAliPay = Utils.castView(view, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    tvAliPayView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay' and method 'onViewClicked'");
    target.tvWechatPay = Utils.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    tvWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_pay, "field 'tvWalletPay' and method 'onViewClicked'");
    target.tvWalletPay = Utils.castView(view, R.id.tv_wallet_pay, "field 'tvWalletPay'", TextView.class);
    tvWalletPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, since target is cleared on the first; target is nulled before the
    // fields so the binding cannot be reused.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtnRightBar = null;
    target.tvLessTime = null;
    target.tvTotalAmount = null;
    target.tvAliPay = null;
    target.tvWechatPay = null;
    target.tvWalletPay = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    tvAliPayView.setOnClickListener(null);
    tvAliPayView = null;
    tvWechatPayView.setOnClickListener(null);
    tvWechatPayView = null;
    tvWalletPayView.setOnClickListener(null);
    tvWalletPayView = null;
  }
}
