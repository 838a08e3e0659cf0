/*
 * Collects phone, SMS code and password, and registers them together with the answers earlier
 * chain screens put into the intent. It then creates the chat account and routes through
 * PerfectUserInfoActivity.next. The code button and the countdown timer work as a pair: a
 * successful send disables the button and starts the 60-second timer, whose ticks relabel the
 * button and whose finish re-enables it.
 */
package com.sellario.hunlian.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.ui.login.interfaces.IRegisterView;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;
import com.sellario.hunlian.utils.ToastUtil;

/**
 * End of the registration chain: phone, SMS code and password register the account with the
 * answers the chain carried, and the chat account with it.
 */
public class RegisterActivity extends BaseActivity implements IRegisterView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;

    private LoginPresenter loginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_get_code)
    public void getCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else {
            loginPresenter.getCode(this, phone, "register");
        }
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.showToast("验证码已发送");
        // The button stays disabled until onFinish, so no second code can be requested within
        // those 60 seconds.
        tvGetCode.setEnabled(false);
        countDownTimer.start();
    }

    @OnClick(R.id.tv_register)
    public void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in order and stop at the first empty field, showing only that field's
        // prompt.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请设置密码");
        } else {
            // Extras the chain never set come back as null and are passed to register as null.
            Intent intent = getIntent();
            loginPresenter.register(this, phone, password, code,
                    intent.getStringExtra("gender"), intent.getStringExtra("marital_status"),
                    intent.getStringExtra("province"), intent.getStringExtra("city"),
                    intent.getStringExtra("constellation"), intent.getStringExtra("birth_year"),
                    intent.getStringExtra("birth_month"), intent.getStringExtra("height"),
                    intent.getStringExtra("education"), intent.getStringExtra("income"));
        }
    }

    @Override
    public void registerSuccess(UserBean userBean) {
        // Id and phone become the chat account's credentials, the same pair next uses to log in.
        JMessageClient.register(userBean.getId(), userBean.getPhone(), new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
                KLog.d("IM register: " + code + " " + message);
                // Navigation runs whatever code came back. runOnUiThread moves it onto the main
                // thread, whichever thread the callback runs on.
                runOnUiThread(() -> PerfectUserInfoActivity.next(RegisterActivity.this, userBean));
            }
        });
    }

    /**
     * Runs for 60000 ms in 1000 ms steps. It is created with the activity, so it exists before any
     * click can start it.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows as "59s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no tick writes to tvGetCode after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
