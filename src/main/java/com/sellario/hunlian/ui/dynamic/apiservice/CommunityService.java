/*
 * Declares the Retrofit endpoints for forum posts, their comments and replies, the board list, and
 * the dynamics feed with its comments and likes. Every call returns an RxJava Observable of
 * HttpResult wrapping the payload, so callers subscribe and then read the wrapped data. Reads are
 * GET requests that pass the session token and other arguments as query parameters. Writes are
 * POST requests whose single argument is a request object sent as the body. List endpoints take a
 * page number and a page size and return a paged wrapper, so the caller decides which page to ask
 * for next.
 */
package com.sellario.hunlian.ui.dynamic.apiservice;

import com.sellario.hunlian.bean.CommentBean;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.bean.CommontPointResultBean;
import com.sellario.hunlian.bean.CommunitityTypeBean;
import com.sellario.hunlian.bean.CommunityBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DataPageBeans;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.TaCommentsBean;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.vo.AddCommentResp;
import com.sellario.hunlian.vo.AddDynamicResp;
import com.sellario.hunlian.vo.AddReplyResp;
import com.sellario.hunlian.vo.CommentPointResp;
import com.sellario.hunlian.vo.PostAddResp;
import com.sellario.hunlian.vo.PostDelResp;
import com.sellario.hunlian.vo.PostEditResp;
import com.sellario.hunlian.vo.PostPointResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation of this interface, and each path is relative to the base URL
 * of the Retrofit instance that creates it. getBlockList, postDetail and dynamicDetail take no
 * paging arguments. AddCommentResp is built with the token, as DynamicsFragment does, so those
 * writes carry the token in the body rather than in the query. dynamicPoint reuses AddCommentResp,
 * the body type of addComment and addComments, and a like fills only the token and d_id.
 * taCommentList alone returns DataPageBeans rather than DataPageBean.
 */
public interface CommunityService {

    /**
     * 分页获取帖子
     */
    @GET("post/list")
    Observable<HttpResult<DataPageBean<CommunityBean>>> postList(@Query("token") String token,
                                                                 @Query("type") String type,
                                                                 @Query("p_b_id") String p_b_id,
                                                                 @Query("page") int page,
                                                                 @Query("page_size") int pageSize);

    /**
     * 搜索帖子
     */
    @GET("post/search")
    Observable<HttpResult<DataPageBean<CommunityBean>>> postSearch(@Query("token") String token,
                                                                   @Query("title") String title,
                                                                   @Query("p_b_id") String p_b_id,
                                                                   @Query("page") int page,
                                                                   @Query("page_size") int pageSize);

    /**
     * 发表帖子
     */
    @POST("post/add")
    Observable<HttpResult<Object>> postAdd(@Body PostAddResp postAddResp);

    /**
     * 帖子详情
     */
    @GET("post/detail")
    Observable<HttpResult<CommunityBean>> postDetail(@Query("token") String token,
                                                     @Query("postid") String postid);

    /**
     * 获取板块信息
     */
    @GET("post/block")
    Observable<HttpResult<List<CommunitityTypeBean>>> getBlockList(@Query("token") String token);

    /**
     * 帖子评论列表
     */
    @GET("post/comment/list")
    Observable<HttpResult<DataPageBean<CommentBean>>> getCommentList(@Query("token") String token,
                                                                     @Query("postid") String postid,
                                                                     @Query("page") int page,
                                                                     @Query("page_size") int pageSize);

    /**
     * 发表评论
     */
    @POST("post/comment/add")
    Observable<HttpResult<CommentBean>> addComment(@Body AddCommentResp addCommenPR);

    /**
     * 评论回复列表
     */
    @GET("post/comment/reply/list")
    Observable<HttpResult<DataPageBean<ReplyBean>>> getReplyList(@Query("token") String token,
                                                                 @Query("comment_id") String comment_id,
                                                                 @Query("page") int page,
                                                                 @Query("page_size") int pageSize);

    /**
     * 评论点赞
     */
    @POST("post/comment/point")
    Observable<HttpResult<CommontPointResultBean>> commentPoint(@Body CommentPointResp commentPointPR);

    /**
     * 发表评论回复
     */
    @POST("post/comment/reply/add")
    Observable<HttpResult<ReplyBean>> addReply(@Body AddReplyResp addReplyResp);

    /**
     * 删除我的发布
     */
    @POST("post/delete")
    Observable<HttpResult<Object>> postDel(@Body PostDelResp postDelResp);

    /**
     * 编辑我的发布
     */
    @POST("post/edit")
    Observable<HttpResult<Object>> postEdit(@Body PostEditResp postEditResp);

    /**
     * 帖子点赞
     */
    @POST("post/point")
    Observable<HttpResult<Object>> postPoint(@Body PostPointResp postPointPR);

    /**
     * 用户动态列表
     */
    @GET("dynamics/user/list")
    Observable<HttpResult<DataPageBean<DynamicsBean>>> taDynamicList(@Query("token") String token,
                                                                     @Query("user_id") String userId,
                                                                     @Query("page") int page,
                                                                     @Query("page_size") int pageSize);

    /**
     * 动态列表
     */
    @GET("dynamics/list")
    Observable<HttpResult<DataPageBean<DynamicsBean>>> dynamicList(@Query("token") String token,
                                                                   @Query("page") int page,
                                                                   @Query("page_size") int pageSize);

    /**
     * 发布动态
     */
    @POST("dynamics/add")
    Observable<HttpResult<Object>> addDynamic(@Body AddDynamicResp addDynamicResp);

    /**
     * 动态详情
     */
    @GET("dynamics/detail")
    Observable<HttpResult<DynamicsBean>> dynamicDetail(@Query("token") String token,
                                                       @Query("d_id") String d_id);

    /**
     * 评论动态
     */
    @POST("dynamics/comment/add")
    Observable<HttpResult<CommentsBean>> addComments(@Body AddCommentResp addCommentResp);

    /**
     * 点赞动态
     */
    @POST("dynamics/point")
    Observable<HttpResult<Object>> dynamicPoint(@Body AddCommentResp addCommentResp);

    /**
     * TA的评论列表
     */
    @GET("dynamics/user/comment/list")
    Observable<HttpResult<DataPageBeans<TaCommentsBean>>> taCommentList(@Query("token") String token,
                                                                        @Query("user_id") String uid,
                                                                        @Query("page") int page,
                                                                        @Query("page_size") int pageSize);

}
