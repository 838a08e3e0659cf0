/*
 * Builds multipart form bodies for two endpoints, a token request that uploads a reference image
 * and a verify call that sends the token back. Both go through one private post helper, which
 * enqueues on the OkHttp client from ServiceFactory. Every outcome is moved onto the main thread
 * through a single Handler, so HttpRequestCallBack never runs on a network thread.
 */
package com.sellario.hunlian.factory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart form posts to the Face ID service on the shared client.
 */
public class HttpRequestManager {

    private static final HttpRequestManager INSTANCE = new HttpRequestManager();
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    /**
     * Bound to the main Looper; OkHttp's enqueue calls back on its own threads, so results are
     * re-posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public void getBizToken(Context context, String url, String version, String sign, String signVersion,
                            int outerOrderNo, String returnUrl, byte[] image, HttpRequestCallBack callBack) {
        // outerOrderNo goes out as its decimal text in the uuid part, so 1024 becomes "1024"; the
        // image travels as a file part named image_ref1.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign)
                .addFormDataPart("sign_version", signVersion)
                .addFormDataPart("uuid", String.valueOf(outerOrderNo))
                .addFormDataPart("version", version)
                .addFormDataPart("return_url", returnUrl)
                .addFormDataPart("image_ref1", "image_ref1", RequestBody.create(OCTET, image))
                .build();
        post(url, body, callBack);
    }

    public void verify(Context context, String url, String version, String sign, String signVersion,
                       byte[] bizToken, HttpRequestCallBack callBack) {
        // bizToken is turned into text with the platform's default charset before being sent as an
        // ordinary form field.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign)
                .addFormDataPart("sign_version", signVersion)
                .addFormDataPart("version", version)
                .addFormDataPart("biz_token", new String(bizToken))
                .build();
        post(url, body, callBack);
    }

    private void post(String url, RequestBody body, HttpRequestCallBack callBack) {
        Request request = new Request.Builder().url(url).post(body).build();
        ServiceFactory.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null"; the code -1
                // marks a transport failure rather than an HTTP status.
                byte[] message = String.valueOf(e.getMessage()).getBytes();
                handler.post(() -> callBack.onFailure(-1, message));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                byte[] bytes;
                try {
                    bytes = response.body().bytes();
                } catch (IOException e) {
                    // A body that cannot be read is reported like a transport failure, with code
                    // -1 instead of the HTTP status.
                    onFailure(call, e);
                    return;
                }
                // isSuccessful covers 200 to 299: a 200 reaches onSuccess as a String, while a 404
                // reaches onFailure with 404 and the raw body bytes.
                if (response.isSuccessful()) {
                    handler.post(() -> callBack.onSuccess(new String(bytes)));
                } else {
                    handler.post(() -> callBack.onFailure(code, bytes));
                }
            }
        });
    }
}
