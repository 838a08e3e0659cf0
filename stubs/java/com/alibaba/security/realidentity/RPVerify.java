// Stand-in for the real-person verification SDK: no verification can run, so every one ends as not verified.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {
    private RPVerify() {
    }

    public static void init(Context context) {
    }

    /** Reports AUDIT_NOT on the main thread. */
    public static void start(Context context, String verifyToken, RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFinish(RPResult.AUDIT_NOT, "-1", "real-person verification is not available"));
    }
}
