/*
 * Logs in with phone and password after a password reset. login() requires both fields and then
 * calls LoginPresenter.login with type "1" and an empty code. A successful login opens
 * PerfectUserInfoActivity with the returned user.
 */
package com.sellario.hunlian.ui.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.ui.login.activity.PerfectUserInfoActivity;
import com.sellario.hunlian.ui.login.interfaces.ILoginView;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;
import com.sellario.hunlian.utils.ToastUtil;

/**
 * Password reset, step 3: logging in with the new password.
 */
public class LoginTwiceFragment extends BaseFragment implements ILoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    private LoginPresenter loginPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login_twice;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @OnClick(R.id.tv_login)
    public void login() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Unlike LoginFragment there is no read flag here, so a filled form always goes straight
        // to the presenter.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
        } else {
            // This is the same presenter call as in LoginFragment, so the reply comes back through
            // loginSuccess().
            loginPresenter.login(this, "1", phone, password, "");
        }
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        PerfectUserInfoActivity.next(mActivity, userBean);
    }
}
