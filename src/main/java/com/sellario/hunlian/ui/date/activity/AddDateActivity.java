/*
 * Screen for publishing a date: it collects the wanted partner sex, title, description, scene,
 * time, fee and transport-subsidy choices, a list of users to hide from, and up to three pictures,
 * then sends them through DatePresenter.addAppointment. Views arrive through the @BindView fields
 * and clicks reach onViewClicked; the publish button calls addAppoint(null), which validates the
 * form and either posts at once or first uploads each picture that has a local path but no URL.
 * Each finished upload stores its URL on its adapter item and, once no picture lacks a URL, calls
 * addAppoint again with the comma-joined URLs. The picture grid keeps a null item as the
 * add-picture slot, which the click, delete and gallery-result handlers keep in step. On success
 * postSuccess broadcasts a refresh event and closes the screen.
 */
package com.sellario.hunlian.ui.date.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.AddDatePictureAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.FileBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.OSSUpload;
import com.sellario.hunlian.ui.date.interfaces.IAddAppointmentView;
import com.sellario.hunlian.ui.date.presenter.DatePresenter;
import com.sellario.hunlian.utils.FileChooseUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.AddAppointmentResp;
import com.sellario.hunlian.widget.dialog.DateApplyChooseDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布约会
 */
public class AddDateActivity extends BaseActivity implements IAddAppointmentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.ibtn_right_bar)
    ImageButton ibtnRightBar;
    @BindView(R.id.rl_bar)
    LinearLayout rlBar;
    //性别
    @BindView(R.id.tv_girl)
    CheckBox tvGirl;
    @BindView(R.id.tv_boy)
    CheckBox tvBoy;
    @BindView(R.id.et_title)//标题
            EditText etTitle;
    @BindView(R.id.et_desc)//描述
            EditText etDesc;

    @BindView(R.id.rb_dinner)
    RadioButton rbDinner;//约拍
    @BindView(R.id.rb_coffee)
    RadioButton rbCoffee;//餐饮
    @BindView(R.id.et_other)
    EditText etOther;//其他

    @BindView(R.id.tv_date_time)
    TextView tvDateTime;//约会时间
    @BindView(R.id.et_address)
    TextView etAddress;//地址

    @BindView(R.id.rb_mine)
    RadioButton rbMine;//我请
    @BindView(R.id.rb_aa)
    RadioButton rbAa;//AA制
    @BindView(R.id.rb_youpay)
    RadioButton rbYoupay;//你请
    @BindView(R.id.rg_fee)
    RadioGroup rgFee;//费用情况
    @BindView(R.id.tv_hide)
    TextView tvHide;//隐藏某些人
    @BindView(R.id.tv_rule)//规则说明
    TextView tvRule;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds FileBean items for the picture grid; a null item is the add-picture slot, and the
     * other items carry a local path and, after upload, a URL.
     */
    private AddDatePictureAdapter pictureAdapter;//图片适配器

    private DatePresenter datePresenter;
    /**
     * Read from the cache when the activity is constructed; initView closes the screen if it or
     * its user info is null, and addAppoint takes the token from it.
     */
    private UserBean userBean = UserCache.getUser();
    /**
     * Created on the first tap of the time field and reused for later taps.
     */
    private DateApplyChooseDialog dateTimeChooseDialog;
    //隐藏某些人
    private String hideObj;
    private String city;

    @BindView(R.id.rb_trans_mine)
    RadioButton rbTransMine;
    @BindView(R.id.rb_trans_no)
    RadioButton rbTransNo;
    @BindView(R.id.rb_trans_your)
    RadioButton rbTransYour;
    @BindView(R.id.rg_trans)
    RadioGroup rgTrans;
    @BindView(R.id.fl_amount)
    FrameLayout flAmount;
    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    protected void initPresenter() {
        datePresenter = new DatePresenter();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("发起约会");
        tvRightBar.setText("发布");
        city = getIntent().getStringExtra("city");
        // Without a cached user there is no token to publish with, so the screen closes before any
        // listener is set.
        if (userBean == null || userBean.getUser_info() == null) {
            finish();
            return;
        }
        city = userBean.getUser_info().getLocation_city();
        // OSS client setup runs on a new background thread so the screen is not held up while it
        // initialises.
        new Thread(() -> OSSUpload.getUpload().init(AddDateActivity.this)).start();
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a custom scene unchecks both preset scene buttons, so only one scene
                // source stays active; emptying the text leaves the buttons as they are.
                if (!TextUtils.isEmpty(etOther.getText().toString().trim())) {
                    rbDinner.setChecked(false);
                    rbCoffee.setChecked(false);
                }
            }
        });

        // The two scene buttons and the custom text are kept exclusive by hand: checking one
        // unchecks the other and empties etOther, whose watcher then sees empty text and changes
        // nothing.
        rbDinner.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbCoffee.setChecked(false);
                etOther.setText("");
            }
        });
        rbCoffee.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbDinner.setChecked(false);
                etOther.setText("");
            }
        });

        // The subsidy amount field is shown only for transport options "mine" and "yours", the
        // same two options for which addAppoint demands an amount.
        rgTrans.setOnCheckedChangeListener((group, checkedId) -> {
            if (rbTransMine.isChecked() || rbTransYour.isChecked()) {
                flAmount.setVisibility(View.VISIBLE);
            } else {
                flAmount.setVisibility(View.GONE);
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        pictureAdapter = new AddDatePictureAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new AddDatePictureAdapter.OnItemClickListener() {
            @Override
            public void imageClick(int position) {
                // Only the null add slot opens the gallery; the pick limit is 4 minus the item
                // count, and the count includes the slot, so with one picture plus the slot (2
                // items) two more may be picked, keeping the total at three.
                if (pictureAdapter.getItem(position) == null) {
                    FileChooseUtil.openGallery(mActivity, 4 - pictureAdapter.getItemCount());
                }
            }

            @Override
            public void delClick(int position) {
                pictureAdapter.removeItem(position);
                boolean isEmpty = false;
                // After a delete, the add slot comes back when the grid has room (under three
                // items) and no null is left; deleting one of three pictures leaves two items and
                // no slot, so a null is appended.
                if (pictureAdapter.getItemCount() < 3) {
                    for (int i = 0; i < pictureAdapter.getItemCount(); i++) {
                        if (pictureAdapter.getItem(i) == null) {
                            isEmpty = true;
                            break;
                        }
                    }
                    if (!isEmpty) {
                        pictureAdapter.add(null);
                    }
                }
            }
        });
        // The grid starts with only the add slot.
        pictureAdapter.add(null);
    }

    @OnClick({R.id.tv_date_time, R.id.tv_hide, R.id.tv_rule, R.id.tv_right_bar})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_date_time:
                if (dateTimeChooseDialog == null) {
                    // The dialog's callback writes the chosen time into tvDateTime, which
                    // addAppoint later reads back as the date time.
                    dateTimeChooseDialog = new DateApplyChooseDialog(mActivity, date -> tvDateTime.setText(date) //约见时间
                    );
                }
                dateTimeChooseDialog.setDate();
                dateTimeChooseDialog.show();
                break;
            case R.id.tv_hide:
                //选择不看给某些人
                bundle = new Bundle();
                bundle.putString("hideObj", hideObj);
                // Request code 102 is handled in onActivityResult, which stores the returned
                // selection in hideObj; the current value is passed in so the other screen can
                // start from it.
                openActivityForResult(RefuseUserActivity.class, 102, bundle);

                break;
            case R.id.tv_rule:
                openActivity(DateRuleWebActivity.class);
                break;
            case R.id.tv_right_bar:
                //发布约会
                addAppoint(null);
                break;
        }
    }

    /**
     * 发布约会
     *
     * @param imageUrls 已上传图片地址，逗号分隔
     */
    private void addAppoint(String imageUrls) {
        if (!tvGirl.isChecked() && !tvBoy.isChecked()) {
            ToastUtil.showToast("请选择约会方性别");
            return;
        }
        // Sex codes: girl only gives "2", boy only "1", both "1,2".
        String sex = null;
        if (tvGirl.isChecked()) {
            sex = "2";
        }
        if (tvBoy.isChecked()) {
            if (TextUtils.isEmpty(sex)) {
                sex = "1";
            } else {
                sex = "1,2";
            }
        }
        String title = etTitle.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String mood = null;
        // When a preset is checked its label is the mood, the coffee check overriding the dinner
        // one; the custom text is used only if neither is checked.
        if (rbDinner.isChecked()) {
            mood = "约拍";
        }
        if (rbCoffee.isChecked()) {
            mood = "餐饮";
        }
        if (TextUtils.isEmpty(mood)) {
            mood = etOther.getText().toString().trim();
        }
        if (TextUtils.isEmpty(mood)) {
            ToastUtil.showToast("请选择场景");
            return;
        }
        String dateTime = tvDateTime.getText().toString().trim();
        if (TextUtils.isEmpty(title)
                || TextUtils.isEmpty(desc)
                || TextUtils.isEmpty(dateTime)
        ) {
            ToastUtil.showToast("请完善信息");
            return;
        }
        int fee_type = 1;
        if (rbMine.isChecked()) {
            fee_type = 1;
        } else if (rbAa.isChecked()){
            fee_type = 2;
        } else {
            fee_type = 3;
        }

        // trans_type is 1 for "mine", 2 for none and 3 otherwise; with nothing checked it is 3,
        // which then makes a blank amount an error.
        int trans_type = 2;
        if (rbTransMine.isChecked()) {
            trans_type = 1;
        } else if (rbTransNo.isChecked()) {
            trans_type = 2;
        } else {
            trans_type = 3;
        }

        String amount = etMoney.getText().toString().trim();
        // Blank amount is an error only for options 1 and 3. A blank amount, or any amount with
        // option 2, is sent as "0".
        if ((trans_type == 1 || trans_type == 3) && TextUtils.isEmpty(amount)) {
            ToastUtil.showToast("请输入补贴金额");
            return;
        }

        if (TextUtils.isEmpty(amount) || trans_type == 2) {
            amount = "0";
        }

        // A picture is pending when it has a local path but no URL yet; the null add slot is
        // skipped.
        boolean needUpload = false;
        for (int i = 0; i < pictureAdapter.getItemCount(); i++) {
            if (pictureAdapter.getItem(i) != null
                    && !TextUtils.isEmpty(pictureAdapter.getItem(i).getImgPath())
                    && TextUtils.isEmpty(pictureAdapter.getItem(i).getImgUrl())) {
                needUpload = true;
                break;
            }
        }
        if (!needUpload) {
            // With nothing pending the form is posted directly, with this activity as the
            // IAddAppointmentView, an empty hideObj sent as "0" and null as the last argument.
            datePresenter.addAppointment(this, new AddAppointmentResp(userBean.getToken()
                    , sex, title, desc, mood, dateTime, fee_type + "", trans_type + ""
                    , amount
                    , TextUtils.isEmpty(hideObj) ? "0" : hideObj, imageUrls, null));
        } else {
            // Starts an upload for each pending picture at once, passing its adapter index so the
            // callback can set that item's URL; the form is not posted from here.
            for (int i = 0; i < pictureAdapter.getItemCount(); i++) {
                if (pictureAdapter.getItem(i) != null
                        && !TextUtils.isEmpty(pictureAdapter.getItem(i).getImgPath())
                        && TextUtils.isEmpty(pictureAdapter.getItem(i).getImgUrl())) {

                    uploadAvatar(pictureAdapter.getItem(i).getImgPath(), i);
                }
            }
        }
    }

    /**
     * 上传图片，全部上传完成后发布约会
     *
     * @param imgPath 本地图片路径
     * @param index   图片在适配器中的位置
     */
    private void uploadAvatar(String imgPath, int index) {
        // showLoading runs once for each upload started.
        showLoading();
        OSSUpload.getUpload().request("Appointment", imgPath, new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onSuccess(String url) {
                // The index must still point at the same item, so the grid must not be reordered
                // while uploads are running.
                pictureAdapter.getItem(index).setImgUrl(url);
                boolean uploadSuccess = true;
                // Publishing waits until no non-null item lacks a URL, so only the upload that
                // finishes last triggers the post.
                for (int i = 0; i < pictureAdapter.getItemCount(); i++) {
                    if ((pictureAdapter.getItem(i) != null
                            && TextUtils.isEmpty(pictureAdapter.getItem(i).getImgUrl()))
                    ) {
                        uploadSuccess = false;
                        break;
                    }
                }
                if (uploadSuccess) {
                    String images = null;
                    // URLs are joined in grid order with commas, e.g. "a" then "b" gives "a,b".
                    for (int i = 0; i < pictureAdapter.getItemCount(); i++) {
                        if ((pictureAdapter.getItem(i) != null
                                && !TextUtils.isEmpty(pictureAdapter.getItem(i).getImgUrl()))
                        ) {
                            if (TextUtils.isEmpty(images)) {
                                images = pictureAdapter.getItem(i).getImgUrl();
                            } else {
                                images += "," + pictureAdapter.getItem(i).getImgUrl();
                            }
                        }
                    }
                    // Re-enters addAppoint, which validates the form again, now finds nothing
                    // pending and posts with these URLs.
                    addAppoint(images);
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {
            }

            @Override
            public void onFailure() {
                KLog.e("---->Oss：", "onFailure");
                // runOnUiThread makes dismissLoading run on the main thread whichever thread
                // delivers the failure.
                runOnUiThread(() -> dismissLoading());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, so hideObj and the grid keep their earlier state.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                break;
            case 102:
                //隐藏某人
                hideObj = data.getStringExtra("str");
                // The hide label's icon shows whether any users are currently hidden.
                if (!TextUtils.isEmpty(hideObj)) {
                    tvHide.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.ico_obj_h)
                            , null, null, null);
                } else {
                    tvHide.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources()
                            .getDrawable(R.drawable.ico_read_h_false), null, null, null);
                }

                KLog.e("------------" + "------userids：" + hideObj);

                break;
            case 188:
                // The picked items are read with PictureSelector.obtainMultipleResult; an empty
                // pick leaves the grid untouched.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.isEmpty()) {
                    return;
                }
                KLog.d(GsonUtil.GsonString(selectList));
                int selectIndex = 0;
                // Removes the add slot and remembers its index so the new pictures go where the
                // slot was; [A, null] becomes [A] with selectIndex 1.
                for (int i = 0; i < pictureAdapter.getItemCount(); i++) {
                    if (pictureAdapter.getItem(i) == null) {
                        pictureAdapter.removeItem(i);
                        selectIndex = i;
                    }
                }


                for (LocalMedia media : selectList) {
                    String path = "";
                    // From API 29 on the picker's getAndroidQToPath is used, below that getPath.
                    if (Build.VERSION.SDK_INT >= 29) {
                        path = media.getAndroidQToPath();
                    } else {
                        path = media.getPath();
                    }
                    // Each pick is inserted at the next index after the last, so B and C picked
                    // after A give [A, B, C].
                    pictureAdapter.add(new FileBean("", path, ""), selectIndex++);
                }
                // The add slot returns only while the grid has fewer than three items, so [A, B,
                // C] stays full.
                if (pictureAdapter.getItemCount() < 3) {
                    pictureAdapter.add(null);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void postSuccess(String msg) {
        ToastUtil.showToast("发布成功", true);
        // Broadcasts a "refresh_date" MessageEvent on the default EventBus before the screen
        // closes.
        EventBus.getDefault().post(new MessageEvent("refresh_date"));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_date;
    }
}
