/*
 * Binds ReportDialog's views from a source view and sends submit clicks to onViewClicked through a
 * debouncing listener. The one-argument constructor searches the dialog window's decor view.
 * unbind may run only once; it nulls the four fields and detaches the listener.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

/**
 * ButterKnife binder for ReportDialog: the title, the type list, the description and the submit
 * button.
 */
public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View tvSubmitView;

  public ReportDialog_ViewBinding(ReportDialog target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One lookup serves both the field and the click binding. castView then throws unless that
    // same view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    // A null target means unbind already ran, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.etContent = null;
    target.tvSubmit = null;

    // The listener is removed through the kept view, because the dialog's tvSubmit field was
    // nulled just above.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
