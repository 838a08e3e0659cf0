// Stand-in for ShareSDK: a share target; no platform client is available, so every share ends in onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike ShareSDK, which passes ShareParams to the platform's client, this stub stores them unread
 * and reports an UnsupportedOperationException through onError instead of sharing, or nothing
 * without a listener.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imageUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Reports on the main thread that the share was not done. */
    public void share(ShareParams params) {
        PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onError(this, ACTION_SHARE,
                new UnsupportedOperationException("platform " + name + " is not available")));
    }
}
