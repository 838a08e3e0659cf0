/*
 * Changes the account's phone number in two requests. The code button asks the presenter to send a
 * code for the typed number. The next button sends the token, number and code to editPhone, and
 * replaceSuccess then stores the new number in the cached user and closes the screen.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.INewPhoneView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.ToastUtil;

/**
 * Safety center: changes the account's phone with a code sent to the new number.
 */
public class SafeCenterActivity extends BaseActivity implements INewPhoneView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private MinePresenter minePresenter;
    /**
     * Loaded once in initView and reused for the token and for the cache update on success.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_center;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("安全中心");
        userBean = UserCache.getUser();
        tvPhone.setText("当前手机号：" + userBean.getPhone());
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // The check runs before the switch, so both buttons need exactly 11 characters after
        // trimming. Only the length is checked, so "12345" is refused at 5 characters.
        if (phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Sent like the login screens' code requests: the phone, then the code's purpose.
                minePresenter.getCode(this, phone, "edit_phone");
                break;
            case R.id.tv_next:
                String code = etCode.getText().toString().trim();
                // A blank or all-space code stops here without a request.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                minePresenter.editPhone(this, userBean.getToken(), phone, code);
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.showToast("验证码已发送");
        // The label changes to a re-request prompt, and nothing disables the button.
        tvGetCode.setText("重新获取");
    }

    @Override
    public void replaceSuccess() {
        // The stored number is the trimmed field text as read when the reply arrives.
        userBean.setPhone(etPhone.getText().toString().trim());
        UserCache.putUserInfo(userBean);
        ToastUtil.showToast("手机号已更换");
        finish();
    }
}
