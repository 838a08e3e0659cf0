/*
 * Declares the HTTP calls behind the dating feature for Retrofit, which builds the implementation
 * and sends each request when its RxJava Observable is subscribed. Two kinds of endpoint sit side
 * by side. App endpoints use relative paths such as appointment/list and return HttpResult; reads
 * pass the user token as a query parameter, and writes carry a request object as the body. Map
 * endpoints use paths starting with /ws/ and return HttpMapResult; they take a key, or a referer
 * in appSearch, plus a sig value. List reads page through results with page and page_size.
 */
package com.sellario.hunlian.ui.date.apiservice;

import com.sellario.hunlian.bean.AppointCommentBean;
import com.sellario.hunlian.bean.AppointDetailBean;
import com.sellario.hunlian.bean.AppointmentBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DataPageBeans;
import com.sellario.hunlian.bean.JoinUserBean;
import com.sellario.hunlian.bean.MapPanoBean;
import com.sellario.hunlian.bean.PoiDataBean;
import com.sellario.hunlian.bean.PoiLocationDataBean;
import com.sellario.hunlian.bean.RefuseUserBean;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.factory.HttpMapResult;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.vo.AddAppointmentResp;
import com.sellario.hunlian.vo.AddDateCommentResp;
import com.sellario.hunlian.vo.AddDateReplyResp;
import com.sellario.hunlian.vo.ConfirmUserResp;
import com.sellario.hunlian.vo.DateJoinResp;
import com.sellario.hunlian.vo.JoinApponitmentResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DateService {

    /**
     * 添加约会
     *
     * @param dateReq
     * @return
     */
    @POST("appointment/add")
    Observable<HttpResult<String>> addAppointment(@Body AddAppointmentResp dateReq);

    /**
     * 添加评论
     *
     * @param commentResp
     * @return
     */
    @POST("appointment/comment/add")
    Observable<HttpResult<AppointCommentBean>> addComment(@Body AddDateCommentResp commentResp);


    /**
     * 添加回复
     *
     * @param replyResp
     * @return
     */
    @POST("appointment/comment/reply/add")
    Observable<HttpResult<ReplyBean>> addReply(@Body AddDateReplyResp replyResp);

    /**
     * 搜索地址
     *
     * @param referer
     * @param keyword
     * @param region
     * @return
     */
    @GET("/ws/place/v1/suggestion")
    Observable<HttpMapResult<MapPanoBean>> appSearch(@Query("keyword") String keyword,
                                                     @Query("referer") String referer,
                                                     @Query("region") String region,
                                                     @Query("sig") String sign);

    /**
     * 删除约会
     *
     * @param joinApponitmentResp
     * @return
     */
    @POST("appointment/delete")
    Observable<HttpResult<Object>> appointDelete(@Body JoinApponitmentResp joinApponitmentResp);

    /**
     * 结束约会
     *
     * @param joinApponitmentResp
     * @return
     */
    @POST("appointment/finish")
    Observable<HttpResult<Object>> appointFinish(@Body JoinApponitmentResp joinApponitmentResp);

    /**
     * 确认报名人员
     *
     * @param confirmUserResp
     * @return
     */
    @POST("appointment/enroll/confirm")
    Observable<HttpResult<Object>> confirmUser(@Body ConfirmUserResp confirmUserResp);

    /**
     * 约会规则
     *
     * @param token
     * @return
     */
    @GET("system/dating_instructions")
    Observable<HttpResult<String>> datingRule(@Query("token") String token);

    /**
     * 约会详情
     *
     * @param token
     * @param dateId
     * @return
     */
    @GET("appointment/detail")
    Observable<HttpResult<AppointDetailBean>> getAppointmentDetail(@Query("token") String token,
                                                                   @Query("appointment_id") String dateId);

    /**
     * 约会列表
     *
     * @param token
     * @param type
     * @param city
     * @param page
     * @param pageSize
     * @return
     */
    @GET("appointment/list")
    Observable<HttpResult<DataPageBean<AppointmentBean>>> getAppointmentList(@Query("token") String token,
                                                                             @Query("type") String type,
                                                                             @Query("location_city") String city,
                                                                             @Query("page") int page,
                                                                             @Query("page_size") int pageSize);

    /**
     * 约会评论列表
     *
     * @param token
     * @param date_id
     * @param page
     * @param pageSize
     * @return
     */
    @GET("appointment/comment/list")
    Observable<HttpResult<DataPageBeans<AppointCommentBean>>> getCommentList(@Query("token") String token,
                                                                             @Query("appointment_id") String date_id,
                                                                             @Query("page") int page,
                                                                             @Query("page_size") int pageSize);

    /**
     * 报名列表
     *
     * @param token
     * @param dateItemId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("appointment/enroll/list")
    Observable<HttpResult<DataPageBean<JoinUserBean>>> getJoinList(@Query("token") String token,
                                                                   @Query("appointment_id") String dateItemId,
                                                                   @Query("page") int page,
                                                                   @Query("page_size") int pageSize);

    /**
     * 地址详情
     *
     * @param location
     * @param key
     * @return
     */
    @GET("/ws/geocoder/v1")
    Observable<HttpMapResult<PoiLocationDataBean>> getLocationPoi(@Query("location") String location,
                                                                   @Query("get_poi") String get_poi,
                                                                   @Query("key") String key,
                                                                   @Query("sig") String sign);

    /**
     * 获取地址信息
     *
     * @param poi
     * @param radius
     * @param key
     * @return
     */
    @GET("/ws/streetview/v1/getpano")
    Observable<HttpMapResult<MapPanoBean>> getPano(@Query("poi") String poi,
                                                   @Query("radius") String radius,
                                                   @Query("key") String key,
                                                   @Query("sig") String sign);

    /**
     * 搜索地址 poi
     *
     * @param boundary
     * @param filter
     * @param key
     * @param keyword
     * @param orderby
     * @param page_index
     * @param page_size
     * @return
     */
    @GET("/ws/place/v1/search")
    Observable<HttpMapResult<List<PoiDataBean>>> getPoi(@Query("boundary") String boundary,
                                                        @Query("filter") String filter,
                                                        @Query("key") String key,
                                                        @Query("keyword") String keyword,
                                                        @Query("orderby") String orderby,
                                                        @Query("page_index") int page_index,
                                                        @Query("page_size") int page_size,
                                                        @Query("sig") String sig);

    /**
     * 搜索地址 poi
     *
     * @param boundary
     * @param key
     * @param keyword
     * @param orderby
     * @param page_index
     * @param page_size
     * @return
     */
    @GET("/ws/place/v1/search")
    Observable<HttpMapResult<List<PoiDataBean>>> getPoi2(@Query("boundary") String boundary,
                                                         @Query("key") String key,
                                                         @Query("keyword") String keyword,
                                                         @Query("orderby") String orderby,
                                                         @Query("page_index") int page_index,
                                                         @Query("page_size") int page_size,
                                                         @Query("sig") String sig);

    /**
     * 评论回复列表
     *
     * @param token
     * @param dateReplyId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("appointment/comment/reply/list")
    Observable<HttpResult<DataPageBean<ReplyBean>>> getReplyList(@Query("token") String token,
                                                                  @Query("a_c_id") String dateReplyId,
                                                                  @Query("page") int page,
                                                                  @Query("page_size") int pageSize);

    /**
     * 我的约会列表
     *
     * @param token
     * @param sign
     * @param page
     * @param pageSize
     * @return
     */
    @GET("user/myappointment/list")
    Observable<HttpResult<DataPageBean<AppointmentBean>>> myAppointmentList(@Query("token") String token,
                                                                            @Query("type") String sign,
                                                                            @Query("page") int page,
                                                                            @Query("page_size") int pageSize);

    /**
     * 不看列表
     *
     * @param token
     * @param page
     * @param pageSize
     * @return
     */
    @GET("appointment/notsee")
    Observable<HttpResult<DataPageBean<RefuseUserBean>>> notSeeList(@Query("token") String token,
                                                                    @Query("page") int page,
                                                                    @Query("page_size") int pageSize);

    /**
     * 报名
     *
     * @param dateJoinResp
     * @return
     */
    @POST("appointment/enroll/add")
    Observable<HttpResult<Object>> toJoin(@Body DateJoinResp dateJoinResp);

}
