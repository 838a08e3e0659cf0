/*
 * Shows another user's profile: details, verification badges, gallery, a strip of recent post
 * images and the impressions others left, with follow, impression writing and reporting. initView
 * reads the user id from the "id" extra and starts three presenter requests, whose results arrive
 * through callbacks such as getUserInfoSuccess, getImpressSuccess and getDynamicSuccess. Reporting
 * is built on first use: a popup opens a dialog that fetches its reasons only when it has none and
 * submits the chosen one through addReport. Scrolling fades the top bar in over the header image's
 * height.
 */
package com.sellario.hunlian.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sellario.base.utils.ScreenUtil;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.GalleryAdapter;
import com.sellario.hunlian.adapter.ImpressAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.DynamicBean;
import com.sellario.hunlian.bean.ImpressBean;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.UserInfoBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.interfaces.IFollowView;
import com.sellario.hunlian.ui.mine.interfaces.IDynamicView;
import com.sellario.hunlian.ui.mine.interfaces.IImpressView;
import com.sellario.hunlian.ui.mine.interfaces.IReportView;
import com.sellario.hunlian.ui.mine.interfaces.IUserEditView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.NumberUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.HeadZoomScrollView;
import com.sellario.hunlian.widget.dialog.ReportDialog;
import com.sellario.hunlian.widget.popupwindow.ReportPopup;

import java.util.List;

/**
 * Another user's profile, opened with the user's id in the "id" extra: the profile, the gallery,
 * the latest posts, the impressions others left, follow and report.
 */
public class UserDetailActivity extends BaseActivity implements IUserEditView, IFollowView, IImpressView,
        IDynamicView, IReportView, HeadZoomScrollView.OnScrollListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.ibtn_right_bar)
    ImageButton ibtnRightBar;
    @BindView(R.id.iv_headport)
    ImageView ivHeadport;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age_and_adr)
    TextView tvAgeAndAdr;
    @BindView(R.id.galley_recyclerView)
    RecyclerView galleyRecyclerView;
    @BindView(R.id.tv_empty_gallery)
    TextView tvEmptyGallery;
    @BindView(R.id.tv_dynamic_count)
    TextView tvDynamicCount;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.gl_dynamic)
    GridLayout glDynamic;
    @BindView(R.id.tv_inner)
    TextView tvInner;
    @BindView(R.id.tv_wish_wife)
    TextView tvWishWife;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_gener)
    TextView tvGener;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_marry_status)
    TextView tvMarryStatus;
    @BindView(R.id.tv_real_status)
    TextView tvRealStatus;
    @BindView(R.id.tv_had_child)
    TextView tvHadChild;
    @BindView(R.id.tv_wish_child)
    TextView tvWishChild;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_buy_house)
    TextView tvBuyHouse;
    @BindView(R.id.tv_buy_car)
    TextView tvBuyCar;
    @BindView(R.id.tv_total_base)
    TextView tvTotalBase;
    @BindView(R.id.tv_native_place)
    TextView tvNativePlace;
    @BindView(R.id.tv_house_place)
    TextView tvHousePlace;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_smoking)
    TextView tvSmoking;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_marry_date)
    TextView tvMarryDate;
    @BindView(R.id.scrollView)
    HeadZoomScrollView scrollView;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.et_impress)
    EditText etImpress;
    @BindView(R.id.discuss_recyclerView)
    RecyclerView discussRecyclerView;
    @BindView(R.id.tv_auth_name)
    TextView tvAuthName;
    @BindView(R.id.tv_auth_education)
    TextView tvAuthEducation;
    @BindView(R.id.tv_auth_job)
    TextView tvAuthJob;
    @BindView(R.id.tv_auth_house)
    TextView tvAuthHouse;
    @BindView(R.id.tv_auth_person)
    TextView tvAuthPerson;
    @BindView(R.id.tv_auth_white_list)
    TextView tvAuthWhiteList;
    @BindView(R.id.tv_gallery)
    TextView tvGallery;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_hi)
    TextView tvHi;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.v_vip)
    View vVip;

    private MinePresenter minePresenter;
    private UserBean userBean;
    private String userId;
    /**
     * Avatar path from the loaded profile, passed on to TaDynamicActicity; it stays null until
     * getUserInfoSuccess sets it.
     */
    private String avatar;
    /**
     * Scroll distance over which the top bar goes from clear to opaque, set in initView from
     * ScreenUtil.toPx(135).
     */
    private int thumbHeight;
    private GalleryAdapter galleryAdapter;
    private ImpressAdapter impressAdapter;
    /**
     * Both are created on first use and then reused.
     */
    private ReportPopup reportPopup;
    private ReportDialog reportDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        thumbHeight = ScreenUtil.toPx(135);
        userBean = UserCache.getUser();
        userId = getIntent().getStringExtra("id");
        // One's own profile has nothing to follow, greet or report.
        boolean isMine = userBean.getId().equals(userId);
        llBottom.setVisibility(isMine ? View.GONE : View.VISIBLE);
        ibtnRightBar.setVisibility(isMine ? View.GONE : View.VISIBLE);

        galleryAdapter = new GalleryAdapter(mActivity);
        galleyRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        galleyRecyclerView.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(position -> {
        });

        impressAdapter = new ImpressAdapter(mActivity);
        discussRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        discussRecyclerView.setAdapter(impressAdapter);

        // An impression is sent with the keyboard's send action; an empty one is refused.
        etImpress.setOnEditorActionListener((v, actionId, event) -> {
            // Both the keyboard's send action and a hardware Enter key-down count; returning true
            // consumes the event, while any other action returns false and gets the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                String content = etImpress.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入印象");
                } else {
                    hideKeyboard();
                    // The field is cleared only in addSuccess, so a failed send leaves the text in
                    // place for another try.
                    minePresenter.addEvaluates(this, userBean.getToken(), userId, content);
                }
                return true;
            }
            return false;
        });
        scrollView.setOnScrollListener(this);

        minePresenter.getUserInfo(this, userBean.getToken(), userId);
        // Impressions and posts are each requested once, with the fixed arguments 1, 20 and 1, 3;
        // this screen loads no further pages.
        minePresenter.getEvaluates(this, userBean.getToken(), userId, 1, 20);
        minePresenter.getDynamic(this, userBean.getToken(), userId, 1, 3);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_right_bar:
                // The popup, and the dialog inside its callback, are made once and then reused.
                if (reportPopup == null) {
                    reportPopup = new ReportPopup(mActivity, () -> {
                        if (reportDialog == null) {
                            // The report carries the reporter's id, the reason id as text, the
                            // literal type "1" and the reported user's id; the other arguments are
                            // passed as null.
                            reportDialog = new ReportDialog(mActivity, (bean, remark) ->
                                    minePresenter.addReport(this, userBean.getToken(), userBean.getId(),
                                            bean.getId() + "", "1", userId, null, remark, null));
                        }
                        reportDialog.setType("user_report");
                        // Reasons are fetched only when the dialog has none; getReporeSuccess then
                        // fills the dialog and shows it.
                        if (reportDialog.isHadData()) {
                            reportDialog.show();
                        } else {
                            minePresenter.getReport(this, userBean.getToken());
                        }
                    });
                }
                reportPopup.showAsDropDown(ibtnRightBar, 0, 0);
                break;
            // Any of the three post-preview views opens the user's full post list.
            case R.id.tv_dynamic_count:
            case R.id.tv_dynamic_title:
            case R.id.gl_dynamic:
                Intent intent = new Intent(mActivity, TaDynamicActicity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("avatar", avatar);
                startActivity(intent);
                break;
            case R.id.tv_gallery:
                galleyRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.tv_fans:
                // The new follow state comes back in addFollowSuccess.
                minePresenter.addFollow(this, userBean.getToken(), userId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // Alpha grows linearly with the scroll offset and is clamped to 0..255: with a thumbHeight
        // of 405, t = 135 gives (int)(255 * 135 / 405) = 85, and any t of 405 or more gives 255.
        int alpha = t <= 0 ? 0 : (t >= thumbHeight ? 255 : (int) (255f * t / thumbHeight));
        rlBar.setBackgroundColor(Color.argb(alpha, 243, 81, 62));
    }

    @Override
    public void getUserInfoSuccess(UserBean bean) {
        // Results are ignored once the screen is finishing or when no user came back.
        if (isFinishing() || bean == null) return;
        avatar = bean.getAvatar();
        // A missing user_info is replaced with an empty one so the getters below can still be
        // called.
        UserInfoBean info = bean.getUser_info() == null ? new UserInfoBean() : bean.getUser_info();
        tvTitle.setText(bean.getUsername());
        tvName.setText(bean.getUsername());
        tvNickname.setText(bean.getUsername());
        // Both images load only when an avatar path exists; otherwise the image views are left
        // untouched.
        if (!TextUtils.isEmpty(avatar)) {
            GlideUtil.display(getContext(), ivThumb, "https://oss-bucket.example/" + avatar + "?x-oss-process=style/gaosi");
            GlideUtil.display_circle(ivHeadport, "https://oss-bucket.example/" + avatar + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
        }
        vVip.setVisibility(bean.getAvatar_status() == 1 ? View.VISIBLE : View.GONE);
        // Age always shows, followed by " | city" when a city exists and by the beauty score, as
        // formatted by NumberUtil.getOneSpotNumber, only when that score is above 0.
        tvAgeAndAdr.setText(info.getAge() + "岁"
                + (TextUtils.isEmpty(info.getResidential_city()) ? "" : " | " + info.getResidential_city())
                + (info.getBeauty() > 0 ? "  |  颜值" + NumberUtil.getOneSpotNumber(info.getBeauty()) + "分" : ""));

        tvGener.setText(text(info.getSex()));
        // Birth shows as year then month only when a year exists; for example, 1995 and 6 give
        // "1995年6月".
        tvBirth.setText(TextUtils.isEmpty(info.getBirth_year()) ? "" : info.getBirth_year() + "年" + text(info.getBirth_month()) + "月");
        // A stored height of "201" shows as 200cm and above; any other value gets "cm" appended.
        tvHeight.setText(TextUtils.isEmpty(info.getHeight()) ? "" : ("201".equals(info.getHeight()) ? "200cm及以上" : info.getHeight() + "cm"));
        tvWeight.setText(text(info.getWeight()));
        tvIncome.setText(text(info.getIncome()));
        tvAddress.setText(text(info.getResidential_city()));
        tvEducation.setText(text(info.getEducation()));
        tvSchool.setText(text(info.getGraduate_school()));
        tvJob.setText(text(info.getProfessional()));
        tvMarryStatus.setText(text(info.getMarital_status()));
        // The real marital status is shown in brackets after the declared one and left blank when
        // empty.
        tvRealStatus.setText(TextUtils.isEmpty(info.getReal_marital_status()) ? "" : "(" + info.getReal_marital_status() + ")");
        tvHadChild.setText(text(info.getIs_exist_child()));
        tvWishChild.setText(text(info.getIs_want_child()));
        tvBuyHouse.setText(text(info.getHousing_conditions()));
        tvBuyCar.setText(text(info.getBuycar_conditions()));
        tvNativePlace.setText(text(info.getNative_place()));
        tvHousePlace.setText(text(info.getHousehold_register()));
        tvSmoking.setText(text(info.getIs_smoking()));
        tvDrink.setText(text(info.getIs_drinking()));
        tvConstellation.setText(text(info.getConstellation()));
        tvNation.setText(text(info.getNation()));
        tvMarryDate.setText(text(info.getMarriage_time()));
        tvHobby.setText(text(info.getHobby()));
        tvWishWife.setText(text(info.getMate_choice_expectation()));
        tvInner.setText(text(info.getInner_monologue()));

        // Each badge reads as verified only for a status of exactly 1; any other value, including
        // 0, shows the not-verified text.
        tvAuthName.setText(bean.getIdcard_status() == 1 ? "实名已认证" : "实名未认证");
        tvAuthEducation.setText(bean.getEducation_status() == 1 ? "学历已认证" : "学历未认证");
        tvAuthJob.setText(bean.getWork_status() == 1 ? "工作已认证" : "工作未认证");
        tvAuthHouse.setText(bean.getProperty_status() == 1 ? "房产已认证" : "房产未认证");
        tvAuthPerson.setText(bean.getMeet_offline() == 1 ? "线下已见面" : "线下未见面");
        tvAuthWhiteList.setText(bean.getOffline_high_net_worth() == 1 ? "较高净值已认证" : "较高净值未认证");

        List<String> albums = bean.getAlbums();
        // A null album list counts as 0; that shows the empty-gallery notice and leaves the
        // adapter's earlier content as it was.
        int count = albums == null ? 0 : albums.size();
        tvGallery.setText("相册(" + count + ")");
        tvEmptyGallery.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            galleryAdapter.updateData(albums);
        }
    }

    /**
     * Maps null and empty strings to "" so that setText never receives null.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public void getUserInfoFailed() {
    }

    @Override
    public void authFailed(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void addFollowSuccess(int followStatus) {
        // Any positive status marks the button selected: 1 shows mutual follow, any other positive
        // value shows followed, and 0 or less shows follow.
        tvFans.setSelected(followStatus > 0);
        tvFans.setText(followStatus == 1 ? "互相关注" : (followStatus > 0 ? "已关注" : "关注"));
    }

    @Override
    public void getImpressSuccess(List<ImpressBean> impressBeans) {
        // A null list leaves the current impressions and the empty notice unchanged.
        if (impressBeans == null) return;
        impressAdapter.updateData(impressBeans);
        tvEmpty.setVisibility(impressBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addSuccess(ImpressBean impressBean) {
        // The input is cleared even when no bean came back; a returned impression is inserted at
        // position 0, and the empty notice is hidden.
        etImpress.setText("");
        if (impressBean != null) {
            impressAdapter.add(impressBean, 0);
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDynamicSuccess(List<DynamicBean> dynamicBeans) {
        // Old previews are removed before the null check, so a null result leaves the strip empty.
        glDynamic.removeAllViews();
        if (dynamicBeans == null) return;
        // The count shows every post that came back, including posts without images, while only
        // posts with at least one image add a square preview of their first image,
        // ScreenUtil.toPx(80) on a side.
        tvDynamicCount.setText("" + dynamicBeans.size());
        int size = ScreenUtil.toPx(80);
        for (DynamicBean bean : dynamicBeans) {
            if (bean.getImages() == null || bean.getImages().isEmpty()) continue;
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(0, 0, ScreenUtil.toPx(5), 0);
            glDynamic.addView(imageView, params);
            GlideUtil.display(mActivity, imageView, "https://img-store.example/" + bean.getImages().get(0));
        }
    }

    @Override
    public void delDynamicSuccess(String dynamicId, String commentId, String comment) {
    }

    @Override
    public void getReporeSuccess(List<ReportBean> reportBeans) {
        reportDialog.setData(reportBeans);
        // The dialog is shown only if it is not already on screen, so new reasons update an open
        // dialog in place.
        if (!reportDialog.isShowing()) {
            reportDialog.show();
        }
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showToast("提交成功");
    }

    /**
     * The remaining callbacks of the implemented interfaces are left empty on this screen.
     */
    @Override
    public void editSuccess(String value) {
    }

    @Override
    public void editFailed() {
    }

    @Override
    public void editNameSuccess() {
    }

    @Override
    public void editStateSuccess(String state) {
    }

    @Override
    public void getSomeUserInfoSuccess(UserBean userBean) {
    }

    @Override
    public void getBizTokenSuccess(String biztoken) {
    }

    @Override
    public void getResultSuccess(double result) {
    }
}
