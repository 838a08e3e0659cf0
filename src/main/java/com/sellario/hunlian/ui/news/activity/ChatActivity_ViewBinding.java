/*
 * Binds ChatActivity's title, message list and input fields and routes taps on the send and
 * right-bar views to its onViewClicked; unbind clears all of it once, on the UI thread as the
 * annotations require.
 */
package com.sellario.hunlian.ui.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View tvSendClick;

  private View tvRightBarClick;

  /**
   * The one-argument form searches from the window's decor view, so setContentView must already
   * have run.
   */
  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Send and right-bar have no fields on the activity; these references exist only for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "method 'onViewClicked'");
    tvRightBarClick = view;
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
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.etContent = null;

    tvSendClick.setOnClickListener(null);
    tvSendClick = null;
    tvRightBarClick.setOnClickListener(null);
    tvRightBarClick = null;
  }
}
