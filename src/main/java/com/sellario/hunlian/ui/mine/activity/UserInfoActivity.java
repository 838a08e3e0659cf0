/*
 * Lets the signed-in user view and edit a dating profile form, then save it through the chat SDK,
 * object storage and MinePresenter. initView reads the cached user and config, asks the presenter
 * for the profile and registers with EventBus. getUserInfoSuccess then fills every field and
 * computes a 25-point completeness score. Picker dialogs report choices back as MessageEvents,
 * which getExitResult writes into the TextViews; where the server expects ids, it stores config
 * option ids in view tags. Saving runs in a fixed order: an optional JMessage avatar update, an
 * OSS upload, an optional JMessage nickname update, then the presenter edit, whose success closes
 * the screen.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.sellario.base.manager.ActivityManager;
import cn.sellario.base.utils.ScreenUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.UserInfoBean;
import com.sellario.hunlian.cache.DataConfigCache;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.OSSUpload;
import com.sellario.hunlian.ui.login.activity.LoginActivity;
import com.sellario.hunlian.ui.mine.interfaces.IUserEditView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.NumberUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.UserInfoResp;
import com.sellario.hunlian.widget.HeadZoomScrollView;
import com.sellario.hunlian.widget.dialog.AddressChooseDialog;
import com.sellario.hunlian.widget.dialog.BooleanChooseDialog;
import com.sellario.hunlian.widget.dialog.PhotoChooseDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IUserEditView to receive presenter results and HeadZoomScrollView.OnScrollListener to
 * fade the title bar. It is registered with EventBus from initView until onDestroy.
 */
public class UserInfoActivity extends BaseActivity implements IUserEditView, HeadZoomScrollView.OnScrollListener {

    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_hobby)
    EditText etHobby;
    @BindView(R.id.et_wish_wife)
    EditText etWishWife;
    @BindView(R.id.et_inner)
    EditText etInner;
    @BindView(R.id.iv_headport)
    ImageView ivHeadport;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_age_and_adr)
    TextView tvAgeAndAdr;
    @BindView(R.id.tv_buy_car)
    TextView tvBuyCar;
    @BindView(R.id.tv_buy_house)
    TextView tvBuyHouse;
    @BindView(R.id.tv_marry_date)
    TextView tvMarryDate;
    @BindView(R.id.tv_marry_status)
    TextView tvMarryStatus;
    @BindView(R.id.tv_had_child)
    TextView tvHadChild;
    @BindView(R.id.tv_wish_child)
    TextView tvWishChild;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.scrollView)
    HeadZoomScrollView scrollView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_smoking)
    TextView tvSmoking;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_house_place)
    TextView tvHousePlace;
    @BindView(R.id.tv_native_place)
    TextView tvNativePlace;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.tv_gener)
    TextView tvGener;
    @BindView(R.id.tv_total_base)
    TextView tvTotalBase;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.v_vip)
    View vVip;
    @BindView(R.id.tv_real_status)
    TextView tvRealStatus;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    /**
     * Created on the first avatar tap and reused on later taps.
     */
    private PhotoChooseDialog photoChooseDialog;
    /**
     * Shared by both address rows; its type is set again before each show so the result is routed
     * to the matching TextView.
     */
    private AddressChooseDialog addressChooseDialog;
    private MinePresenter minePresenter;
    /**
     * Cached logged-in user; supplies the token and id for requests and the current username used
     * to detect a nickname change.
     */
    private UserBean userBean;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque.
     */
    private int thumbHeight;
    /**
     * Profile details from the latest getUserInfoSuccess call.
     */
    private UserInfoBean userInfoBean;

    /**
     * Option lists from DataConfigCache; getExitResult maps a picked position to an option id
     * through it and leaves the row unchanged when it is null.
     */
    private ConfigBean configBean;

    /**
     * Object key returned by the OSS upload. It stays null unless a new avatar was uploaded, and
     * it is passed as the avatar in every edit request.
     */
    private String avatarUrl = null;
    /**
     * Cropped image path from the last picture selection.
     */
    private String path = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 135 converted by ScreenUtil.toPx; onScroll uses it as the full-fade distance.
        thumbHeight = ScreenUtil.toPx(135);
        userBean = UserCache.getUser();
        configBean = DataConfigCache.getConfigData();

        // When idcard_status is 1 the constellation row is locked: it is disabled and its compound
        // drawables are removed, so no indicator is drawn beside it.
        if (userBean.getIdcard_status() == 1) {
            tvConstellation.setEnabled(false);
            tvConstellation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The profile arrives asynchronously in getUserInfoSuccess, or in getUserInfoFailed on
        // error.
        minePresenter.getUserInfo(this, userBean.getToken(), userBean.getId());
        scrollView.setOnScrollListener(this);

        // OSS client setup starts on a separate thread so it does not block view creation.
        new Thread(() -> OSSUpload.getUpload().init(this)).start();
        // Paired with the unregister in onDestroy; without this registration, picker results never
        // reach getExitResult.
        EventBus.getDefault().register(this);
    }

    /**
     * Single handler for the save button, the avatar and every picker row. Most rows open a fresh
     * BooleanChooseDialog whose type string matches a key handled in getExitResult.
     */
    @OnClick({R.id.tv_right_bar, R.id.iv_headport, R.id.tv_smoking, R.id.tv_height, R.id.tv_marry_date, R.id.tv_had_child, R.id.tv_wish_child, R.id.tv_buy_house, R.id.tv_buy_car, R.id.tv_address, R.id.tv_constellation, R.id.tv_weight, R.id.tv_income, R.id.tv_education, R.id.tv_nation, R.id.tv_drink, R.id.tv_house_place, R.id.tv_native_place})
    public void onViewClicked(View view) {
        // Closes the soft keyboard before any dialog opens or a save starts.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.iv_headport:
                if (photoChooseDialog == null) {
                    photoChooseDialog = new PhotoChooseDialog(this);
                }
                // Limits the choice to one image; the chosen image comes back through
                // onActivityResult.
                photoChooseDialog.setMaxPhoto(1);
                photoChooseDialog.setType("HEADPORT_PHOTO");
                photoChooseDialog.show();
                break;
            case R.id.tv_house_place:
                if (addressChooseDialog == null) {
                    addressChooseDialog = new AddressChooseDialog(mActivity);
                }
                // The type chosen here decides whether getExitResult fills the household row or
                // the native-place row.
                addressChooseDialog.setType("house_address");
                addressChooseDialog.show();
                break;
            case R.id.tv_native_place:
                if (addressChooseDialog == null) {
                    addressChooseDialog = new AddressChooseDialog(mActivity);
                }
                addressChooseDialog.setType("native_address");
                addressChooseDialog.show();
                break;
            // A new dialog is built on each click; its type string is the same key that
            // getExitResult switches on.
            case R.id.tv_drink: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("drink");
                dialog.show();
                break;
            }
            case R.id.tv_nation: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("nation");
                dialog.show();
                break;
            }
            case R.id.tv_education: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("education");
                dialog.show();
                break;
            }
            case R.id.tv_income: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("income");
                dialog.show();
                break;
            }
            case R.id.tv_weight: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("weight");
                dialog.show();
                break;
            }
            case R.id.tv_smoking: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("smoking");
                dialog.show();
                break;
            }
            case R.id.tv_height: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("height");
                dialog.show();
                break;
            }
            case R.id.tv_marry_date: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("marry_date");
                dialog.show();
                break;
            }
            case R.id.tv_had_child: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("had_child");
                dialog.show();
                break;
            }
            case R.id.tv_wish_child: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("wish_child");
                dialog.show();
                break;
            }
            case R.id.tv_buy_house: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("buy_house");
                dialog.show();
                break;
            }
            case R.id.tv_buy_car: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("buy_car");
                dialog.show();
                break;
            }
            case R.id.tv_address: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("current_address");
                dialog.show();
                break;
            }
            case R.id.tv_constellation: {
                BooleanChooseDialog dialog = new BooleanChooseDialog(mActivity);
                dialog.setType("constellation");
                dialog.show();
                break;
            }
            // Save. The avatar view's IMAGE_TAG holds a local cropped path only when a new photo
            // was picked and not yet uploaded.
            case R.id.tv_right_bar:
                showLoading();
                if (ivHeadport.getTag(R.id.IMAGE_TAG) != null) {
                    File file = new File(ivHeadport.getTag(R.id.IMAGE_TAG).toString());
                    KLog.e(file.getPath());
                    // The chat account avatar is updated first. Only a result code of 0 leads on
                    // to the OSS upload; any other code ends loading and shows the SDK message.
                    JMessageClient.updateUserAvatar(file, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                uploadAvatar();
                            } else {
                                dismissLoading();
                                ToastUtil.showToast("更新失败/" + s);
                            }
                        }
                    });
                } else {
                    // With no new avatar, the save goes straight to the profile fields, and
                    // avatarUrl keeps whatever an earlier upload set.
                    commitOther();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Collects every form value, checks the nickname and submits. Blank text-backed fields become
     * null, while school, job and the free-text boxes become empty strings. Choice fields read the
     * view tag set by getExitResult. getUserInfoSuccess sets only text, so a choice the user did
     * not change in this session is sent as null.
     */
    private void commitOther() {
        String birth = TextUtils.isEmpty(tvBirth.getText().toString().trim()) ? null : tvBirth.getText().toString().trim();
        String native_place = TextUtils.isEmpty(tvNativePlace.getText().toString().trim()) ? null : tvNativePlace.getText().toString().trim();
        String household_register = TextUtils.isEmpty(tvHousePlace.getText().toString().trim()) ? null : tvHousePlace.getText().toString().trim();
        String y = tvHeight.getText().toString().trim();
        // Turns the height label into a number: blank gives null, the top label 200cm及以上 gives
        // 201, and 175cm gives 175. getUserInfoSuccess applies the reverse mapping.
        String height = TextUtils.isEmpty(y) ? null : ("200cm及以上".equals(y) ? "201" : y.replace("cm", ""));
        String weight = TextUtils.isEmpty(tvWeight.getText().toString().trim()) ? null : tvWeight.getText().toString().trim();
        String education = TextUtils.isEmpty(tvEducation.getText().toString().trim()) ? null : "" + tvEducation.getText().toString().trim();
        String graduate_school = TextUtils.isEmpty(etSchool.getText().toString().trim()) ? "" : "" + etSchool.getText().toString().trim();
        String professional = TextUtils.isEmpty(etJob.getText().toString().trim()) ? "" : "" + etJob.getText().toString().trim();
        String income = TextUtils.isEmpty(tvIncome.getText().toString().trim()) ? null : tvIncome.getText().toString().trim();
        // These tags are option ids stored by getExitResult. Parsing them back to int and then to
        // a string keeps the value numeric.
        String housing_conditions = tvBuyHouse.getTag() == null ? null : ("" + Integer.parseInt(tvBuyHouse.getTag().toString()));
        String buycar_conditions = tvBuyCar.getTag() == null ? null : "" + tvBuyCar.getTag();
        String location_address = TextUtils.isEmpty(tvAddress.getText().toString().trim()) ? null : tvAddress.getText().toString().trim();
        String marital_status = tvMarryStatus.getTag() == null ? null : ("" + tvMarryStatus.getTag().toString());
        String is_exist_child = tvHadChild.getTag() == null ? null : "" + tvHadChild.getTag();
        String is_want_child = tvWishChild.getTag() == null ? null : "" + tvWishChild.getTag();
        String marriage_time = tvMarryDate.getTag() == null ? null : ("" + Integer.parseInt(tvMarryDate.getTag().toString()));
        String is_smoking = tvSmoking.getTag() == null ? null : "" + tvSmoking.getTag();
        String is_drinking = tvDrink.getTag() == null ? null : "" + tvDrink.getTag();
        // Only the first three characters of the constellation label are sent.
        String constellation = TextUtils.isEmpty(tvConstellation.getText().toString().trim()) ? null : "" + tvConstellation.getText().toString().trim().substring(0, 3);
        String nation = TextUtils.isEmpty(tvNation.getText().toString().trim()) ? null : "" + tvNation.getText().toString().trim();
        String hobby = etHobby.getText().toString().trim() == null ? "" : etHobby.getText().toString().trim();
        String wish = etWishWife.getText().toString().trim() == null ? "" : etWishWife.getText().toString().trim();
        String inner = etInner.getText().toString().trim() == null ? "" : etInner.getText().toString().trim();

        String birth_year = "";
        String birth_month = "";
        // Splits the label built in getUserInfoSuccess: 1990年5月 gives year 1990 and month 5. With
        // no birth, both stay empty strings rather than null.
        if (!TextUtils.isEmpty(birth)) {
            birth_year = birth.split("年")[0];
            birth_month = birth.split("年")[1].replace("月", "");
        }
        String name = etNickname.getText().toString().trim();
        // An empty nickname stops the save and ends the loading state that the save click opened.
        if (TextUtils.isEmpty(name)) {
            dismissLoading();
            ToastUtil.showToast("请输入昵称");
            return;
        }

        // A changed nickname must first be accepted by the chat SDK; the server edits are sent
        // only from inside its callback.
        if (!name.equals(userBean.getUsername())) {
            // Final copies so the anonymous callback below can capture the birth values.
            final String finalBirth_year = birth_year;
            final String finalBirth_month = birth_month;
            UserInfo myInfo = JMessageClient.getMyInfo();
            // With no chat session, the user is sent to login and every other activity is
            // finished.
            if (myInfo == null) {
                openActivity(LoginActivity.class);
                ToastUtil.showToast("请重新登录");
                ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
                return;
            }
            myInfo.setNickname(name);
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        // Both the name edit and the full profile edit are issued. Only
                        // editSuccess, from the profile edit, closes the screen, because
                        // editNameSuccess does nothing here.
                        minePresenter.editName(UserInfoActivity.this, new UserInfoResp(userBean.getToken(), name));

                        minePresenter.edit(UserInfoActivity.this, new UserInfoResp(userBean.getToken(), avatarUrl, null, finalBirth_year, finalBirth_month, native_place, household_register, height, weight, education, graduate_school, professional, income, housing_conditions, buycar_conditions, null, location_address, marital_status, is_exist_child, is_want_child, marriage_time, is_smoking, is_drinking, constellation, nation, hobby, wish, inner, null));
                    } else {
                        dismissLoading();
                        ToastUtil.showToast("更新失败/" + s);
                    }
                    KLog.d("JM_Name", i + "/" + s);
                }
            });
        } else {
            // When the nickname is unchanged, only the profile edit is sent, with the same field
            // values as the callback path.
            minePresenter.edit(this, new UserInfoResp(userBean.getToken(), avatarUrl, null, birth_year, birth_month, native_place, household_register, height, weight, education, graduate_school, professional, income, housing_conditions, buycar_conditions, null, location_address, marital_status, is_exist_child, is_want_child, marriage_time, is_smoking, is_drinking, constellation, nation, hobby, wish, inner, null));
        }
    }

    /**
     * Uploads the cropped image to OSS under Avatar. On success the returned key goes into
     * avatarUrl and the image tag is cleared, so a repeated save does not upload the same file
     * again; commitOther then continues the save. On failure only the loading state ends.
     */
    private void uploadAvatar() {
        OSSUpload.getUpload().request("Avatar", ivHeadport.getTag(R.id.IMAGE_TAG).toString(), new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                KLog.e("---->Oss：", progress + "%");
            }

            @Override
            public void onSuccess(String requestUrl) {
                KLog.e("---->Oss：", "http://oss-bucket.example/" + requestUrl);
                avatarUrl = requestUrl;
                ivHeadport.setTag(R.id.IMAGE_TAG, null);
                commitOther();
            }

            @Override
            public void onFailure() {
                KLog.e("---->Oss：", "failed");
                dismissLoading();
            }
        });
    }

    /**
     * Fades the title bar with the vertical scroll t. Alpha is 0 at or above the top, rises
     * linearly up to thumbHeight, then stays at 255. For example, with thumbHeight 400 and t 100
     * the scale is 0.25, and alpha is 63 after truncating 63.75.
     */
    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            rlBar.setBackgroundColor(Color.argb((int) 0, 243, 81, 62));
        } else if (t > 0 && t <= thumbHeight) {
            float scale = (float) t / thumbHeight;
            float alpha = (255 * scale);
            rlBar.setBackgroundColor(Color.argb((int) alpha, 243, 81, 62));
        } else {
            rlBar.setBackgroundColor(Color.argb((int) 255, 243, 81, 62));
        }
    }

    /**
     * Receives picker results on the main thread. message selects the field, type is the text to
     * show, and position is the index that was picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent event) {
        if (event == null) return;
        String message = event.getMessage();
        if (TextUtils.isEmpty(message)) return;
        switch (message) {
            case "birth":
                tvBirth.setText(event.getType());
                break;
            // Height, income, education, constellation, nation and weight keep the raw position as
            // the tag, but commitOther sends their text, not this tag.
            case "height":
                tvHeight.setText(event.getType());
                tvHeight.setTag(event.getPosition());
                break;
            case "income":
                tvIncome.setText(event.getType());
                tvIncome.setTag(event.getPosition());
                break;
            // The address results set text only, and commitOther reads that text.
            case "current_address":
                tvAddress.setText(event.getType());
                break;
            case "education":
                tvEducation.setText(event.getType());
                tvEducation.setTag(event.getPosition());
                break;
            case "buy_car":
                // For config-backed choices, the position indexes the matching config list and
                // that entry's id becomes the tag. Position 1 in buycar_conditions stores that
                // entry's id, not 1. A missing config or an out-of-range position leaves the row
                // unchanged.
                if (configBean != null && configBean.getBuycar_conditions() != null && event.getPosition() < configBean.getBuycar_conditions().size()) {
                    int id = configBean.getBuycar_conditions().get(event.getPosition()).getId();
                    tvBuyCar.setText(event.getType());
                    tvBuyCar.setTag(id);
                }
                break;
            case "buy_house":
                if (configBean != null && configBean.getHousing_conditions() != null && event.getPosition() < configBean.getHousing_conditions().size()) {
                    int id = configBean.getHousing_conditions().get(event.getPosition()).getId();
                    tvBuyHouse.setText(event.getType());
                    tvBuyHouse.setTag(id);
                }
                break;
            case "marry_status":
                if (configBean != null && configBean.getMarital_status() != null && event.getPosition() < configBean.getMarital_status().size()) {
                    int id = configBean.getMarital_status().get(event.getPosition()).getId();
                    tvMarryStatus.setText(event.getType());
                    tvMarryStatus.setTag(id);
                }
                break;
            case "had_child":
                if (configBean != null && configBean.getIs_exist_child() != null && event.getPosition() < configBean.getIs_exist_child().size()) {
                    int id = configBean.getIs_exist_child().get(event.getPosition()).getId();
                    tvHadChild.setText(event.getType());
                    tvHadChild.setTag(id);
                }
                break;
            case "wish_child":
                if (configBean != null && configBean.getIs_want_child() != null && event.getPosition() < configBean.getIs_want_child().size()) {
                    int id = configBean.getIs_want_child().get(event.getPosition()).getId();
                    tvWishChild.setText(event.getType());
                    tvWishChild.setTag(id);
                }
                break;
            case "marry_date":
                if (configBean != null && configBean.getMarriage_time() != null && event.getPosition() < configBean.getMarriage_time().size()) {
                    int id = configBean.getMarriage_time().get(event.getPosition()).getId();
                    tvMarryDate.setText(event.getType());
                    tvMarryDate.setTag(id);
                }
                break;
            case "smoking":
                if (configBean != null && configBean.getIs_smoking() != null && event.getPosition() < configBean.getIs_smoking().size()) {
                    int id = configBean.getIs_smoking().get(event.getPosition()).getId();
                    tvSmoking.setText(event.getType());
                    tvSmoking.setTag(id);
                }
                break;
            case "drink":
                if (configBean != null && configBean.getIs_drinking() != null && event.getPosition() < configBean.getIs_drinking().size()) {
                    int id = configBean.getIs_drinking().get(event.getPosition()).getId();
                    tvDrink.setText(event.getType());
                    tvDrink.setTag(id);
                }
                break;
            case "constellation":
                tvConstellation.setText(event.getType());
                tvConstellation.setTag(event.getPosition());
                break;
            case "nation":
                tvNation.setText(event.getType());
                tvNation.setTag(event.getPosition());
                break;
            case "weight":
                tvWeight.setText(event.getType());
                tvWeight.setTag(event.getPosition());
                break;
            case "native_address":
                tvNativePlace.setText(event.getType());
                break;
            case "house_address":
                tvHousePlace.setText(event.getType());
                break;
            default:
                break;
        }
    }

    /**
     * Handles the cropped image returned by PictureSelector; only the first selected item is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideKeyboard();
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result.isEmpty()) return;
                // The cut path is the cropped file. It is shown as the round avatar and the
                // blurred header and stored in IMAGE_TAG, which the save click checks to decide
                // whether to upload.
                path = result.get(0).getCutPath();
                KLog.d(path + "");
                GlideUtil.display_circle(ivHeadport, path);
                GlideUtil.display_vague(getContext(), ivThumb, path, 20, 1);
                ivHeadport.setTag(R.id.IMAGE_TAG, path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no further events reach this activity's
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getResultSuccess(double str) {

    }

    /**
     * Last step of a successful save: ends loading, confirms and closes the screen.
     */
    @Override
    public void editSuccess(String message) {
        dismissLoading();
        ToastUtil.showToast("保存成功");
        finish();
    }

    @Override
    public void getBizTokenSuccess(String fileName) {

    }

    @Override
    public void editStateSuccess(String message) {

    }

    @Override
    public void authFailed(String url) {

    }

    @Override
    public void editNameSuccess() {

    }

    /**
     * Any failed edit ends loading and reports a network problem; the screen stays open, so the
     * user can save again.
     */
    @Override
    public void editFailed() {
        dismissLoading();
        ToastUtil.showToast("保存失败，请检查网络");
    }

    /**
     * Fills the form from the fetched profile and scores how complete it is. Each of 25 checks
     * adds one point when its field is non-empty, and most checks also clear the view when the
     * field is empty. Returns early if the activity is finishing or the bean is null.
     */
    @Override
    public void getUserInfoSuccess(UserBean bean) {
        if (isFinishing()) return;
        if (bean==null) return;
        userInfoBean = bean.getUser_info();
        if (!TextUtils.isEmpty(userInfoBean.getResidential_city())) {
            // Header line: the age, then the residential city when present, then a beauty score
            // formatted by NumberUtil.getOneSpotNumber only when it is above zero.
            tvAgeAndAdr.setText(userInfoBean.getAge() + "岁" + " | " + " " + userInfoBean.getResidential_city() + (userInfoBean.getBeauty() > 0 ? ("  |  颜值" + NumberUtil.getOneSpotNumber(userInfoBean.getBeauty()) + "分") : ""));
        } else {
            tvAgeAndAdr.setText(userInfoBean.getAge() + "岁" + (userInfoBean.getBeauty() > 0 ? ("  |  颜值" + NumberUtil.getOneSpotNumber(userInfoBean.getBeauty()) + "分") : ""));
        }

        // Loads a blurred background and a resized round head image from the stored avatar key,
        // using OSS processing parameters in the query string.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            GlideUtil.display(getContext(), ivThumb, "https://oss-bucket.example/" + userBean.getAvatar() + "?x-oss-process=style/gaosi");
            GlideUtil.display_circle(ivHeadport, "https://oss-bucket.example/" + userBean.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
        }

        // The vVip marker shows only when avatar_status is 1.
        vVip.setVisibility(bean.getAvatar_status()==1?View.VISIBLE:View.GONE);

        // each filled field counts one point towards the 25-point completeness
        double size = 0;
        if (!TextUtils.isEmpty(bean.getUsername())) {
            size += 1f;
            tvName.setText(bean.getUsername());
            etNickname.setText(bean.getUsername());
            etNickname.setSelection(etNickname.getText().toString().trim().length());
        }else {
            tvName.setText("");
            etNickname.setText("");
        }
        // Sex and birth are left as they are when empty, unlike most of the later fields.
        if (!TextUtils.isEmpty(userInfoBean.getSex())) {
            size += 1f;
            tvGener.setText(userInfoBean.getSex());
        }

        // Birth is shown as year, 年, month, 月, the format that commitOther splits when saving.
        if (!TextUtils.isEmpty(userInfoBean.getBirth_year()) && !TextUtils.isEmpty(userInfoBean.getBirth_month())) {
            size += 1f;
            tvBirth.setText(userInfoBean.getBirth_year() + "年" + userInfoBean.getBirth_month() + "月");
        }
        if (!TextUtils.isEmpty(userInfoBean.getNative_place())) {
            size += 1f;
            tvNativePlace.setText(userInfoBean.getNative_place());
        } else {
            tvNativePlace.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getHousehold_register())) {
            size += 1f;
            tvHousePlace.setText(userInfoBean.getHousehold_register());
        } else {
            tvHousePlace.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getHeight())) {
            size += 1f;
            // A stored height of 201 shows as the top label; any other value gets cm appended.
            tvHeight.setText("201".equals(userInfoBean.getHeight()) ? "200cm及以上" : userInfoBean.getHeight() + "cm");
        } else {
            tvHeight.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getWeight())) {
            size += 1f;
            tvWeight.setText(userInfoBean.getWeight());
        } else {
            tvWeight.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getEducation())) {
            size += 1f;
            tvEducation.setText(userInfoBean.getEducation());
        } else {
            tvEducation.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getGraduate_school())) {
            size += 1f;
            etSchool.setText(userInfoBean.getGraduate_school());
        } else {
            etSchool.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getProfessional())) {
            size += 1f;
            etJob.setText(userInfoBean.getProfessional());
        } else {
            etJob.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getIncome())) {
            size += 1f;
            tvIncome.setText(userInfoBean.getIncome());
        } else {
            tvIncome.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getHousing_conditions())) {
            size += 1f;
            tvBuyHouse.setText(userInfoBean.getHousing_conditions());
        } else {
            tvBuyHouse.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getBuycar_conditions())) {
            size += 1f;
            tvBuyCar.setText(userInfoBean.getBuycar_conditions());
        } else {
            tvBuyCar.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getResidential_city())) {
            size += 1f;
            tvAddress.setText(userInfoBean.getResidential_city());
        } else {
            tvAddress.setText("");
        }
        // The check result next to the marital status appears only when a status exists. Three
        // known server labels each get their own colour, and any other value falls back to a
        // fourth label.
        if (!TextUtils.isEmpty(userInfoBean.getMarital_status())) {
            size += 1f;

            if ("相符".equalsIgnoreCase(userInfoBean.getReal_marital_status())) {
                tvRealStatus.setText("(相符)");
                tvRealStatus.setTextColor(Color.parseColor("#008000"));
            } else if ("不符".equalsIgnoreCase(userInfoBean.getReal_marital_status())) {
                tvRealStatus.setText("(不符)");
                tvRealStatus.setTextColor(Color.parseColor("#F3513E"));
            } else if ("未查询".equalsIgnoreCase(userInfoBean.getReal_marital_status())) {
                tvRealStatus.setText("(未查询)");
                tvRealStatus.setTextColor(Color.parseColor("#1E90FF"));
            } else {
                tvRealStatus.setText("(未查得)");
                tvRealStatus.setTextColor(Color.parseColor("#E5B354"));
            }

            tvMarryStatus.setText(userInfoBean.getMarital_status());
        } else {
            tvMarryStatus.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getIs_exist_child())) {
            size += 1f;
            tvHadChild.setText(userInfoBean.getIs_exist_child());
        }else {
            tvHadChild.setText("");
        }

        if (!TextUtils.isEmpty(userInfoBean.getIs_want_child())) {
            size += 1f;
            tvWishChild.setText(userInfoBean.getIs_want_child());
        }else {
            tvWishChild.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getMarriage_time())) {
            size += 1f;
            tvMarryDate.setText(userInfoBean.getMarriage_time());
        }else {
            tvMarryDate.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getIs_smoking())) {
            size += 1f;
            tvSmoking.setText(userInfoBean.getIs_smoking());
        }else {
            tvSmoking.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getIs_drinking())) {
            size += 1f;
            tvDrink.setText(userInfoBean.getIs_drinking());
        }else {
            tvDrink.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getConstellation())) {
            size += 1f;
            tvConstellation.setText(userInfoBean.getConstellation());
        }else {
            tvConstellation.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getNation())) {
            size += 1f;
            tvNation.setText(userInfoBean.getNation());
        }else {
            tvNation.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getHobby())) {
            size += 1f;
            etHobby.setText(userInfoBean.getHobby());
        }else {
            etHobby.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getMate_choice_expectation())) {
            size += 1f;
            etWishWife.setText(userInfoBean.getMate_choice_expectation());
        }else {
            etWishWife.setText("");
        }
        if (!TextUtils.isEmpty(userInfoBean.getInner_monologue())) {
            size += 1f;
            etInner.setText(userInfoBean.getInner_monologue());
        }else {
            etInner.setText("");
        }
        // The bar shows the raw count of filled fields out of 25.
        progressBar.setMax(25);
        progressBar.setProgress((int) size);

        // Percentage of 25: for example, 18 filled fields give 72. A value within one point of 100
        // is shown as 100.
        double fen=((size/ 25.0)*100);

        if (100f-fen<1){
            fen=100;
        }

        // The count label is updated only when more than 3 fields are filled; otherwise the
        // layout's text stays. The count is capped at 25 for display.
        if (size>3){
            if (size>25.0){
                size=25.0;
            }

            tvTotalBase.setText("基本资料 ("+((int)size)+"/25)");
        }

        tvDegree.setText("资料完成度"+((int)fen)+"%");

        // Puts the multi-line inputs on hardware layers. Any exception is printed and ignored so
        // that filling the form still completes.
        try{
            etSchool.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            etJob.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            etHobby.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            etWishWife.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            etInner.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getSomeUserInfoSuccess(UserBean bean) {

    }

    /**
     * When the fetch fails, the cached user is rendered instead, so the form still shows whatever
     * that cached bean holds.
     */
    @Override
    public void getUserInfoFailed() {
        if (userBean!=null){
            getUserInfoSuccess(userBean);
        }
    }
}
