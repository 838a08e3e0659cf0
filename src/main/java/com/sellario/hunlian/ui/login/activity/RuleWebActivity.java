/*
 * Shows the agreement text. initView asks LoginPresenter.userAgreement for it, and the presenter
 * hands the result back through getHtmlSuccess, which renders it into tvContent.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.ui.login.interfaces.ITextView;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;

/**
 * 授权书: the server's agreement text, shown before an account exists.
 */
public class RuleWebActivity extends BaseActivity implements ITextView {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private LoginPresenter loginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_rule;
    }

    @Override
    protected void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This activity is passed as the ITextView that the presenter calls back on success.
        loginPresenter.userAgreement(this);
    }

    @Override
    public void getHtmlSuccess(String s) {
        // Html.fromHtml turns the markup into styled text, so tags in the server's string appear
        // as formatting rather than as raw characters.
        tvContent.setText(Html.fromHtml(s));
    }
}
