// Stand-in for MobSDK: there is no server to submit the privacy-policy answer to; it reports completion.
package com.mob;

import android.os.Handler;
import android.os.Looper;

public final class MobSDK {
    private MobSDK() {
    }

    /** Reports completion on the main thread. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
        }
    }
}
