/*
 * Binds WalletSetActivity's form, success text, title, three inputs, next button and amount text
 * from a root view into the activity's fields. Debounced clicks on the next button are forwarded
 * to onViewClicked. unbind nulls every bound field, detaches that listener and may run only once.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.EnableTextView;

public class WalletSetActivity_ViewBinding implements Unbinder {
  private WalletSetActivity target;

  private View tvNextView;

  public WalletSetActivity_ViewBinding(WalletSetActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WalletSetActivity_ViewBinding(final WalletSetActivity target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // The lookup is split from the cast so the raw view can be kept for listener removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletSetActivity target = this.target;
    // A second unbind throws rather than silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvSuccess = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAccount = null;
    target.tvNext = null;
    target.tvWithdrawalAmount = null;

    // Clears the listener so the anonymous class, which holds the activity, is no longer reachable
    // from the button.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
