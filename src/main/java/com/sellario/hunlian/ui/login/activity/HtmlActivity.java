/*
 * Shows the user agreement or the privacy policy, chosen by the "title" extra. The HTML text comes
 * from LoginPresenter and is returned through getHtmlSuccess into the WebView.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.ui.login.interfaces.ITextView;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;

/**
 * 类描述：用户协议、隐私政策
 */
public class HtmlActivity extends BaseActivity implements ITextView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    private LoginPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initPresenter() {
        // initView calls this presenter, so it relies on this method having run first.
        presenter = new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            // Any other non-empty title is shown but loads no content.
            switch (title) {
                case "用户协议":
                    presenter.userAgreement(this);
                    break;
                case "隐私条款":
                    presenter.privacyPolicy(this);
                    break;
            }
        } else {
            // A missing or empty title closes the screen.
            finish();
        }
    }

    @Override
    public void getHtmlSuccess(String html) {
        // Loads the HTML as a string with an empty base URL and an empty history URL.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }
}
