package com.sellario.hunlian.factory;

/**
 * Result of a HttpRequestManager call, delivered on the main thread.
 */
public interface HttpRequestCallBack {
    void onSuccess(String result);

    void onFailure(int errorCode, byte[] errorResp);
}
