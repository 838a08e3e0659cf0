/*
 * Binds AuthJobActivity's nine views and sends clicks from five of them to one
 * onViewClicked(View), which must branch on view id. The five are the right bar, three picture
 * slots and the next button. Each clickable view is also kept in a field of its own, so unbind can
 * detach its listener after the activity's fields are nulled. unbind works once and throws on a
 * second call.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sellario.hunlian.widget.EnableTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class AuthJobActivity_ViewBinding implements Unbinder {
  private AuthJobActivity target;

  /**
   * One holder for each clickable view; each is set in the constructor and cleared in unbind.
   */
  private View tvRightBarView;
  private View ivPic1View;
  private View ivPic2View;
  private View ivPic3View;
  private View tvNextView;

  public AuthJobActivity_ViewBinding(AuthJobActivity target) {
    // Without an explicit root, ids are resolved from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuthJobActivity_ViewBinding(final AuthJobActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or the view's class differs, so a mismatched
    // layout fails at bind time, not on first use.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For a clickable view, the one found view is cast into the field and also given the listener,
    // so the field and the listener always refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
    target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
    tvRightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three picture slots share the handler with the bars, and the view passed in is how the
    // activity learns which slot was tapped.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    ivPic1View = view;
    // Debouncing drops rapid repeat clicks, so one tap on a slot is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    ivPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    ivPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", EnableTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later call sees null and throws.
    this.target = null;

    target.tvState = null;
    target.llRoot = null;
    target.tvTitle = null;
    target.tvRightBar = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.recyclerView = null;
    target.tvNext = null;

    // Listeners are removed last, through the holders, because the activity's own fields are
    // already null by then.
    tvRightBarView.setOnClickListener(null);
    tvRightBarView = null;
    ivPic1View.setOnClickListener(null);
    ivPic1View = null;
    ivPic2View.setOnClickListener(null);
    ivPic2View = null;
    ivPic3View.setOnClickListener(null);
    ivPic3View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
