/*
 * Resets a password with an SMS code for a phone supplied from outside. setPhone() stores the
 * phone and shows it if the view exists, and init() shows a phone stored earlier, so either call
 * order works. getCode() requests a code for that phone and, on success, starts a 60-second
 * countdown on the get-code view. next() checks the code, the new password and its repeat, then
 * calls LoginPresenter.fgpassword. success() shows a toast and posts "remove_register" for the
 * host to move on. The timer is cancelled in onDestroyView().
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
import com.sellario.hunlian.ui.login.interfaces.IPasswordView;
import com.sellario.hunlian.ui.login.interfaces.IRegisterView;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;
import com.sellario.hunlian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Password reset, step 2: an SMS code for the phone from step 1 and the new password.
 */
public class RegisterFragment extends BaseFragment implements IRegisterView, IPasswordView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    private LoginPresenter loginPresenter;
    private String phone;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_register;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (phone != null) {
            tvPhone.setText(phone);
        }
    }

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // tvPhone is null until the views are bound, so a phone set early is only stored here and
        // init() shows it later.
        if (tvPhone != null) {
            tvPhone.setText(phone);
        }
    }

    @OnClick(R.id.tv_get_code)
    public void getCode() {
        // There is no empty check here: whatever setPhone() last stored is sent with "fgpassword",
        // or null if setPhone() was never called.
        loginPresenter.getCode(this, phone, "fgpassword");
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.showToast("验证码已发送");
        tvGetCode.setEnabled(false);
        countDownTimer.start();
    }

    @OnClick(R.id.tv_next)
    public void next() {
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入新密码");
        } else if (!password.equals(etPasswordAgain.getText().toString().trim())) {
            ToastUtil.showToast("两次输入的密码不一致");
        } else {
            loginPresenter.fgpassword(this, phone, password, code);
        }
    }

    @Override
    public void success() {
        ToastUtil.showToast("密码已重置");
        EventBus.getDefault().post(new MessageEvent("remove_register"));
    }

    @Override
    public void registerSuccess(UserBean userBean) {
    }

    /**
     * This is the same countdown as the code login: 60000 ms in 1000 ms steps, showing whole
     * seconds left, e.g. 12800 ms shows as "12s".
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
        countDownTimer.cancel();
        super.onDestroyView();
    }
}
