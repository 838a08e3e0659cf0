/*
 * Fills the view fields of a UserDetailActivity from a view tree and sends clicks on seven of
 * those views to its onViewClicked method. The constructor looks up each view by id, and a missing
 * view or a wrong type fails there. The clickable views are also kept in private fields of this
 * binder, so unbind can detach their listeners after it has nulled every field on the activity. An
 * instance is single-use: unbind clears target first, so a second call throws.
 */
package com.sellario.hunlian.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.HeadZoomScrollView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's ibtnRightBar field is nulled
   * earlier in unbind and so cannot be used for that.
   */
  private View ibtnRightBarView;

  /**
   * Same purpose as ibtnRightBarView, for the dynamic count text.
   */
  private View tvDynamicCountView;

  /**
   * Same purpose, for the dynamic title text.
   */
  private View tvDynamicTitleView;

  /**
   * Same purpose, for the dynamic grid.
   */
  private View glDynamicView;

  /**
   * Same purpose, for the gallery text.
   */
  private View tvGalleryView;

  /**
   * Same purpose, for the fans text.
   */
  private View tvFansView;

  /**
   * Same purpose, for the hi text.
   */
  private View tvHiView;

  /**
   * Searches the activity's window decor view, so the views are found only if the activity's
   * content was set before this binder is built.
   */
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped lookup so that one object can be cast
    // into the activity field, remembered for unbind and given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // plain View is still needed for the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.ibtn_right_bar, "field 'ibtnRightBar' and method 'onViewClicked'");
    target.ibtnRightBar = Utils.castView(view, R.id.ibtn_right_bar, "field 'ibtnRightBar'", ImageButton.class);
    ibtnRightBarView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method and pass the clicked view, so onViewClicked has
        // to tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.ivHeadport = Utils.findRequiredViewAsType(source, R.id.iv_headport, "field 'ivHeadport'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAgeAndAdr = Utils.findRequiredViewAsType(source, R.id.tv_age_and_adr, "field 'tvAgeAndAdr'", TextView.class);
    target.galleyRecyclerView = Utils.findRequiredViewAsType(source, R.id.galley_recyclerView, "field 'galleyRecyclerView'", RecyclerView.class);
    target.tvEmptyGallery = Utils.findRequiredViewAsType(source, R.id.tv_empty_gallery, "field 'tvEmptyGallery'", TextView.class);
    // Same pattern as the right bar button: the field is cast, the view is kept for unbind and a
    // click goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_count, "field 'tvDynamicCount' and method 'onViewClicked'");
    target.tvDynamicCount = Utils.castView(view, R.id.tv_dynamic_count, "field 'tvDynamicCount'", TextView.class);
    tvDynamicCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click wiring, for the dynamic title.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle' and method 'onViewClicked'");
    target.tvDynamicTitle = Utils.castView(view, R.id.tv_dynamic_title, "field 'tvDynamicTitle'", TextView.class);
    tvDynamicTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The GridLayout itself gets the listener, so a click handled here reaches onViewClicked with
    // the grid as the view argument.
    view = Utils.findRequiredView(source, R.id.gl_dynamic, "field 'glDynamic' and method 'onViewClicked'");
    target.glDynamic = Utils.castView(view, R.id.gl_dynamic, "field 'glDynamic'", GridLayout.class);
    glDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here down to the auth fields these are plain typed lookups with no listener, and unbind
    // only nulls them.
    target.tvInner = Utils.findRequiredViewAsType(source, R.id.tv_inner, "field 'tvInner'", TextView.class);
    target.tvWishWife = Utils.findRequiredViewAsType(source, R.id.tv_wish_wife, "field 'tvWishWife'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvGener = Utils.findRequiredViewAsType(source, R.id.tv_gener, "field 'tvGener'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvMarryStatus = Utils.findRequiredViewAsType(source, R.id.tv_marry_status, "field 'tvMarryStatus'", TextView.class);
    target.tvRealStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_status, "field 'tvRealStatus'", TextView.class);
    target.tvHadChild = Utils.findRequiredViewAsType(source, R.id.tv_had_child, "field 'tvHadChild'", TextView.class);
    target.tvWishChild = Utils.findRequiredViewAsType(source, R.id.tv_wish_child, "field 'tvWishChild'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvBuyHouse = Utils.findRequiredViewAsType(source, R.id.tv_buy_house, "field 'tvBuyHouse'", TextView.class);
    target.tvBuyCar = Utils.findRequiredViewAsType(source, R.id.tv_buy_car, "field 'tvBuyCar'", TextView.class);
    target.tvTotalBase = Utils.findRequiredViewAsType(source, R.id.tv_total_base, "field 'tvTotalBase'", TextView.class);
    target.tvNativePlace = Utils.findRequiredViewAsType(source, R.id.tv_native_place, "field 'tvNativePlace'", TextView.class);
    target.tvHousePlace = Utils.findRequiredViewAsType(source, R.id.tv_house_place, "field 'tvHousePlace'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvSmoking = Utils.findRequiredViewAsType(source, R.id.tv_smoking, "field 'tvSmoking'", TextView.class);
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvMarryDate = Utils.findRequiredViewAsType(source, R.id.tv_marry_date, "field 'tvMarryDate'", TextView.class);
    // Typed as HeadZoomScrollView, so the lookup fails if the layout puts a different view class
    // at this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HeadZoomScrollView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.etImpress = Utils.findRequiredViewAsType(source, R.id.et_impress, "field 'etImpress'", EditText.class);
    target.discussRecyclerView = Utils.findRequiredViewAsType(source, R.id.discuss_recyclerView, "field 'discussRecyclerView'", RecyclerView.class);
    target.tvAuthName = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'tvAuthName'", TextView.class);
    target.tvAuthEducation = Utils.findRequiredViewAsType(source, R.id.tv_auth_education, "field 'tvAuthEducation'", TextView.class);
    target.tvAuthJob = Utils.findRequiredViewAsType(source, R.id.tv_auth_job, "field 'tvAuthJob'", TextView.class);
    target.tvAuthHouse = Utils.findRequiredViewAsType(source, R.id.tv_auth_house, "field 'tvAuthHouse'", TextView.class);
    target.tvAuthPerson = Utils.findRequiredViewAsType(source, R.id.tv_auth_person, "field 'tvAuthPerson'", TextView.class);
    target.tvAuthWhiteList = Utils.findRequiredViewAsType(source, R.id.tv_auth_white_list, "field 'tvAuthWhiteList'", TextView.class);
    // Same click wiring, for the gallery text.
    view = Utils.findRequiredView(source, R.id.tv_gallery, "field 'tvGallery' and method 'onViewClicked'");
    target.tvGallery = Utils.castView(view, R.id.tv_gallery, "field 'tvGallery'", TextView.class);
    tvGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click wiring, for the fans text.
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click wiring, for the hi text.
    view = Utils.findRequiredView(source, R.id.tv_hi, "field 'tvHi' and method 'onViewClicked'");
    target.tvHi = Utils.castView(view, R.id.tv_hi, "field 'tvHi'", TextView.class);
    tvHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view class is accepted at this id.
    target.vVip = Utils.findRequiredView(source, R.id.v_vip, "field 'vVip'");
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // Guards against a second unbind: target is null once the first call has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call finds null and throws.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, in the same order.
    target.tvTitle = null;
    target.ivThumb = null;
    target.ibtnRightBar = null;
    target.ivHeadport = null;
    target.tvName = null;
    target.tvAgeAndAdr = null;
    target.galleyRecyclerView = null;
    target.tvEmptyGallery = null;
    target.tvDynamicCount = null;
    target.tvDynamicTitle = null;
    target.glDynamic = null;
    target.tvInner = null;
    target.tvWishWife = null;
    target.tvHobby = null;
    target.tvNickname = null;
    target.tvGener = null;
    target.tvBirth = null;
    target.tvHeight = null;
    target.tvIncome = null;
    target.tvAddress = null;
    target.tvEducation = null;
    target.tvMarryStatus = null;
    target.tvRealStatus = null;
    target.tvHadChild = null;
    target.tvWishChild = null;
    target.tvJob = null;
    target.tvBuyHouse = null;
    target.tvBuyCar = null;
    target.tvTotalBase = null;
    target.tvNativePlace = null;
    target.tvHousePlace = null;
    target.tvWeight = null;
    target.tvSmoking = null;
    target.tvDrink = null;
    target.tvConstellation = null;
    target.tvNation = null;
    target.tvMarryDate = null;
    target.scrollView = null;
    target.rlBar = null;
    target.etImpress = null;
    target.discussRecyclerView = null;
    target.tvAuthName = null;
    target.tvAuthEducation = null;
    target.tvAuthJob = null;
    target.tvAuthHouse = null;
    target.tvAuthPerson = null;
    target.tvAuthWhiteList = null;
    target.tvGallery = null;
    target.tvFans = null;
    target.tvHi = null;
    target.tvGift = null;
    target.tvSchool = null;
    target.tvEmpty = null;
    target.llInfo = null;
    target.llBottom = null;
    target.vVip = null;

    // The listeners are removed through the references kept by this binder, because the matching
    // activity fields were just set to null; this drops the anonymous listeners that hold the
    // activity.
    ibtnRightBarView.setOnClickListener(null);
    // Each kept reference is nulled right after its listener is detached, so the binder no longer
    // holds any view.
    ibtnRightBarView = null;
    tvDynamicCountView.setOnClickListener(null);
    tvDynamicCountView = null;
    tvDynamicTitleView.setOnClickListener(null);
    tvDynamicTitleView = null;
    glDynamicView.setOnClickListener(null);
    glDynamicView = null;
    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvHiView.setOnClickListener(null);
    tvHiView = null;
  }
}
