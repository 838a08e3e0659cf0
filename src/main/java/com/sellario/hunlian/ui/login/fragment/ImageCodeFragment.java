/*
 * Checks a phone number against a locally drawn picture code before the next step. init() and each
 * tap on the code view draw a fresh four-digit number into tvImageCode. next() requires a phone
 * and compares the typed code with the shown text. On a match it stores the phone and posts
 * "remove_image_code" for the host to move on. getPhone() returns null until a match has happened.
 */
package com.sellario.hunlian.ui.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.utils.ToastUtil;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Password reset, step 1: the phone and the picture code shown beside it.
 */
public class ImageCodeFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_image_code)
    EditText etImageCode;
    @BindView(R.id.tv_image_code)
    TextView tvImageCode;

    private final Random random = new Random();
    private String phone;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_image_code;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        refreshCode();
    }

    @Override
    public void initPresenter() {
    }

    public String getPhone() {
        return phone;
    }

    @OnClick(R.id.tv_image_code)
    public void refreshCode() {
        // nextInt(9000) gives 0 to 8999, so the code ranges from 1000 to 9999 and always has four
        // digits.
        tvImageCode.setText(String.valueOf(1000 + random.nextInt(9000)));
    }

    @OnClick(R.id.tv_next)
    public void next() {
        String phone = etPhone.getText().toString().trim();
        String code = etImageCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (!code.equals(tvImageCode.getText().toString())) {
            ToastUtil.showToast("图形验证码错误");
            refreshCode();
        } else {
            // The field is set only here, after a match; the local phone above shadows it until
            // this point.
            this.phone = phone;
            EventBus.getDefault().post(new MessageEvent("remove_image_code"));
        }
    }
}
