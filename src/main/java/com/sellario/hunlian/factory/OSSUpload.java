package com.sellario.hunlian.factory;

import android.content.Context;

import cn.sellario.base.app.URLs;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.UUID;

import okhttp3.HttpUrl;

/**
 * Puts pictures into the image bucket. The object key, "catalog/uuid.ext", is what the server
 * stores and what is later shown under URLs.IMAGE_URL. The host setting of ServiceFactory, when
 * set, is the endpoint. The request signature is a placeholder: a real one is keyed with the
 * storage account's secret, which no part of the app holds, and the stand-in storage checks none.
 */
public class OSSUpload {

    private static final String BUCKET = "images";
    private static final OSSUpload UPLOAD = new OSSUpload();

    private OSS oss;

    public static OSSUpload getUpload() {
        return UPLOAD;
    }

    public synchronized void init(Context context) {
        HttpUrl server = HttpUrl.parse(System.getProperty(ServiceFactory.SERVER_PROPERTY, ""));
        String endpoint = server == null ? URLs.IMAGE_URL : server.scheme() + "://" + server.host() + ":" + server.port();
        oss = new OSSClient(context.getApplicationContext(), endpoint, new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return "OSS app:" + content.hashCode();
            }
        });
    }

    public synchronized OSSAsyncTask request(String catalog, String path, OnOSSUploadCallbac callbac) {
        String extension = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : ".jpg";
        String objectKey = catalog + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
        PutObjectRequest put = new PutObjectRequest(BUCKET, objectKey, path);
        put.setProgressCallback((request, currentSize, totalSize) ->
                callbac.onProgress(currentSize, totalSize, (int) (currentSize * 100 / Math.max(totalSize, 1))));
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callbac.onSuccess(objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                callbac.onFailure();
            }
        });
    }

    public interface OnOSSUploadCallbac {
        void onProgress(long currentSize, long totalSize, int progress);

        void onSuccess(String objectKey);

        void onFailure();
    }
}
