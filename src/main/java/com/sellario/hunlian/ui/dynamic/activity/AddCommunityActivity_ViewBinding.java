/*
 * Connects AddCommunityActivity's annotated fields to the views of its layout and routes clicks on
 * the publish bar, the text field and the topics field to onViewClicked. The constructor looks up
 * each view by id under the given root, which defaults to the window's decor view. It keeps the
 * three clickable views so that unbind can detach their listeners. After unbind, the activity's
 * view fields are null.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddCommunityActivity_ViewBinding implements Unbinder {
  private AddCommunityActivity target;

  private View tvRightBarView;

  private View tvContentView;

  private View tvTagView;

  public AddCommunityActivity_ViewBinding(AddCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCommunityActivity_ViewBinding(final AddCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each click goes through a debouncing listener, so taps that arrive back to back are not all
    // delivered to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddCommunityActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightBar = null;
    target.etTitle = null;
    target.tvContent = null;
    target.tvTag = null;
    target.recyclerView = null;

    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvTagView.setOnClickListener(null);
    tvTagView = null;
  }
}
