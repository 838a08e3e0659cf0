/*
 * Exposes getSlideData to WebView JavaScript through @JavascriptInterface, and prints whatever
 * string it receives to standard output.
 */
package com.sellario.hunlian.ui.login.interfaces;

import android.webkit.JavascriptInterface;

public class testJsInterface {
    @JavascriptInterface
    public void getSlideData(String slideData) {
        System.out.println(slideData);
    }
}
