/*
 * Declares the account HTTP calls as Retrofit methods, each returning an RxJava Observable of
 * HttpResult that wraps the payload type. GET methods carry any arguments as query parameters, and
 * POST methods send their request object as the body. Paths are relative to the Retrofit base URL.
 * register and login return a UserBean, inviteList returns a page of them, and the other methods
 * carry an untyped Object payload.
 */
package com.sellario.hunlian.ui.login.apiservice;

import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.vo.LoginResp;
import com.sellario.hunlian.vo.NewPhoneResp;
import com.sellario.hunlian.vo.PasswordResp;
import com.sellario.hunlian.vo.PhoneResp;
import com.sellario.hunlian.vo.UserInfoResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for login, registration and the account's phone and password.
 */
public interface LoginService {

    @GET("user/info/config")
    Observable<HttpResult<ConfigBean>> config();

    @GET("system/ad_image")
    Observable<HttpResult<Object>> getAdver();

    @POST("send_sms")
    Observable<HttpResult<Object>> sendSms(@Body PhoneResp phoneResp);

    @POST("register")
    Observable<HttpResult<UserBean>> register(@Body UserInfoResp userInfoResp);

    @POST("account/add")
    Observable<HttpResult<Object>> addAccount(@Body UserInfoResp userInfoResp);

    @POST("login")
    Observable<HttpResult<UserBean>> login(@Body LoginResp loginResp);

    @POST("fgpassword")
    Observable<HttpResult<Object>> fgpassword(@Body PasswordResp passwordResp);

    @POST("user/phone/edit")
    Observable<HttpResult<Object>> editPhone(@Body NewPhoneResp newPhoneResp);

    @GET("system/user_agreement")
    Observable<HttpResult<Object>> userAgreement();

    @GET("system/privacy_policy")
    Observable<HttpResult<Object>> privacyPolicy();

    /**
     * token, page and page_size go into the query string in that order, e.g. page 2 with size 20
     * gives ?token=t&page=2&page_size=20.
     */
    @GET("user/invitation/list")
    Observable<HttpResult<DataPageBean<UserBean>>> inviteList(@Query("token") String token,
                                                              @Query("page") int page,
                                                              @Query("page_size") int pageSize);
}
