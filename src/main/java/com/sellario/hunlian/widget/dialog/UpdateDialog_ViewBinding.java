/*
 * Binds UpdateDialog's content text, progress bar, progress label and button row from a source
 * view. Clicks on both buttons go to onViewClicked through debouncing listeners. unbind, which may
 * run only once, nulls the four fields and detaches both listeners.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view_update;

  private View view_cancel;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another type, so the layout
    // must hold a TextView, a ProgressBar and a TextView for these ids.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // llButtons is bound with no type check, which matches its plain View type on the dialog.
    target.llButtons = Utils.findRequiredView(source, R.id.ll_buttons, "field 'llButtons'");
    // The update and cancel views are bound only for clicks. They are kept in fields so unbind can
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    view_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view_cancel = view;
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
    UpdateDialog target = this.target;
    // The null check on target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.progress = null;
    target.tvProgress = null;
    target.llButtons = null;

    // Listeners are removed through the kept views, because the dialog's own fields were nulled
    // above.
    view_update.setOnClickListener(null);
    view_update = null;
    view_cancel.setOnClickListener(null);
    view_cancel = null;
  }
}
