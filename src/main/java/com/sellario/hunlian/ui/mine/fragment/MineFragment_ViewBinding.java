/*
 * Connects MineFragment to its inflated view. The constructor assigns 29 view fields by id and
 * attaches 24 debounced click listeners: 18 on views that are also fields and 6 on views that are
 * not. Every listener forwards to the fragment's single onViewClicked, which must branch on the
 * clicked view's id. unbind reverses all of it by nulling the fields, detaching each listener and
 * dropping the held views, and a binding may be unbound only once.
 */
package com.sellario.hunlian.ui.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.widget.LabelsView;
import com.sellario.hunlian.widget.RoundRectImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; the constructor sets it and unbind nulls it, and unbind also uses it
   * to detect a repeat call.
   */
  private MineFragment target;

  /**
   * References to the 18 clickable views that also back a field, kept here only so unbind can
   * clear their listeners.
   */
  private View flUserInfoView;
  private View rlDynamicView;
  private View tvStatusView;
  private View tvVerifierView;
  private View ivHeadportView;
  private View tvFansView;
  private View tvMoreGalleryView;
  private View tvAuthNameView;
  private View tvAuthEducationView;
  private View tvAuthJobView;
  private View tvAuthHouseView;
  private View tvAuthPersonView;
  private View tvAuthWhiteListView;
  private View tvInviteView;
  private View tvReadMeView;
  private View tvSaleCenterView;
  private View tvSettingView;
  private View tvWalletView;
  /**
   * Click-only views with no fragment field; the numbers 18 to 23 continue the order of click
   * bindings after the 18 named ones, counted from 0.
   */
  private View view18Click;
  private View view19Click;
  private View view20Click;
  private View view21Click;
  private View view22Click;
  private View view23Click;

  /**
   * Only the two-argument form exists: a fragment has no window of its own, so the caller must
   * pass the root view to search.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with this description in the message,
    // if the id is missing or the view is not a SmartRefreshLayout.
    target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
    // Views that are both fields and click sources are found untyped first, so the same instance
    // can be cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.fl_user_info, "field 'flUserInfo' and method 'onViewClicked'");
    target.flUserInfo = Utils.castView(view, R.id.fl_user_info, "field 'flUserInfo'", FrameLayout.class);
    flUserInfoView = view;
    // ButterKnife's debouncing shares one flag across its listeners, so a second tap on any bound
    // view before the main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dynamic, "field 'rlDynamic' and method 'onViewClicked'");
    // The view at rl_dynamic must be a FrameLayout or a subclass of one, or castView throws.
    target.rlDynamic = Utils.castView(view, R.id.rl_dynamic, "field 'rlDynamic'", FrameLayout.class);
    rlDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStatus and tvVerifier are texts the user can tap; their clicks also go to onViewClicked
    // and are told apart only by id.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verifier, "field 'tvVerifier' and method 'onViewClicked'");
    target.tvVerifier = Utils.castView(view, R.id.tv_verifier, "field 'tvVerifier'", TextView.class);
    tvVerifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields get no listener, so taps on them never reach onViewClicked.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // vVip is typed as a plain View, so any view type in the layout satisfies it.
    target.vVip = Utils.findRequiredViewAsType(source, R.id.v_vip, "field 'vVip'", View.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvRealHeadport = Utils.findRequiredViewAsType(source, R.id.tv_real_headport, "field 'tvRealHeadport'", TextView.class);
    // ivHeadport must be the app's RoundRectImageView; a plain ImageView here would fail the cast.
    view = Utils.findRequiredView(source, R.id.iv_headport, "field 'ivHeadport' and method 'onViewClicked'");
    target.ivHeadport = Utils.castView(view, R.id.iv_headport, "field 'ivHeadport'", RoundRectImageView.class);
    ivHeadportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // vTag and glPhoto are bound as the app's LabelsView and a GridLayout, so the layout must use
    // those types or subclasses of them.
    target.vTag = Utils.findRequiredViewAsType(source, R.id.v_tag, "field 'vTag'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyPhoto = Utils.findRequiredViewAsType(source, R.id.tv_empty_photo, "field 'tvEmptyPhoto'", TextView.class);
    target.glPhoto = Utils.findRequiredViewAsType(source, R.id.gl_photo, "field 'glPhoto'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_gallery, "field 'tvMoreGallery' and method 'onViewClicked'");
    target.tvMoreGallery = Utils.castView(view, R.id.tv_more_gallery, "field 'tvMoreGallery'", TextView.class);
    tvMoreGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six tv_auth_* rows that follow each get their own field and listener, and the same
    // onViewClicked handles all of them.
    view = Utils.findRequiredView(source, R.id.tv_auth_name, "field 'tvAuthName' and method 'onViewClicked'");
    target.tvAuthName = Utils.castView(view, R.id.tv_auth_name, "field 'tvAuthName'", TextView.class);
    tvAuthNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_education, "field 'tvAuthEducation' and method 'onViewClicked'");
    target.tvAuthEducation = Utils.castView(view, R.id.tv_auth_education, "field 'tvAuthEducation'", TextView.class);
    tvAuthEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_job, "field 'tvAuthJob' and method 'onViewClicked'");
    target.tvAuthJob = Utils.castView(view, R.id.tv_auth_job, "field 'tvAuthJob'", TextView.class);
    tvAuthJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_house, "field 'tvAuthHouse' and method 'onViewClicked'");
    target.tvAuthHouse = Utils.castView(view, R.id.tv_auth_house, "field 'tvAuthHouse'", TextView.class);
    tvAuthHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_auth_person and tv_auth_white_list, like the other auth rows, must be TextViews in the
    // layout or castView throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tv_auth_person, "field 'tvAuthPerson' and method 'onViewClicked'");
    target.tvAuthPerson = Utils.castView(view, R.id.tv_auth_person, "field 'tvAuthPerson'", TextView.class);
    tvAuthPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_white_list, "field 'tvAuthWhiteList' and method 'onViewClicked'");
    target.tvAuthWhiteList = Utils.castView(view, R.id.tv_auth_white_list, "field 'tvAuthWhiteList'", TextView.class);
    tvAuthWhiteListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_me, "field 'tvReadMe' and method 'onViewClicked'");
    target.tvReadMe = Utils.castView(view, R.id.tv_read_me, "field 'tvReadMe'", TextView.class);
    tvReadMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each quoted description names both the field and the method, so a lookup failure shows which
    // binding needs the view.
    view = Utils.findRequiredView(source, R.id.tv_sale_center, "field 'tvSaleCenter' and method 'onViewClicked'");
    target.tvSaleCenter = Utils.castView(view, R.id.tv_sale_center, "field 'tvSaleCenter'", TextView.class);
    tvSaleCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWallet is the last of the 18 views that are both fields and click sources; unbind clears
    // its reference along with the others.
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views carry only a click binding; the fragment keeps no field for
    // tv_my_date, tv_gift, rl_real_headport, rl_rating, tv_official_page or tv_offline_vip.
    view = Utils.findRequiredView(source, R.id.tv_my_date, "method 'onViewClicked'");
    view18Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each click-only view is stored before its listener is set, so unbind can find it again;
    // nothing else in the binding holds it.
    view = Utils.findRequiredView(source, R.id.tv_gift, "method 'onViewClicked'");
    view19Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_real_headport and rl_rating are click targets with ids separate from the tv_real_headport
    // and tv_rating text fields bound above.
    view = Utils.findRequiredView(source, R.id.rl_real_headport, "method 'onViewClicked'");
    view20Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rating, "method 'onViewClicked'");
    view21Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_official_page, "method 'onViewClicked'");
    view22Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_vip, "method 'onViewClicked'");
    view23Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run after the constructor and at most once; a cleared binding cannot be reused.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call fails at the null check.
    this.target = null;

    // Nulling the 29 fields releases the fragment's hold on its views; the fields are usable again
    // only after a new binding.
    target.lyRefresh = null;
    target.flUserInfo = null;
    target.rlDynamic = null;
    target.tvStatus = null;
    target.tvVerifier = null;
    target.tvName = null;
    target.vVip = null;
    target.tvRating = null;
    target.tvRealHeadport = null;
    target.ivHeadport = null;
    target.tvInfo = null;
    target.tvSignature = null;
    target.tvState = null;
    target.vTag = null;
    target.tvFans = null;
    target.tvEmptyPhoto = null;
    target.glPhoto = null;
    target.tvMoreGallery = null;
    target.tvAuthName = null;
    target.tvAuthEducation = null;
    target.tvAuthJob = null;
    target.tvAuthHouse = null;
    target.tvAuthPerson = null;
    target.tvAuthWhiteList = null;
    target.tvInvite = null;
    target.tvReadMe = null;
    target.tvSaleCenter = null;
    target.tvSetting = null;
    target.tvWallet = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the fragment as target.
    flUserInfoView.setOnClickListener(null);
    flUserInfoView = null;
    rlDynamicView.setOnClickListener(null);
    rlDynamicView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvVerifierView.setOnClickListener(null);
    tvVerifierView = null;
    ivHeadportView.setOnClickListener(null);
    ivHeadportView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvMoreGalleryView.setOnClickListener(null);
    tvMoreGalleryView = null;
    tvAuthNameView.setOnClickListener(null);
    tvAuthNameView = null;
    tvAuthEducationView.setOnClickListener(null);
    tvAuthEducationView = null;
    tvAuthJobView.setOnClickListener(null);
    tvAuthJobView = null;
    tvAuthHouseView.setOnClickListener(null);
    tvAuthHouseView = null;
    tvAuthPersonView.setOnClickListener(null);
    tvAuthPersonView = null;
    tvAuthWhiteListView.setOnClickListener(null);
    tvAuthWhiteListView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvReadMeView.setOnClickListener(null);
    tvReadMeView = null;
    tvSaleCenterView.setOnClickListener(null);
    tvSaleCenterView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    // The six click-only views are released last, in the same order they were bound.
    view18Click.setOnClickListener(null);
    view18Click = null;
    view19Click.setOnClickListener(null);
    view19Click = null;
    view20Click.setOnClickListener(null);
    view20Click = null;
    view21Click.setOnClickListener(null);
    view21Click = null;
    view22Click.setOnClickListener(null);
    view22Click = null;
    view23Click.setOnClickListener(null);
    view23Click = null;
  }
}
