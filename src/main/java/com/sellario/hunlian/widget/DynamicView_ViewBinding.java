package com.sellario.hunlian.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.imagewatcher.MessagePicturesLayout;

/**
 * ButterKnife binding for DynamicView. The constructor looks up each annotated view under source
 * and assigns it, and unbind clears the fields again. findRequiredView throws when an id is
 * missing from the layout, and the field name is part of the message.
 */
public class DynamicView_ViewBinding implements Unbinder {
  private DynamicView target;

  public DynamicView_ViewBinding(DynamicView target) {
    // The single-argument form uses the view itself as the lookup root. This matches DynamicView,
    // which inflates view_dynamics into itself.
    this(target, target);
  }

  public DynamicView_ViewBinding(DynamicView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.vVip = Utils.findRequiredView(source, R.id.v_vip, "field 'vVip'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvAppear = Utils.findRequiredViewAsType(source, R.id.tv_appear, "field 'tvAppear'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tvHigh2 = Utils.findRequiredViewAsType(source, R.id.tv_high2, "field 'tvHigh2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lPictures = Utils.findRequiredViewAsType(source, R.id.lay_pictures, "field 'lPictures'", MessagePicturesLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.vPop = Utils.findRequiredView(source, R.id.v_pop, "field 'vPop'");
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageButton.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.vBLine = Utils.findRequiredView(source, R.id.v_b_line, "field 'vBLine'");
  }

  @Override
  public void unbind() {
    DynamicView target = this.target;
    // unbind may run only once. A second call throws IllegalStateException, because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.ivAvatar = null;
    target.vVip = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvEducation = null;
    target.tvJob = null;
    target.tvHouse = null;
    target.tvAppear = null;
    target.tvHigh = null;
    target.tvHigh2 = null;
    target.tvContent = null;
    target.lPictures = null;
    target.tvCity = null;
    target.tvCreateTime = null;
    target.vPop = null;
    target.btnMore = null;
    target.recycler = null;
    target.vTop = null;
    target.llPoint = null;
    target.vBottom = null;
    target.vBLine = null;
  }
}
