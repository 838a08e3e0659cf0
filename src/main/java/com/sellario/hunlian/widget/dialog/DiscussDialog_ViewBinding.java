/*
 * Binds DiscussDialog's text field and send button, under either an explicit root or the dialog
 * window's decor view. The send button's debounced click calls the no-argument onViewClicked, so
 * the tapped view is not passed on. unbind clears both fields and the listener, and it throws if
 * called twice.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class DiscussDialog_ViewBinding implements Unbinder {
  private DiscussDialog target;

  private View tvSendView;

  public DiscussDialog_ViewBinding(DiscussDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscussDialog_ViewBinding(final DiscussDialog target, View source) {
    this.target = target;

    View view;
    // The text field gets no listener, so no view handle is kept for it.
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiscussDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDiscuss = null;
    target.tvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
