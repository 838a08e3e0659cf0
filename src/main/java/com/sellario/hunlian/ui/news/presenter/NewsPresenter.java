/*
 * Issues the news-module HTTP requests and hands their results to view callbacks. Each method
 * creates a NewsService through the ServiceFactory singleton, applies the shared scheduler
 * transform and then the view's bind() transformer, and subscribes with an HttpResultSubscriber.
 * On success a non-null body is unwrapped and delivered, with the caller's page number for paged
 * lists; a null body is dropped without any callback. Only the notice list reports failure back to
 * its view; the other three methods leave onFailer empty.
 */
package com.sellario.hunlian.ui.news.presenter;

import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DataPageBeans;
import com.sellario.hunlian.bean.NoticeBean;
import com.sellario.hunlian.bean.PointsBean;
import com.sellario.hunlian.factory.HttpResultSubscriber;
import com.sellario.hunlian.factory.ServiceFactory;
import com.sellario.hunlian.ui.news.apiservice.NewsService;
import com.sellario.hunlian.ui.news.interfaces.ICommentMsgView;
import com.sellario.hunlian.ui.news.interfaces.INoticeDetailView;
import com.sellario.hunlian.ui.news.interfaces.INoticeView;
import com.sellario.hunlian.ui.news.interfaces.IPointMsgView;
import com.sellario.hunlian.utils.TransformUtil;

/**
 * Describe: 消息
 */
public class NewsPresenter {
    /**
     * Describe:
     * 第一个参数  view
     * 第二个参数  type
     * 第三个参数  page
     * 第四个参数  pageSize
     *------------------------------------------------------------------------------------------
     */
    public void getNotice(INoticeView iNoticeView, String type, int page, int pageSize) {
        // The boolean given to HttpResultSubscriber is false for the three paged lists and true
        // only for the detail request; what it changes is decided inside that subscriber class.
        ServiceFactory.getInstance().createService(NewsService.class).notice(type, page, pageSize).compose(TransformUtil.defaultSchedulers())
                .compose(iNoticeView.bind()).subscribe(new HttpResultSubscriber<DataPageBean<NoticeBean>>(iNoticeView, false) {
            @Override
            public void onSuccess(DataPageBean<NoticeBean> bean) {
                // The page argument is echoed back unchanged, since the response is read only for
                // its list: a call with page 2 delivers bean.getList() together with 2.
                if (bean != null) {
                    iNoticeView.getNewsSuccess(bean.getList(), page);
                }

            }

            @Override
            public void onFailer(Throwable e) {
                // The Throwable is not passed on; the view only learns that the request failed.
                iNoticeView.getNewsFailed();
            }
        });
    }
    /**
     * Describe:
     *第一个参数  view
     * 第二个参数  noticeId
     * 第三个参数  type
     *------------------------------------------------------------------------------------------
     */
    public void getNoticeDetail(INoticeDetailView iNoticeDetailView,String noticeId ,String type) {
        // Unlike the list calls this one is not paged: noticeId and type go straight to the
        // service and one whole notice comes back.
        ServiceFactory.getInstance().createService(NewsService.class).getNoticeDetail(noticeId,type).compose(TransformUtil.defaultSchedulers())
                .compose(iNoticeDetailView.bind()).subscribe(new HttpResultSubscriber<NoticeBean>(iNoticeDetailView,true) {
            @Override
            public void onSuccess(NoticeBean bean) {
                if (bean !=null){
                    iNoticeDetailView.getNewsSuccess(bean);
                }

            }

            // With this empty handler the detail view gets no callback at all when the request
            // fails.
            @Override
            public void onFailer(Throwable e) {

            }
        });
    }
    /**
     * Describe:
     * 第一个参数  view
     * 第二个参数  newsId
     * 第三个参数  page
     * 第四个参数  pageSize
     *------------------------------------------------------------------------------------------
     */
    public void commentNews(ICommentMsgView iCommentsView, String newsId, int page, int pageSize) {
        // Comments and points are parsed as DataPageBeans while notices use DataPageBean, though
        // all three are read only through getList().
        ServiceFactory.getInstance().createService(NewsService.class).commentNews(newsId, page, pageSize).compose(TransformUtil.defaultSchedulers())
                .compose(iCommentsView.bind()).subscribe(new HttpResultSubscriber<DataPageBeans<CommentsBean>>(iCommentsView, false) {
            @Override
            public void onSuccess(DataPageBeans<CommentsBean> bean) {
                if (bean != null) {
                    iCommentsView.getSuccess(bean.getList(), page);
                }

            }

            // Failures end here without any view callback, so the comment view is never told that
            // a page did not load.
            @Override
            public void onFailer(Throwable e) {

            }
        });
    }

    /**
     * Describe:
     * 第一个参数  view
     * 第二个参数  newsId
     * 第三个参数  page
     * 第四个参数  pageSize
     *------------------------------------------------------------------------------------------
     */
    public void pointNews(IPointMsgView iPointMsgView, String newsId, int page, int pageSize) {
        // Same flow as commentNews, using the points endpoint and PointsBean items.
        ServiceFactory.getInstance().createService(NewsService.class).pointNews(newsId, page, pageSize).compose(TransformUtil.defaultSchedulers())
                .compose(iPointMsgView.bind()).subscribe(new HttpResultSubscriber<DataPageBeans<PointsBean>>(iPointMsgView, false) {
            @Override
            public void onSuccess(DataPageBeans<PointsBean> bean) {
                if (bean != null) {
                    iPointMsgView.getSuccess(bean.getList(), page);
                }

            }

            // As with comments, a failed request reaches the view through no callback here.
            @Override
            public void onFailer(Throwable e) {

            }
        });
    }
}
