/*
 * Declares the Retrofit HTTP endpoints for profile, authentication, albums, evaluations, follows,
 * dynamics, reports, payments, credit, wallet and verifier features. Each call returns an RxJava
 * Observable of a HttpResult wrapper, and no request is sent until something subscribes. GET
 * methods pass the session token and filters as query parameters. POST methods send one request
 * object as the body. Paged lists take page and page_size and parse into a page wrapper around the
 * item type.
 */
package com.sellario.hunlian.ui.mine.apiservice;

import com.sellario.hunlian.bean.AlbumsBean;
import com.sellario.hunlian.bean.CreditBean;
import com.sellario.hunlian.bean.CustomBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DataPageBeans;
import com.sellario.hunlian.bean.DynamicBean;
import com.sellario.hunlian.bean.EmotionalStateBean;
import com.sellario.hunlian.bean.FansBean;
import com.sellario.hunlian.bean.FollowResultBean;
import com.sellario.hunlian.bean.ImpressBean;
import com.sellario.hunlian.bean.MoneyBean;
import com.sellario.hunlian.bean.RecoedBean;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.VerifierBean;
import com.sellario.hunlian.bean.WalletPageBean;
import com.sellario.hunlian.bean.WalletWaterBean;
import com.sellario.hunlian.bean.WatcherBean;
import com.sellario.hunlian.bean.WeChatPayOrderBean;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.vo.AddCommentResp;
import com.sellario.hunlian.vo.AddImpressResp;
import com.sellario.hunlian.vo.AuthEduJobHouseResp;
import com.sellario.hunlian.vo.ContentResp;
import com.sellario.hunlian.vo.FollowResp;
import com.sellario.hunlian.vo.GalleryResp;
import com.sellario.hunlian.vo.OfflineAuthResp;
import com.sellario.hunlian.vo.OldPhoneResp;
import com.sellario.hunlian.vo.PayResp;
import com.sellario.hunlian.vo.RechargeResp;
import com.sellario.hunlian.vo.ReportResp;
import com.sellario.hunlian.vo.TokenResp;
import com.sellario.hunlian.vo.UserInfoResp;
import com.sellario.hunlian.vo.UserStateResp;
import com.sellario.hunlian.vo.VerifierResp;
import com.sellario.hunlian.vo.WithdrawalResp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MineService {

    /**
     * Every entry in the map becomes its own query parameter, so callers choose token and any
     * filters. A HashMap gives no fixed parameter order.
     */
    @GET("user/infos")
    Observable<HttpResult<UserBean>> infos(@QueryMap HashMap<String, String> map);

    /**
     * Same request shape as infos on a narrower path, and it is parsed into the same UserBean
     * type.
     */
    @GET("user/infos/username_avatar")
    Observable<HttpResult<UserBean>> someInfos(@QueryMap HashMap<String, String> map);

    @POST("user/infos/edit")
    Observable<HttpResult<Object>> edit(@Body UserInfoResp body);

    @POST("user/username/edit")
    Observable<HttpResult<Object>> editName(@Body UserInfoResp body);

    /**
     * The type argument is sent under the name type_status, and the server's answer is read as a
     * bare Integer.
     */
    @GET("user/auth/status/list")
    Observable<HttpResult<Integer>> authState(@Query("token") String token,
                                              @Query("type_status") String type);

    /**
     * Asks by GET with the token in the query; authCardStateNew asks a different path by POST with
     * the token wrapped in a TokenResp body.
     */
    @GET("user/realperson/getstatus")
    Observable<HttpResult<Integer>> authCardState(@Query("token") String token);

    @POST("user/realperson/getmanualverifyresult")
    Observable<HttpResult<Integer>> authCardStateNew(@Body TokenResp resp);

    @POST("user/offline/apply")
    Observable<HttpResult<Object>> offline(@Body OfflineAuthResp resp);

    @POST("user/authentication/apply")
    Observable<HttpResult<Object>> authEduJobHouse(@Body AuthEduJobHouseResp resp);

    @POST("user/leave/messages/add")
    Observable<HttpResult<Object>> service(@Body ContentResp resp);

    @POST("user/feedback/add")
    Observable<HttpResult<Object>> feedback(@Body ContentResp resp);


    @GET("user/albums")
    Observable<HttpResult<AlbumsBean>> gallery(@Query("token") String token);

    @POST("user/albums/add")
    Observable<HttpResult<Object>> addGallery(@Body GalleryResp resp);

    /**
     * user_id chooses whose evaluations are listed, while token identifies the caller.
     */
    @GET("user/evaluates/list")
    Observable<HttpResult<DataPageBean<ImpressBean>>> getEvaluates(@Query("token") String token,
                                                                   @Query("user_id") String userId,
                                                                   @Query("page") int page,
                                                                   @Query("page_size") int page_size);

    @POST("user/evaluates/add")
    Observable<HttpResult<ImpressBean>> addEvaluates(@Body AddImpressResp resp);

    @POST("user/follow/add")
    Observable<HttpResult<FollowResultBean>> addFollow(@Body FollowResp resp);

    @GET("user/fans/list")
    Observable<HttpResult<DataPageBean<FansBean>>> fans(@Query("token") String token,
                                                        @Query("page") int page,
                                                        @Query("page_size") int page_size);



    @GET("user/dynamic/posts")
    Observable<HttpResult<DataPageBean<DynamicBean>>> getDynamic(@Query("token") String token,
                                                                 @Query("user_id") String userId,
                                                                 @Query("page") int page,
                                                                 @Query("page_size") int page_size);

    /**
     * Same parameters as getDynamic, but the response is parsed into DataPageBeans rather than
     * DataPageBean.
     */
    @GET("user/dynamic/comments")
    Observable<HttpResult<DataPageBeans<DynamicBean>>> getDiscussDynamic(@Query("token") String token,
                                                                         @Query("user_id") String userId,
                                                                         @Query("page") int page,
                                                                         @Query("page_size") int page_size);

    @POST("user/emotional/state/edit")
    Observable<HttpResult<EmotionalStateBean>> userState(@Body UserStateResp resp);

    @POST("user/account/protection/status/edit")
    Observable<HttpResult<Object>> tokenSet(@Body UserStateResp resp);

    /**
     * The payload is read as a plain String, not a bean.
     */
    @GET("system/credit_notes")
    Observable<HttpResult<String>> creditcRule(@Query("token") String token);

    @GET("customer_info")
    Observable<HttpResult<DataPageBean<CustomBean>>> customerInfo(@Query("token") String token);

    /**
     * Returns a plain List with no paging parameters or page wrapper.
     */
    @GET("complain/types")
    Observable<HttpResult<List<ReportBean>>> getReport(@Query("token") String token);

    @POST("complain/add")
    Observable<HttpResult<Object>> addReport(@Body ReportResp resp);

    @GET("system/activity_rules")
    Observable<HttpResult<Object>> inviteRule(@Query("token") String token);

    /**
     * The alipay, balance and wechat_pay calls share the PayResp body. Only wechatPay parses its
     * data into a typed order bean; the other two leave it as Object.
     */
    @POST("pay/alipay")
    Observable<HttpResult<Object>> aliPay(@Body PayResp resp);

    @POST("pay/balance")
    Observable<HttpResult<Object>> walletPay(@Body PayResp resp);

    @POST("pay/wechat_pay")
    Observable<HttpResult<WeChatPayOrderBean>> wechatPay(@Body PayResp resp);

    @GET("system/vip_member_url")
    Observable<HttpResult<Object>> vipMemberUrl(@Query("token") String token);

    @GET("system/safety_center_image")
    Observable<HttpResult<Object>> safetyCenterImage(@Query("token") String token);

    @GET("system/homepage_url")
    Observable<HttpResult<Object>> homepageUrl(@Query("token") String token);

    @GET("user/check/comparison/num")
    Observable<HttpResult<Object>> getFaceCount(@Query("token") String token);

    @POST("appointment/credit/recharge")
    Observable<HttpResult<Object>> recharge(@Body RechargeResp resp);

    @POST("dynamics/delete")
    Observable<HttpResult<Object>> delDynamic(@Body AddCommentResp resp);

    @POST("dynamics/comment/delete")
    Observable<HttpResult<Object>> delComment(@Body AddCommentResp resp);

    /**
     * A null token is left out of the URL by Retrofit rather than sent as an empty value.
     */
    @GET("user/seen")
    Observable<HttpResult<DataPageBean<WatcherBean>>> seen(@Query("token") String token,
                                                           @Query("page") int page,
                                                           @Query("page_size") int page_size);
    /**
     * The detection result is read as a Float.
     */
    @POST("user/face/detect")
    Observable<HttpResult<Float>> faceDetect(@Body TokenResp resp);

    @POST("user/phone/edit/checkoldphone")
    Observable<HttpResult<Object>> checkoldphone(@Body OldPhoneResp resp);

    /**
     * Adds a location_city filter to the same paged VerifierBean listing that certificationList
     * returns unfiltered.
     */
    @GET("certification/city/list")
    Observable<HttpResult<DataPageBean<VerifierBean>>> certificationCityList(@Query("token") String token,
                                                                             @Query("location_city") String location_city,
                                                                             @Query("page") int page,
                                                                             @Query("page_size") int page_size);

    @GET("certification/list")
    Observable<HttpResult<DataPageBean<VerifierBean>>> certificationList(@Query("token") String token,
                                                                             @Query("page") int page,
                                                                             @Query("page_size") int page_size);

    @GET("user/mycredit")
    Observable<HttpResult<CreditBean>> myCredit(@Query("token") String token);

    @GET("user/mycredit/record/list")
    Observable<HttpResult<DataPageBean<RecoedBean>>> getRecordList(@Query("token") String token,
                                                                   @Query("page") int page,
                                                                   @Query("page_size") int page_size);

    /**
     * Shares its path and parameters with getMoneyList below. The two differ only in the type the
     * response is parsed into, so the caller picks one by the fields it needs.
     */
    @GET("user/withdrawal/list")
    Observable<HttpResult<WalletPageBean<WalletWaterBean>>> myWallet(@Query("token") String token,
                                                                     @Query("page") int page,
                                                                     @Query("page_size") int page_size);

    @GET("user/withdrawal/list")
    Observable<HttpResult<DataPageBean<MoneyBean>>> getMoneyList(@Query("token") String token,
                                                                 @Query("page") int page,
                                                                 @Query("page_size") int page_size);

    /**
     * Posts the withdrawal request built from the wallet form values.
     */
    @POST("user/withdrawal/add")
    Observable<HttpResult<Object>> withdrawal(@Body WithdrawalResp resp);

    /**
     * examineAnVerify and examineAnVerify2 take the same VerifierResp body but post to different
     * paths.
     */
    @POST("certification/examine_an_verify")
    Observable<HttpResult<Object>> examineAnVerify(@Body VerifierResp body);

    @POST("certification/v2/examine_and_verify")
    Observable<HttpResult<Object>> examineAnVerify2(@Body VerifierResp body);

    /**
     * getToken fetches by GET with the token as a query parameter; getAliYunToken posts to a
     * separate path with the token inside a TokenResp body.
     */
    @GET("user/realperson/getverifytoken")
    Observable<HttpResult<Object>> getToken(@Query("token") String token);

    @POST("user/realperson/getmanualverifytoken")
    Observable<HttpResult<Object>> getAliYunToken(@Body TokenResp token);
}
