package com.sellario.hunlian.factory;

import cn.sellario.base.app.URLs;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on one shared OkHttp client. When the system property
 * "hunlian.server" holds an address (e.g. http://127.0.0.1:8080), every request is sent there
 * instead, with its original host as the first path segment; unset, the code's URLs stand.
 */
public class ServiceFactory {

    public static final String SERVER_PROPERTY = "hunlian.server";

    private static final ServiceFactory INSTANCE = new ServiceFactory();
    private static OkHttpClient okHttpClient;
    /** One Retrofit per base URL, so its converter and parsed service methods are reused. */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                    .build();
        }
        return okHttpClient;
    }

    private static Request redirect(Request request) {
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
        if (server == null) {
            return request;
        }
        HttpUrl original = request.url();
        HttpUrl url = server.newBuilder()
                .addPathSegment(original.host())
                .addEncodedPathSegments(original.encodedPath().substring(1))
                .encodedQuery(original.encodedQuery())
                .build();
        return request.newBuilder().url(url).build();
    }

    public <T> T createService(Class<T> serviceClass) {
        return createService(serviceClass, URLs.BASE_URL);
    }

    public synchronized <T> T createService(Class<T> serviceClass, String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(serviceClass);
    }
}
