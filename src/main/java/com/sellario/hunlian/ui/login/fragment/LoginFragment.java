/*
 * Logs in with phone and password, and links out to password reset and registration. login()
 * checks both fields, then either posts "agreement_unread" while read is false or calls
 * LoginPresenter.login. A successful login opens PerfectUserInfoActivity with the returned user.
 * The host keeps read in step through setRead(). forgetPassword() opens ForgetPasswordActivity,
 * and register() opens GenderChooseActivity.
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
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.ui.login.activity.ForgetPasswordActivity;
import com.sellario.hunlian.ui.login.activity.GenderChooseActivity;
import com.sellario.hunlian.ui.login.activity.PerfectUserInfoActivity;
import com.sellario.hunlian.ui.login.interfaces.ILoginView;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;
import com.sellario.hunlian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Password login: phone and password. Until the agreement is read, logging in asks for it again.
 */
public class LoginFragment extends BaseFragment implements ILoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    private LoginPresenter loginPresenter;
    /**
     * read starts false, so login is blocked until the host calls setRead(true).
     */
    private boolean read;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login;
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

    @OnClick(R.id.tv_login)
    public void login() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
        } else if (!read) {
            // Nothing is sent to the server here; the event goes to EventBus subscribers instead.
            EventBus.getDefault().post(new MessageEvent("agreement_unread"));
        } else {
            // A password login sends type "1" with the password and an empty code, while the code
            // login sends "2" with an empty password.
            loginPresenter.login(this, "1", phone, password, "");
        }
    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPassword() {
        openActivity(ForgetPasswordActivity.class);
    }

    @OnClick(R.id.tv_register)
    public void register() {
        openActivity(GenderChooseActivity.class);
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        PerfectUserInfoActivity.next(mActivity, userBean);
    }
}
