/*
 * Shows a web page whose address is fetched from the server. The "title" intent extra sets the
 * heading and chooses which URL MinePresenter requests. getUrlSuccess then places a single
 * reusable web view in rlRoot and loads the URL, driving the progress bar from page load progress.
 * The back key moves through page history before leaving, and onDestroy tears the web view down.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.IWebUrlView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.widget.X5WebView;

public class OfficialWebActivity extends BaseActivity implements IWebUrlView {
    private X5WebView webView;
    private UserBean userBean;
    private String title;
    private MinePresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_web2;
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenter();
    }

    /**
     * With a missing or empty title the screen closes before any request. The title "官网主页"
     * requests homepageUrl; any other title requests vipMemberUrl.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            finish();
            return;
        }
        tvTitle.setText(title);
        userBean = UserCache.getUser();
        if ("官网主页".equals(title)) {
            presenter.homepageUrl(this, userBean.getToken());
        } else {
            presenter.vipMemberUrl(this, userBean.getToken());
        }
    }

    /**
     * The web view is created once and reused. rlRoot is cleared first so a repeated URL callback
     * does not stack a second copy.
     */
    private void initX5WebView(String url) {
        if (webView == null) {
            webView = new X5WebView(getContext(), null);
        }
        rlRoot.removeAllViews();
        rlRoot.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (!progress.isShown()) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(newProgress);
                // At 100 the bar is reset to 0 and hidden 500 ms later.
                if (newProgress >= 100) {
                    progress.postDelayed(() -> {
                        progress.setProgress(0);
                        if (progress.isShown()) {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    }, 500);// 0.5秒后重置进度条
                }
            }
        });
        webView.getWebView().loadUrl(url);
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * The window's views are removed and the web view is hidden before it is destroyed. webView is
     * still null if no URL ever arrived.
     */
    @Override
    public void onDestroy() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        if (webView != null) {
            webView.getWebView().setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void getUrlSuccess(String url) {
        initX5WebView(url);
    }

    /**
     * Before any URL has loaded the key is reported as unhandled. A back press with page history
     * goes back with caching off and consumes the key; anything else goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView == null) {
            return false;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.getWebView().canGoBack()) {
            //返回上一页前设置不使用缓存
            webView.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
