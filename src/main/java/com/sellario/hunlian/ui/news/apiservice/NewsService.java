package com.sellario.hunlian.ui.news.apiservice;

import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DataPageBeans;
import com.sellario.hunlian.bean.NoticeBean;
import com.sellario.hunlian.bean.PointsBean;
import com.sellario.hunlian.factory.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit API for the message screens. Every call passes the login token as a query parameter and
 * emits one HttpResult that wraps the body.
 */
public interface NewsService
{
    /**
     * 评论消息
     *
     * @param token     token
     * @param pageNum   页码
     * @param page_size 一页数量
     */
    @GET("dynamics/comment/notification/list")
    Observable<HttpResult<DataPageBeans<CommentsBean>>> commentNews(@Query("token") String token, @Query("page") int pageNum,
                                                                    @Query("page_size") int page_size);

    /**
     * 点赞消息
     *
     * @param token     token
     * @param pageNum   页码
     * @param page_size 一页数量
     */
    @GET("dynamics/point/notification/list")
    Observable<HttpResult<DataPageBeans<PointsBean>>> pointNews(@Query("token") String token, @Query("page") int pageNum,
                                                                @Query("page_size") int page_size);

    /**
     * 系统消息列表
     *
     * @param token     token
     * @param page      页码
     * @param page_size 一页数量
     */
    @GET("platformnotices")
    Observable<HttpResult<DataPageBean<NoticeBean>>> notice(@Query("token") String token, @Query("page") int page,
                                                            @Query("page_size") int page_size);

    /**
     * 系统未读消息
     *
     * @param token    token
     */
    @GET("platformnotices/unread_num")
    Observable<HttpResult<Object>> noticeUnreadNum(@Query("token") String token );

    /**
     * 获取系统消息详情
     *
     * @param token token
     * @param id    系统消息id
     */
    @GET("platformnotices/detail")
    Observable<HttpResult<NoticeBean>> getNoticeDetail(@Query("token") String token, @Query("id") String id);

}
