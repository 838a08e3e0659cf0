/*
 * Logs in with a phone number and an SMS code. getCode() asks LoginPresenter to send a code to the
 * typed phone. On success the get-code view is disabled and a 60-second countdown shows the
 * remaining seconds on it until it is enabled again. login() checks both fields, then either posts
 * an "agreement_unread" event while read is false or sends a code login. A successful login opens
 * PerfectUserInfoActivity with the returned user. The host sets read through setRead(), and the
 * timer is cancelled in onDestroyView().
 */
package com.sellario.hunlian.ui.login.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.ui.login.activity.PerfectUserInfoActivity;
import com.sellario.hunlian.ui.login.interfaces.ICodeLoginView;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;
import com.sellario.hunlian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Code login: phone and an SMS code. Until the agreement is read, logging in asks for it again.
 */
public class CodeLoginFragment extends BaseFragment implements ICodeLoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private LoginPresenter loginPresenter;
    /**
     * read starts false, so nothing reaches the server until the host calls setRead(true).
     */
    private boolean read;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_code_login;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @OnClick(R.id.tv_get_code)
    public void getCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else {
            // The phone is sent with the "login" argument, and getCodeSuccess() is the callback
            // when the request succeeds.
            loginPresenter.getCode2(this, phone, "login");
        }
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.showToast("验证码已发送");
        tvGetCode.setEnabled(false);
        countDownTimer.start();
    }

    @OnClick(R.id.tv_login)
    public void login() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
        } else if (!read) {
            EventBus.getDefault().post(new MessageEvent("agreement_unread"));
        } else {
            // A code login sends type "2" with an empty password, while the password form sends
            // "1" with an empty code.
            loginPresenter.codeLogin(this, "2", phone, "", code);
        }
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        PerfectUserInfoActivity.next(mActivity, userBean);
    }

    /**
     * The countdown runs 60000 ms in 1000 ms steps. onTick divides with truncation, so 45300 ms
     * left shows as "45s".
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    public void onDestroyView() {
        // Cancelling here means no later tick or finish writes to tvGetCode once the view is gone.
        countDownTimer.cancel();
        super.onDestroyView();
    }
}
