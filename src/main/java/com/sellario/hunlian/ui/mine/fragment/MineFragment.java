/*
 * Profile screen for the signed-in user. It draws the cached user at once, then refetches user
 * info and the gallery through MinePresenter on every resume and on pull-to-refresh, and redraws
 * from the view callbacks this fragment implements. getUserInfoSuccess is the main render path: it
 * fills the header, the info line, the tags and the authentication icons, keeps the cached
 * location city, writes the merged user back to UserCache, and pushes the nickname, id and avatar
 * status to the JMessage IM profile. One click handler opens activities or asks the presenter for
 * state toggles, face checks and ratings, and it gates most authentication steps on earlier ones.
 * The userBean and userInfoBean fields hold the state these paths share.
 */
package com.sellario.hunlian.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.sellario.base.manager.ActivityManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.UserInfoBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.date.activity.MyDateActicity;
import com.sellario.hunlian.ui.dynamic.activity.PhotoViewActivity;
import com.sellario.hunlian.ui.login.activity.LoginActivity;
import com.sellario.hunlian.ui.mine.activity.AuthEducationActivity;
import com.sellario.hunlian.ui.mine.activity.AuthHeadPortActivity;
import com.sellario.hunlian.ui.mine.activity.AuthHouseActivity;
import com.sellario.hunlian.ui.mine.activity.AuthIDCardActivity;
import com.sellario.hunlian.ui.mine.activity.AuthJobActivity;
import com.sellario.hunlian.ui.mine.activity.AuthPersonActivity;
import com.sellario.hunlian.ui.mine.activity.AuthWhiteListActivity;
import com.sellario.hunlian.ui.mine.activity.FansActivity;
import com.sellario.hunlian.ui.mine.activity.GalleryActivity;
import com.sellario.hunlian.ui.mine.activity.GiftsReceiveActivity;
import com.sellario.hunlian.ui.mine.activity.InviteActivity;
import com.sellario.hunlian.ui.mine.activity.MyDynamicActivity;
import com.sellario.hunlian.ui.mine.activity.OfficialWebActivity;
import com.sellario.hunlian.ui.mine.activity.ReadMeActivity;
import com.sellario.hunlian.ui.mine.activity.SafeCenterActivity;
import com.sellario.hunlian.ui.mine.activity.SettingActivity;
import com.sellario.hunlian.ui.mine.activity.TransactionRecordActivity;
import com.sellario.hunlian.ui.mine.activity.UserInfoActivity;
import com.sellario.hunlian.ui.mine.activity.VerifyActivity;
import com.sellario.hunlian.ui.mine.interfaces.IFaceView;
import com.sellario.hunlian.ui.mine.interfaces.IGalleryView;
import com.sellario.hunlian.ui.mine.interfaces.IUserEditView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.NumberUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.LabelsView;
import com.sellario.hunlian.widget.RoundRectImageView;

import java.util.List;

/**
 * 我的个人中心
 */

public class MineFragment extends BaseFragment implements IUserEditView, IGalleryView, IFaceView {

    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    @BindView(R.id.fl_user_info)
    FrameLayout flUserInfo;
    @BindView(R.id.rl_dynamic)
    FrameLayout rlDynamic;
    
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_verifier)
    TextView tvVerifier;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_vip)
    View vVip;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_real_headport)
    TextView tvRealHeadport;
    @BindView(R.id.iv_headport)
    RoundRectImageView ivHeadport;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.v_tag)
    LabelsView vTag;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_empty_photo)
    TextView tvEmptyPhoto;
    @BindView(R.id.gl_photo)
    GridLayout glPhoto;
    @BindView(R.id.tv_more_gallery)
    TextView tvMoreGallery;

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

    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_read_me)
    TextView tvReadMe;
    @BindView(R.id.tv_sale_center)
    TextView tvSaleCenter;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;

    /**
     * Created in initPresenter and used for every network request this screen makes, with this
     * fragment passed in as the callback view.
     */
    private MinePresenter minePresenter;

    /**
     * Current user, including the token and id that every presenter call needs. It starts as the
     * cached copy and is replaced by each non-null result of getUserInfoSuccess. Click handling
     * and resume refetches do nothing while it is null.
     */
    private UserBean userBean;
    /**
     * Nested detail object taken from userBean on each render. It may be null, and
     * getFaceRatingSuccess and editStateSuccess change it in place.
     */
    private UserInfoBean userInfoBean;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Shows whatever is cached before any request returns. getUserInfoSuccess ignores a null
        // result, so a missing cache simply leaves the layout's defaults.
        userBean = UserCache.getUser();
        getUserInfoSuccess(userBean);
        lyRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // The requests start only after a 2000 ms delay.
            lyRefresh.getLayout().postDelayed(() -> {
                // 一次更新我的页面的所有请求信息
                minePresenter.getUserInfo(this, userBean.getToken(), userBean.getId());
                minePresenter.gallery(this, userBean.getToken());

                // This closes the refresh indicator right after the two requests are sent, not
                // when their results arrive. The views update later through getUserInfoSuccess and
                // getSuccess.
                refreshLayout.finishRefresh();
            }, 2000);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads both the profile and the photo grid, so edits made in
        // the activities it opens appear without a manual refresh.
        if (userBean == null) return;
        minePresenter.getUserInfo(this, userBean.getToken(), userBean.getId());
        minePresenter.gallery(this, userBean.getToken());
    }

    @OnClick({R.id.fl_user_info, R.id.tv_status, R.id.tv_fans, R.id.rl_dynamic,
            R.id.tv_auth_name, R.id.tv_auth_education, R.id.tv_auth_job, R.id.tv_auth_house, R.id.tv_auth_person, R.id.tv_auth_white_list,
            R.id.tv_my_date, R.id.tv_gift, R.id.tv_verifier, R.id.tv_read_me, R.id.tv_sale_center, R.id.tv_more_gallery,
            R.id.tv_wallet, R.id.rl_real_headport, R.id.rl_rating, R.id.iv_headport, R.id.tv_setting, R.id.tv_invite,
            R.id.tv_official_page, R.id.tv_offline_vip})
    public void onViewClicked(View view) {
        // Every branch below reads the token or the status flags from userBean, so clicks are
        // ignored until a user is known.
        if (userBean == null) return;
        switch (view.getId()) {
            case R.id.fl_user_info: // 个人信息
                openActivity(UserInfoActivity.class);
                break;
            case R.id.tv_wallet: // 交易记录
                openActivity(TransactionRecordActivity.class);
                break;
            case R.id.tv_gift: // 礼物
                openActivity(GiftsReceiveActivity.class);
                break;
            case R.id.tv_my_date: // 约会
                openActivity(MyDateActicity.class);
                break;
            case R.id.rl_dynamic: // 动态
                openActivity(MyDynamicActivity.class);
                break;

            case R.id.tv_status: // 当前状态
                // This toggles the state. It sends 0 when the current state is "恋爱中" and 1 for any
                // other value. The new text comes back through editStateSuccess.
                minePresenter.setUserState(MineFragment.this,
                        userBean.getToken(),
                        "恋爱中".equals(userInfoBean.getEmotional_state()) ? 0 : 1);
                break;
            case R.id.tv_fans: // 粉丝
                // The "type" extra set to "fans" tells FansActivity which list to show.
                Bundle bundle = new Bundle();
                bundle.putString("type", "fans");
                openActivity(FansActivity.class, bundle);
                break;

            case R.id.tv_verifier: // 审核员
                openActivity(VerifyActivity.class);
                break;

            case R.id.rl_real_headport:
                // Starting the face count needs a completed ID-card check, which is status 1. Any
                // other value only shows a toast.
                if (userBean.getIdcard_status() == 1) { // 跳转到头像认证
                    // 开始真人认证
                    minePresenter.getFaceCount(MineFragment.this, userBean.getToken());
                } else {
                    ToastUtil.showToast("请先完成实名认证");
                }

                break;
            case R.id.rl_rating:
                // Rating needs a verified avatar (status 1) and a non-empty avatar path. An empty
                // path returns silently without a toast.
                if (userBean.getAvatar_status() != 1) {
                    ToastUtil.showToast("请先完成头像认证");
                } else {
                    if (TextUtils.isEmpty(userBean.getAvatar())) return;
                    // A new rating is requested when the server has no grade yet or the stored
                    // beauty score is exactly 0.0. For example, grade_status 1 with beauty 7.5
                    // only shows the "already rated" toast.
                    if (userBean.getGrade_status() == 0
                            || userBean.getUser_info().getBeauty() == 0.0f) {
                        // 开始颜值测试
                        minePresenter.faceRating(MineFragment.this, userBean.getToken());
                    } else {
                        ToastUtil.showToast("当前头像已评分");
                    }
                }
                break;
            case R.id.iv_headport:
                // The photo viewer gets a single image path under "strs" and starts at index 0, so
                // it shows only the current avatar.
                Bundle resultBundle = new Bundle();
                resultBundle.putString("strs", userBean.getAvatar());
                resultBundle.putInt("index", 0);
                openActivity(PhotoViewActivity.class, resultBundle);
                break;
            case R.id.tv_more_gallery: // 点击更多照片
                openActivity(GalleryActivity.class);
                break;
            case R.id.tv_sale_center:
                openActivity(SafeCenterActivity.class);
                break;
            case R.id.tv_setting:
                openActivity(SettingActivity.class);
                break;
            case R.id.tv_invite:
                openActivity(InviteActivity.class);
                break;
            case R.id.tv_read_me:
                openActivity(ReadMeActivity.class);
                break;


            case R.id.tv_auth_name: // 实名认证
                openActivity(AuthIDCardActivity.class);
                break;
            case R.id.tv_auth_education: // 学历认证
                // Education, job and house authentication all require the ID-card check first.
                // Person authentication also needs avatar status 1, and the white list needs
                // property status 1, so the checks form a chain that starts at the real-name step.
                if (userBean.getIdcard_status() == 1) {
                    openActivity(AuthEducationActivity.class);
                } else {
                    ToastUtil.showToast("请先完成实名认证");
                }
                break;
            case R.id.tv_auth_job: // 职业认证
                if (userBean.getIdcard_status() == 1) {
                    openActivity(AuthJobActivity.class);
                } else {
                    ToastUtil.showToast("请先完成实名认证");
                }
                break;
            case R.id.tv_auth_house: // 房产认证
                if (userBean.getIdcard_status() == 1) {
                    openActivity(AuthHouseActivity.class);
                } else {
                    ToastUtil.showToast("请先完成实名认证");
                }
                break;
            case R.id.tv_auth_person: // 真人认证
                if (userBean.getIdcard_status() == 1) {
                    if (userBean.getAvatar_status() == 1) {
                        openActivity(AuthPersonActivity.class);
                    } else {
                        ToastUtil.showToast("请先完成头像认证");
                    }
                } else {
                    ToastUtil.showToast("请先完成实名认证");
                }
                break;
            case R.id.tv_auth_white_list: // 白名单认证  高净值认证
                if (userBean.getIdcard_status() == 1) {
                    if (userBean.getProperty_status() == 1) { // 完成了房产认证才能进行白名单认证
                        openActivity(AuthWhiteListActivity.class);
                    } else {
                        ToastUtil.showToast("请先完成房产认证");
                    }
                } else {
                    ToastUtil.showToast("请先完成实名认证");
                }
                break;

            case R.id.tv_official_page:
                // This case and the offline-VIP case open the same web activity and differ only in
                // the "title" extra they pass.
                Bundle city_bundle = new Bundle();
                city_bundle.putString("title", "官网主页");
                openActivity(OfficialWebActivity.class, city_bundle);
                break;
            case R.id.tv_offline_vip:
                Bundle remote_ban = new Bundle();
                remote_ban.putString("title", "线下VIP");
                openActivity(OfficialWebActivity.class, remote_ban);
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean data) {
        if (data != null) {
            this.userBean = data;
            // The avatar path is appended to a fixed image host, and the OSS processing query
            // auto-orients the image, fits it to width 300 and converts it to PNG.
            GlideUtil.display(mActivity, ivHeadport,
                    "https://oss.example/" + data.getAvatar()
                            + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
            // 名字
            if (!TextUtils.isEmpty(data.getUsername()) & tvName != null) {
                tvName.setText(data.getUsername());
            }
            // The reviewer badge appears only when is_admin is 1. The same view is also a click
            // target that opens the review screen.
            tvVerifier.setVisibility(data.getIs_admin() == 1 ? View.VISIBLE : View.GONE); // 审核员标志

            // 头像认证
            tvRealHeadport.setText(data.getAvatar_status() == 1 ? "已认证" : "未认证");
            // 颜值评分
            tvRating.setText(data.getGrade_status() == 0 ? "未评分" : "已评分");

            // This is reassigned even when null, so the block below is skipped and the previous
            // values stay on screen for a user with no detail object.
            userInfoBean = data.getUser_info();

            vVip.setVisibility(data.getAvatar_status() == 1 ? View.VISIBLE : View.GONE);
            if (userInfoBean != null) {
                // The info line is built as "city | age | education | profession | score". For
                // example, city "Shanghai", age 28, education "Master" and profession
                // "Engineering" give "Shanghai | 28 | Master | Engin···". A city is added only
                // when it is non-empty, and the age is always added.
                String temp = "";
                // 地区
                if (!TextUtils.isEmpty(userInfoBean.getResidential_city())) {
                    temp = userInfoBean.getResidential_city();
                }
                // 年龄
                if (TextUtils.isEmpty(temp)) {
                    temp += userInfoBean.getAge();
                } else {
                    temp += " | " + userInfoBean.getAge();
                }
                // 学历
                if (!TextUtils.isEmpty(userInfoBean.getEducation())) {
                    if (TextUtils.isEmpty(temp)) {
                        temp = userInfoBean.getEducation();
                    } else {
                        temp += " | " + userInfoBean.getEducation();
                    }
                }
                // 职业
                if (!TextUtils.isEmpty(userInfoBean.getProfessional())) {
                    if (TextUtils.isEmpty(temp)) {
                        temp = userInfoBean.getProfessional();
                    } else {
                        temp += " | ";
                        // A profession longer than five characters is cut to its first five and
                        // followed by "···" so the line stays short. A profession that starts the
                        // line is not shortened.
                        if (userInfoBean.getProfessional().length() > 5) {
                            temp += userInfoBean.getProfessional().substring(0, 5) + "···";
                        } else {
                            temp += userInfoBean.getProfessional();
                        }
                    }
                }
                // 颜值分数
                if (userInfoBean.getBeauty() > 0) {
                    // The score is added only when it is positive, so an unrated user (beauty 0)
                    // shows no score segment.
                    temp += " | " + NumberUtil.getOneSpotNumber(userInfoBean.getBeauty()) + "分";
                }
                tvInfo.setText(temp);
                tvSignature.setText(TextUtils.isEmpty(userInfoBean.getMate_choice_expectation()) ? "什么也没留下"
                        : userInfoBean.getMate_choice_expectation());
                // The tags are passed as one comma-separated string: the first three characters of
                // the constellation, then the height with "cm", then the income. An empty
                // constellation gives an empty label string, even if the height and income are
                // known.
                vTag.setLabels(TextUtils.isEmpty(userInfoBean.getConstellation()) ? ""
                        : userInfoBean.getConstellation().substring(0, 3) + "," + userInfoBean.getHeight() +
                        "cm," + userInfoBean.getIncome());
                // The "in love" marker uses INVISIBLE rather than GONE, so it keeps its space in
                // the layout when hidden.
                tvState.setVisibility("恋爱中".equals(userInfoBean.getEmotional_state()) ? View.VISIBLE : View.INVISIBLE);
                tvStatus.setText(userInfoBean.getEmotional_state());

                // 认证状况的更新
                tvAuthName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(
                        data.getIdcard_status() == 1 ? R.drawable.ic_auth_name : R.drawable.ic_unauth_name), null, null);
                // Each authentication icon is the top drawable of its label. The "authed" or
                // "unauthed" variant is chosen by the matching status field being exactly 1.
                tvAuthEducation.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(
                        data.getEducation_status() == 1 ? R.drawable.ic_auth_education : R.drawable.ic_unauth_education), null, null);
                tvAuthJob.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(
                        data.getWork_status() == 1 ? R.drawable.ic_auth_job : R.drawable.ic_unauth_job), null, null);
                tvAuthHouse.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(
                        data.getProperty_status() == 1 ? R.drawable.ic_auth_house : R.drawable.ic_unauth_house), null, null);
                tvAuthPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(
                        data.getMeet_offline() == 1 ? R.drawable.ico_face_h : R.drawable.ico_face_n), null, null);
                tvAuthWhiteList.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(
                        data.getOffline_high_net_worth() == 1 ? R.drawable.ico_value_h : R.drawable.ico_value_n), null, null);

            }

            // 保留本地缓存中的定位城市
            UserBean cachedUser = UserCache.getUser();
            // The server copy does not carry the locally detected location city. It is copied from
            // the cache before putUserInfo overwrites that cache, so the order of these two steps
            // matters.
            if (userBean.getUser_info() != null && cachedUser != null && cachedUser.getUser_info() != null) {
                userBean.getUser_info().setLocation_city(cachedUser.getUser_info().getLocation_city());
            }
            // 存储到本地
            UserCache.putUserInfo(userBean);
            // 同步昵称、ID和头像认证状态到IM
            UserInfo jmUser = JMessageClient.getMyInfo();
            // With no IM login, the user is sent to the login screen and every other activity is
            // finished. The profile has already been cached above, and the IM update below is
            // skipped.
            if (jmUser == null) {
                ToastUtil.showToast("登录信息已失效，请重新登录");
                openActivity(LoginActivity.class);
                ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
                return;
            }
            // The IM signature field carries the app user id, and avatar_status goes into the user
            // extras as a string, so other clients can read both from the IM profile.
            jmUser.setNickname(data.getUsername());
            jmUser.setSignature(data.getId());
            jmUser.setUserExtras("avatar_status", data.getAvatar_status() + "");
            // All fields are uploaded in one call. The result is only logged, where response code
            // 0 means success, and a failure does not change the screen.
            JMessageClient.updateMyInfo(UserInfo.Field.all, jmUser, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    KLog.d("JM_Name", responseCode + "/" + responseMessage);
                    if (0 == responseCode) {
                        KLog.d("用户昵称/ID上传成功");
                    } else {
                        KLog.d(responseMessage);
                    }
                }
            });
        }
    }

    @Override
    public void getUserInfoFailed() {
        // On a failed fetch the screen falls back to the cache. userBean is overwritten even when
        // the cache is empty, which turns off the click handler and the resume refetch until a
        // user is set again.
        userBean = UserCache.getUser();
        if (userBean != null) {
            getUserInfoSuccess(userBean);
        }
    }

    @Override
    public void editSuccess(String message) {

    }

    @Override
    public void editStateSuccess(String status) {
        // The presenter returns the new state text. It is written into userInfoBean as well as the
        // views, so the next toggle click decides from the updated value.
        tvState.setVisibility("恋爱中".equals(status) ? View.VISIBLE : View.INVISIBLE);
        tvStatus.setText(status);
        userInfoBean.setEmotional_state(status);
    }

    @Override
    public void editFailed() {

    }

    @Override
    public void editNameSuccess() {

    }

    @Override
    public void uploadSuccess(String url) {

    }

    @Override
    public void getSomeUserInfoSuccess(UserBean data) {

    }

    @Override
    public void getSuccess(List<String> data) {
        // Views bound by ButterKnife are null once this fragment's view is gone, so a late gallery
        // result is dropped.
        if (tvEmptyPhoto == null) return;
        // The grid is cleared first so that repeated refreshes replace the photos instead of
        // adding to them.
        glPhoto.removeAllViews();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Each photo gets its own inflated item. Passing no parent means the item takes
                // the grid's default layout params when it is added.
                View photoItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_photos, null);
                ImageView iv_photo = photoItemView.findViewById(R.id.iv_letter_photo);
                // Thumbnails use the same host and OSS processing as the avatar, but resized to
                // width 120.
                GlideUtil.display(getContext(), iv_photo, "https://oss.example/" + data.get(i)
                        + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
                glPhoto.addView(photoItemView);
            }
            tvEmptyPhoto.setVisibility(View.GONE);
        } else {
            tvEmptyPhoto.setVisibility(View.VISIBLE);
        }
    }

    // 刷新个人信息
    public void updateUnserInfo() {
        // Only the profile is refetched here, not the gallery, and it needs userBean to be set.
        minePresenter.getUserInfo(this, userBean.getToken(), userBean.getId());
    }

    @Override
    public void authFailed(String message) {

    }

    @Override
    public void canCompare() {
        // A face-check callback that only opens the head-portrait authentication screen.
        openActivity(AuthHeadPortActivity.class);
    }

    @Override
    public void getBizTokenSuccess(String data) {

    }

    @Override
    public void getResultSuccess(double data) {

    }

    @Override
    public void getFaceRatingSuccess(float beauty) {
        // 重新设置个人信息描述：因为评分会影响
        if (userInfoBean != null) {
            // This rebuilds the same info line as getUserInfoSuccess, but it takes the score from
            // the rating result, not the stored value.
            String temp = "";
            // 地区
            if (!TextUtils.isEmpty(userInfoBean.getResidential_city())) {
                temp = userInfoBean.getResidential_city();
            }
            // 年龄
            if (TextUtils.isEmpty(temp)) {
                temp += userInfoBean.getAge();
            } else {
                temp += " | " + userInfoBean.getAge();
            }
            // 学历
            if (!TextUtils.isEmpty(userInfoBean.getEducation())) {
                if (TextUtils.isEmpty(temp)) {
                    temp = userInfoBean.getEducation();
                } else {
                    temp += " | " + userInfoBean.getEducation();
                }
            }
            // 职业
            if (!TextUtils.isEmpty(userInfoBean.getProfessional())) {
                if (TextUtils.isEmpty(temp)) {
                    temp = userInfoBean.getProfessional();
                } else {
                    temp += " | ";
                    if (userInfoBean.getProfessional().length() > 5) {
                        temp += userInfoBean.getProfessional().substring(0, 5) + "···";
                    } else {
                        temp += userInfoBean.getProfessional();
                    }
                }
            }
            // Unlike the main render, this appends the score even when it is 0.
            temp += " | " + NumberUtil.getOneSpotNumber(beauty) + "分";
            tvInfo.setText(temp);
        }
        ToastUtil.showToast("评分完成");
        if (userInfoBean != null) {
            // The new score is stored before the label is set, so "not rated" appears only when
            // the returned beauty is 0.
            userInfoBean.setBeauty(beauty);
            tvRating.setText(userInfoBean.getBeauty() == 0 ? "未评分" : "已评分");
        }
        // The updated detail object is written back into userBean and the cache, so a later render
        // or app restart shows the score before the server is asked again.
        userBean.setUser_info(userInfoBean);
        UserCache.putUserInfo(userBean);
    }

}
