/*
 * Binds CreateDynamicActivity's views and click handling. The constructor looks up each required
 * view by id under the source view, assigns the typed fields on the activity, and routes clicks on
 * tv_release, tv_see and tv_cancel to the one onViewClicked method. The three clicked views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind is
 * meant to run once after construction; a second call throws because target is already null.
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

public class CreateDynamicActivity_ViewBinding implements Unbinder {
  private CreateDynamicActivity target;

  private View tvReleaseView;
  private View tvSeeView;
  private View tvCancelView;

  /**
   * The one-argument form uses the window's decor view as the root, so the activity's content must
   * already be set before binding.
   */
  public CreateDynamicActivity_ViewBinding(CreateDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateDynamicActivity_ViewBinding(final CreateDynamicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel has no field on the activity, so only this object's own reference is kept, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelease = null;
    target.etContent = null;
    target.recyclerView = null;
    target.tvSee = null;

    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
