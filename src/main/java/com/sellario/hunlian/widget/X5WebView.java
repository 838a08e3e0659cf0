/*
 * Wraps one SDK WebView, created in the constructor and sized to fill this frame. Callers reach it
 * through getWebView. destroy detaches the web view before destroying it, and the web view must
 * not be used after that.
 */
package com.sellario.hunlian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Holds one X5 web view filling this frame, with scripts and DOM storage on.
 */
public class X5WebView extends FrameLayout {

    private final WebView webView;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void destroy() {
        // Detaching first keeps the destroyed web view out of the view hierarchy.
        removeView(webView);
        webView.destroy();
    }
}
