/*
 * Connects DoRemindDialog's edit, delete and cancel views to its onViewClicked with debounced
 * listeners, found under a root view the caller supplies. No constructor finds the decor view
 * itself. Nothing is written into the dialog, so unbind only detaches and forgets the three held
 * views. The annotations mark the constructor for the UI thread and require overrides of unbind to
 * call super.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class DoRemindDialog_ViewBinding implements Unbinder {
  private DoRemindDialog target;

  /**
   * Each held view exists only so unbind can clear its listener.
   */
  private View view_edit;

  private View view_delete;

  private View view_cancel;

  @UiThread
  public DoRemindDialog_ViewBinding(final DoRemindDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view_delete = view;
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
    // The field is checked through a local copy and then nulled, so a second unbind throws
    // IllegalStateException.
    DoRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_edit.setOnClickListener(null);
    view_edit = null;
    view_delete.setOnClickListener(null);
    view_delete = null;
    view_cancel.setOnClickListener(null);
    view_cancel = null;
  }
}
