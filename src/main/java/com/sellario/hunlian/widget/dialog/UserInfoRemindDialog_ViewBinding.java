/*
 * Sets UserInfoRemindDialog's content, cancel and confirm text views from a source view. Cancel
 * and confirm clicks go to onViewClicked through debouncing listeners, and unbind undoes all of
 * this once.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sellario.hunlian.R;

/**
 * ButterKnife binder for UserInfoRemindDialog, in the form of the generated ones.
 */
public class UserInfoRemindDialog_ViewBinding implements Unbinder {
  private UserInfoRemindDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  public UserInfoRemindDialog_ViewBinding(final UserInfoRemindDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The cancel view is both a field and a click target, so it is looked up once and then cast.
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view follows the same pattern: one lookup feeds tvConfirm and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoRemindDialog target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Listeners are removed from the kept views, not through the dialog's fields, which were
    // nulled above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
