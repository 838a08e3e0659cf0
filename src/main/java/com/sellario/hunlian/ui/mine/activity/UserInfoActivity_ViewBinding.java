package com.sellario.hunlian.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.HeadZoomScrollView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View headportView;

  private View heightView;

  private View incomeView;

  private View addressView;

  private View educationView;

  private View hadChildView;

  private View wishChildView;

  private View buyHouseView;

  private View buyCarView;

  private View nativePlaceView;

  private View housePlaceView;

  private View weightView;

  private View smokingView;

  private View drinkView;

  private View constellationView;

  private View nationView;

  private View marryDateView;

  private View rightBarView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_headport, "field 'ivHeadport' and method 'onViewClicked'");
    target.ivHeadport = Utils.castView(view, R.id.iv_headport, "field 'ivHeadport'", ImageView.class);
    headportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvAgeAndAdr = Utils.findRequiredViewAsType(source, R.id.tv_age_and_adr, "field 'tvAgeAndAdr'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvGener = Utils.findRequiredViewAsType(source, R.id.tv_gener, "field 'tvGener'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMarryStatus = Utils.findRequiredViewAsType(source, R.id.tv_marry_status, "field 'tvMarryStatus'", TextView.class);
    target.tvRealStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_status, "field 'tvRealStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_had_child, "field 'tvHadChild' and method 'onViewClicked'");
    target.tvHadChild = Utils.castView(view, R.id.tv_had_child, "field 'tvHadChild'", TextView.class);
    hadChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wish_child, "field 'tvWishChild' and method 'onViewClicked'");
    target.tvWishChild = Utils.castView(view, R.id.tv_wish_child, "field 'tvWishChild'", TextView.class);
    wishChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_house, "field 'tvBuyHouse' and method 'onViewClicked'");
    target.tvBuyHouse = Utils.castView(view, R.id.tv_buy_house, "field 'tvBuyHouse'", TextView.class);
    buyHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_car, "field 'tvBuyCar' and method 'onViewClicked'");
    target.tvBuyCar = Utils.castView(view, R.id.tv_buy_car, "field 'tvBuyCar'", TextView.class);
    buyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_native_place, "field 'tvNativePlace' and method 'onViewClicked'");
    target.tvNativePlace = Utils.castView(view, R.id.tv_native_place, "field 'tvNativePlace'", TextView.class);
    nativePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_place, "field 'tvHousePlace' and method 'onViewClicked'");
    target.tvHousePlace = Utils.castView(view, R.id.tv_house_place, "field 'tvHousePlace'", TextView.class);
    housePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smoking, "field 'tvSmoking' and method 'onViewClicked'");
    target.tvSmoking = Utils.castView(view, R.id.tv_smoking, "field 'tvSmoking'", TextView.class);
    smokingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drink, "field 'tvDrink' and method 'onViewClicked'");
    target.tvDrink = Utils.castView(view, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    drinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalBase = Utils.findRequiredViewAsType(source, R.id.tv_total_base, "field 'tvTotalBase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    constellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'tvNation' and method 'onViewClicked'");
    target.tvNation = Utils.castView(view, R.id.tv_nation, "field 'tvNation'", TextView.class);
    nationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marry_date, "field 'tvMarryDate' and method 'onViewClicked'");
    target.tvMarryDate = Utils.castView(view, R.id.tv_marry_date, "field 'tvMarryDate'", TextView.class);
    marryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etHobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'etHobby'", EditText.class);
    target.etWishWife = Utils.findRequiredViewAsType(source, R.id.et_wish_wife, "field 'etWishWife'", EditText.class);
    target.etInner = Utils.findRequiredViewAsType(source, R.id.et_inner, "field 'etInner'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HeadZoomScrollView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.vVip = Utils.findRequiredView(source, R.id.v_vip, "field 'vVip'");
    view = Utils.findRequiredView(source, R.id.tv_right_bar, "method 'onViewClicked'");
    rightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadport = null;
    target.tvName = null;
    target.ivThumb = null;
    target.tvAgeAndAdr = null;
    target.progressBar = null;
    target.tvDegree = null;
    target.etNickname = null;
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
    target.tvBuyHouse = null;
    target.tvBuyCar = null;
    target.tvNativePlace = null;
    target.tvHousePlace = null;
    target.tvWeight = null;
    target.tvSmoking = null;
    target.tvDrink = null;
    target.tvTotalBase = null;
    target.tvConstellation = null;
    target.tvNation = null;
    target.tvMarryDate = null;
    target.etHobby = null;
    target.etWishWife = null;
    target.etInner = null;
    target.scrollView = null;
    target.rlBar = null;
    target.etSchool = null;
    target.etJob = null;
    target.vVip = null;

    headportView.setOnClickListener(null);
    headportView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    hadChildView.setOnClickListener(null);
    hadChildView = null;
    wishChildView.setOnClickListener(null);
    wishChildView = null;
    buyHouseView.setOnClickListener(null);
    buyHouseView = null;
    buyCarView.setOnClickListener(null);
    buyCarView = null;
    nativePlaceView.setOnClickListener(null);
    nativePlaceView = null;
    housePlaceView.setOnClickListener(null);
    housePlaceView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    smokingView.setOnClickListener(null);
    smokingView = null;
    drinkView.setOnClickListener(null);
    drinkView = null;
    constellationView.setOnClickListener(null);
    constellationView = null;
    nationView.setOnClickListener(null);
    nationView = null;
    marryDateView.setOnClickListener(null);
    marryDateView = null;
    rightBarView.setOnClickListener(null);
    rightBarView = null;
  }
}
