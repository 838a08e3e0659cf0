/*
 * Declares the Retrofit endpoints for the home area: version check, banners, unread counts, the
 * home feed, filter and condition searches, the city list, location updates, and the prefecture
 * lists with join or leave. Each call returns an RxJava Observable of HttpResult, and nothing is
 * sent until it is subscribed. Paged endpoints take page and page_size and wrap their rows in
 * DataPageBean. Most calls identify the user with a token query parameter, while the two POST
 * calls send an object body instead.
 */
package com.sellario.hunlian.ui.home.apiservice;

import com.sellario.hunlian.bean.BannerBean;
import com.sellario.hunlian.bean.CityBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DynamicUnreadBean;
import com.sellario.hunlian.bean.PrefectureBean;
import com.sellario.hunlian.bean.RecommendUserBean;
import com.sellario.hunlian.bean.VersionBean;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.vo.JoinOrExitResp;
import com.sellario.hunlian.vo.XyResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {

    /**
     * Paths without a leading slash are resolved against the base URL of the Retrofit instance.
     */
    @GET("app_version_info")
    Observable<HttpResult<VersionBean>> updateVersion(@Query("token") String token,
                                                         @Query("type") String type);

    @GET("banners")
    Observable<HttpResult<List<BannerBean>>> banners(@Query("token") String token);

    @GET("notification/unread")
    Observable<HttpResult<DynamicUnreadBean>> dynamicUnread(@Query("token") String token);

    /**
     * Retrofit leaves out any query parameter whose String value is null, so a null location_city,
     * latitude or longitude is simply not sent. The int parameters are always sent.
     */
    @GET("home")
    Observable<HttpResult<DataPageBean<RecommendUserBean>>> home(@Query("token") String token,
                                                                 @Query("location_city") String location_city,
                                                                 @Query("online_status") int online_status,
                                                                 @Query("latitude") String latitude,
                                                                 @Query("longitude") String longitude,
                                                                 @Query("page") int page,
                                                                 @Query("page_size")int page_size);

    /**
     * Callers must match this order by position: token, then the 12 filter strings, then page and
     * page_size, then latitude before longitude. Any filter left null is omitted from the query.
     */
    @GET("user_search")
    Observable<HttpResult<DataPageBean<RecommendUserBean>>> userSearch(@Query("token")String token,
                                 @Query("start_birth")String start_birth,
                                 @Query("end_birth")String end_birth,
                                 @Query("location_province")String location_province,
                                 @Query("location_city")String location_city,
                                 @Query("start_height")String start_height,
                                 @Query("end_height")String end_height,
                                 @Query("income")String income,
                                 @Query("native_place")String native_place,
                                 @Query("housing_conditions")String housing_conditions,
                                 @Query("marital_status")String marital_status,
                                 @Query("is_exist_child")String is_exist_child,
                                 @Query("constellation")String constellation,
                                 @Query("page")int page,
                                 @Query("page_size")int page_size,
                                 @Query("latitude")String latitude,
                                 @Query("longitude")String longitude);

    /**
     * Takes a single condition string, paged like user_search.
     */
    @GET("accurate_search")
    Observable<HttpResult<DataPageBean<RecommendUserBean>>> accurateSearch(@Query("token")String token,
                                                   @Query("condition")String condition,
                                                   @Query("page")int page,
                                                   @Query("page_size")int page_size,
                                                   @Query("latitude")String latitude,
                                                   @Query("longitude")String longitude);

    /**
     * The city list is the only GET here sent without a token.
     */
    @GET("cities")
    Observable<HttpResult<DataPageBean<CityBean>>> cities(@Query("page")int page,
                                                          @Query("page_size")int page_size);


    /**
     * The result is a bare Integer count rather than a bean.
     */
    @GET("platformnotices/unread_num")
    Observable<HttpResult<Integer>> noticeUnreadNum(@Query("token") String token);


    /**
     * POST endpoints send their argument as the request body rather than as query parameters.
     */
    @POST("change/lon_lat")
    Observable<HttpResult<Object>> changeXy(@Body XyResp xyResp);


    @GET("prefecture/where_info")
    Observable<HttpResult<PrefectureBean>> prefectureIn(@Query("token") String token);

    /**
     * The three prefecture list calls share one parameter list and one result type and differ only
     * in path, so a caller can switch between them without other changes.
     */
    @GET("prefecture/quality")
    Observable<HttpResult<DataPageBean<RecommendUserBean>>> prefectureMember(
            @Query("token") String token,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("online_status") int onlineStatus
            , @Query("page") int page,
            @Query("page_size") int pageSize);

    @GET("prefecture/high_net_worth")
    Observable<HttpResult<DataPageBean<RecommendUserBean>>> prefectureHigh(
            @Query("token") String token,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("online_status") int onlineStatus
            , @Query("page") int page,
            @Query("page_size") int pageSize);

    @GET("prefecture/alliance_without_marriage")
    Observable<HttpResult<DataPageBean<RecommendUserBean>>> prefectureNomarry(
            @Query("token") String token,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("online_status") int onlineStatus
            , @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * One path serves both entering and leaving, so the body alone must tell the two apart.
     */
    @POST("prefecture/alliance_without_marriage/enter_or_out")
    Observable<HttpResult<Object>> prefectureJoinOrExit(@Body JoinOrExitResp body);
}
