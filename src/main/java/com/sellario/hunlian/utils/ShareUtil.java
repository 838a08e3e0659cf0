package com.sellario.hunlian.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class ShareUtil {
    // ShareSDK's name for the WeChat friends platform (Wechat.NAME).
    private static final String WECHAT = "Wechat";

    /**
     * Shares a web page link to a WeChat friend; the result goes to listener.
     */
    public static void wechat(String title, String text, String imageUrl, String url, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        Platform platform = ShareSDK.getPlatform(WECHAT);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
