/*
 * Attaches debounced listeners for agree, disagree and the two agreement links of
 * PrivateAgreementDialog, all routed to its onViewClicked. The views are found under a root the
 * caller supplies. No dialog fields are set, since the dialog holds no view references. unbind
 * only removes and forgets the four held views, and it throws if called a second time. The
 * annotations require the UI thread for binding and a super call in unbind overrides.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class PrivateAgreementDialog_ViewBinding implements Unbinder {
  private PrivateAgreementDialog target;

  /**
   * All four held views exist only so unbind can detach their listeners.
   */
  private View view_tv_agree;

  private View view_tv_disagree;

  private View view_tv_service_agreement;

  private View view_tv_private_agreement;

  @UiThread
  public PrivateAgreementDialog_ViewBinding(final PrivateAgreementDialog target, View source) {
    this.target = target;

    View view;
    // The message mentions only the method, since no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    view_tv_agree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
    view_tv_disagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onViewClicked'");
    view_tv_service_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_agreement, "method 'onViewClicked'");
    view_tv_private_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes any later unbind fail the check above.
    target = null;

    view_tv_agree.setOnClickListener(null);
    view_tv_agree = null;
    view_tv_disagree.setOnClickListener(null);
    view_tv_disagree = null;
    view_tv_service_agreement.setOnClickListener(null);
    view_tv_service_agreement = null;
    view_tv_private_agreement.setOnClickListener(null);
    view_tv_private_agreement = null;
  }
}
