/*
 * Wraps community and dynamic endpoints of CommunityService in one-call methods that forward the
 * decoded result to a view callback. Each method builds the service through the ServiceFactory
 * singleton, calls one endpoint, composes TransformUtil.defaultSchedulers() and then the view's
 * bind() transformer, and subscribes an HttpResultSubscriber whose success handler calls the
 * matching interface method. The class holds no fields, so the view is passed on every call and
 * one instance can serve several screens. Several methods echo caller arguments such as page,
 * position or ids back to the view, so the view need not remember which request was in flight.
 */
package com.sellario.hunlian.ui.dynamic.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.sellario.base.manager.ActivityManager;

import com.sellario.hunlian.bean.CommentBean;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.bean.CommontPointResultBean;
import com.sellario.hunlian.bean.CommunitityTypeBean;
import com.sellario.hunlian.bean.CommunityBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.TwoIndexBean;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.factory.HttpResultSubscriber;
import com.sellario.hunlian.factory.ServiceFactory;
import com.sellario.hunlian.ui.dynamic.apiservice.CommunityService;
import com.sellario.hunlian.ui.dynamic.interfaces.IAddCommentView;
import com.sellario.hunlian.ui.dynamic.interfaces.IAddCommuntyView;
import com.sellario.hunlian.ui.dynamic.interfaces.IAddDynamicView;
import com.sellario.hunlian.ui.dynamic.interfaces.ICTypeView;
import com.sellario.hunlian.ui.dynamic.interfaces.ICommunityDetailView;
import com.sellario.hunlian.ui.dynamic.interfaces.ICommunityView;
import com.sellario.hunlian.ui.dynamic.interfaces.IDynamicsView;
import com.sellario.hunlian.ui.dynamic.interfaces.IPointView;
import com.sellario.hunlian.ui.dynamic.interfaces.IPostSearchView;
import com.sellario.hunlian.ui.login.activity.LoginActivity;
import com.sellario.hunlian.ui.mine.interfaces.IDynamicView;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.utils.TransformUtil;
import com.sellario.hunlian.vo.AddCommentResp;
import com.sellario.hunlian.vo.AddDynamicResp;
import com.sellario.hunlian.vo.AddReplyResp;
import com.sellario.hunlian.vo.CommentPointResp;
import com.sellario.hunlian.vo.PostAddResp;
import com.sellario.hunlian.vo.PostDelResp;
import com.sellario.hunlian.vo.PostEditResp;
import com.sellario.hunlian.vo.PostPointResp;

import java.util.List;

/**
 * 社区
 */

public class CommunityPresenter {
    /**
     * Loads one page of posts for block b_id, filtered by cont and s_users. Only getList() of the
     * DataPageBean reaches getCommunitySuccess, and page is not echoed back, so the caller must
     * track the page number itself.
     */
    public void postList(ICommunityView iCommunityView, String b_id, String cont, String s_users, int page, int limit) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postList(b_id, cont, s_users, page, limit)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommunityView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<CommunityBean>>(iCommunityView, false) {
                    @Override
                    public void onSuccess(DataPageBean<CommunityBean> resultBean) {
                        iCommunityView.getCommunitySuccess(resultBean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }


    /**
     * Fetches one post by p_id as seen by user_id and hands it to the detail screen. This uses the
     * same postDetail endpoint as getPostDetail.
     */
    public void postDetail(ICommunityDetailView iCommunityView, String user_id, String p_id) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postDetail(user_id, p_id)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommunityView.bind())
                .subscribe(new HttpResultSubscriber<CommunityBean>(iCommunityView, false) {
                    @Override
                    public void onSuccess(CommunityBean data) {
                        iCommunityView.getCommunityDetailSuccess(data);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Calls the same postDetail endpoint as postDetail, but reports to the post editor view
     * through getPostSuccess. It also passes true instead of false as the subscriber's second
     * argument, so both methods must change together if the endpoint's parameters change.
     */
    public void getPostDetail(IAddCommuntyView iAddCommentView, String user_id, String p_id) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postDetail(user_id, p_id)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAddCommentView.bind())
                .subscribe(new HttpResultSubscriber<CommunityBean>(iAddCommentView, true) {
                    @Override
                    public void onSuccess(CommunityBean data) {
                        iAddCommentView.getPostSuccess(data);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Submits a new post from the prepared PostAddResp. The response object is ignored, so the
     * view only learns through applySuccess that the call succeeded.
     */
    public void postAdd(IAddCommuntyView iAddCommentView, PostAddResp bean) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postAdd(bean)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAddCommentView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAddCommentView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        iAddCommentView.applySuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Sends the edited post. As with postAdd, the returned object is not inspected and editSuccess
     * carries no data.
     */
    public void postEdit(IAddCommuntyView iAddCommentView, PostEditResp bean) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postEdit(bean)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAddCommentView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAddCommentView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        iAddCommentView.editSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Deletes a post and reports it to IDynamicView with the post id in the first slot and an
     * empty string in the second.
     */
    public void postDel(IDynamicView iDynamicView, PostDelResp bean) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postDel(bean)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDynamicView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iDynamicView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // These values come from the request bean, not from the response. Example:
                        // a bean with id "42" gives delDynamicSuccess("42", "", bean.getType()).
                        iDynamicView.delDynamicSuccess(bean.getId(), "", bean.getType());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Sends the same delete request as postDel, for a caller that also supplies dId. dId is
     * reported first and the deleted bean's id second.
     */
    public void postDel2(IDynamicView iDynamicView, PostDelResp bean, String dId) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postDel(bean)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDynamicView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iDynamicView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // Example: dId "7" and bean id "42" yield delDynamicSuccess("7", "42",
                        // bean.getType()), whereas postDel would send ("42", "", bean.getType())
                        // for the same bean.
                        iDynamicView.delDynamicSuccess(dId, bean.getId(), bean.getType());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }


    /**
     * Loads a page of comments on post_id for user_id. Unlike getReplyList, this method does not
     * echo page back to the view.
     */
    public void getCommentList(ICommunityDetailView iCommunityView, String post_id, String user_id, int page, int limit) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .getCommentList(post_id, user_id, page, limit)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommunityView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<CommentBean>>(iCommunityView, false) {
                    @Override
                    public void onSuccess(DataPageBean<CommentBean> resultBean) {
                        // A null page or a null list ends the call silently, so this method only
                        // calls the view's getCommentList with a non-null list.
                        if (resultBean == null || resultBean.getList() == null) {
                            return;
                        }
                        iCommunityView.getCommentList(resultBean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Loads a page of replies to comment_id. indexBean is never sent to the server; it rides along
     * with page to the callback, so the view can place the replies without storing which request
     * was pending.
     */
    public void getReplyList(ICommunityDetailView iCommunityView, String comment_id, String user_id,
                             int page, int limit, TwoIndexBean indexBean) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .getReplyList(comment_id, user_id, page, limit)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommunityView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<ReplyBean>>(iCommunityView, false) {
                    @Override
                    public void onSuccess(DataPageBean<ReplyBean> pageBean) {
                        // As in getCommentList, a null page or list returns without a callback, so
                        // the view never hears about this request.
                        if (pageBean == null || pageBean.getList() == null) {
                            return;
                        }
                        // page is the captured method argument. Example: a request for page 2 of
                        // one comment returns page 2 and that comment's indexBean, even if a
                        // request for another comment finishes first.
                        iCommunityView.getReplyList(pageBean.getList(), page, indexBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Wraps post_id, user_id and c_content into an AddCommentResp request body. The CommentBean
     * the server creates goes straight to applyCommentSuccess.
     */
    public void addComment(ICommunityDetailView iCommunityView, String post_id, String user_id, String c_content) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .addComment(new AddCommentResp(post_id, user_id, c_content))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommunityView.bind())
                .subscribe(new HttpResultSubscriber<CommentBean>(iCommunityView, true) {
                    @Override
                    public void onSuccess(CommentBean resultBean) {
                        iCommunityView.applyCommentSuccess(resultBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Posts a reply from user_id to re_user_id under comment c_id. position and toUserName are
     * never sent to the server; they are only handed back with the server's ReplyBean, so the view
     * gets back which row and which name the reply was aimed at.
     */
    public void addReply(ICommunityDetailView iCommunityView, String c_id, String user_id, String re_user_id,
                         String r_content, int position, String toUserName) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .addReply(new AddReplyResp(c_id, user_id, re_user_id, r_content))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommunityView.bind())
                .subscribe(new HttpResultSubscriber<ReplyBean>(iCommunityView, true) {
                    @Override
                    public void onSuccess(ReplyBean resultBean) {
                        iCommunityView.replyCommentSuccess(resultBean, position, toUserName);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Points a post. pointPostSuccess carries no data, so unlike commentPoint this call does not
     * report the resulting point status.
     */
    public void postPoint(ICommunityDetailView iCommunityView, String user_id, String post_id) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postPoint(new PostPointResp(user_id, post_id))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommunityView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iCommunityView, false) {
                    @Override
                    public void onSuccess(Object resultBean) {
                        iCommunityView.pointPostSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Points one comment. The server answers with a CommontPointResultBean, whose point_status is
     * forwarded together with the caller's position.
     */
    public void commentPoint(ICommunityDetailView iCommunityView, String user_id, String post_id, String comment_id, int position) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .commentPoint(new CommentPointResp(user_id, post_id, comment_id))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommunityView.bind())
                .subscribe(new HttpResultSubscriber<CommontPointResultBean>(iCommunityView, false) {
                    @Override
                    public void onSuccess(CommontPointResultBean resultBean) {
                        // A null body skips the callback. Otherwise, position 3 with a returned
                        // point_status of 1 becomes pointCommentSuccess(3, 1).
                        if (resultBean == null) {
                            return;
                        }
                        iCommunityView.pointCommentSuccess(position, resultBean.getPoint_status());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Searches posts in block b_id by s_value and s_users. Unlike postList, it passes true as the
     * subscriber's second argument.
     */
    public void postSearch(IPostSearchView iPostSearchView, String b_id, String s_value, String s_users, int page, int limit) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .postSearch(b_id, s_value, s_users, page, limit)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iPostSearchView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<CommunityBean>>(iPostSearchView, true) {
                    @Override
                    public void onSuccess(DataPageBean<CommunityBean> resultBean) {
                        // Only a null page is guarded here; a page whose list is null still
                        // reaches getResultSuccess, so implementations must accept a null list.
                        if (resultBean == null) {
                            return;
                        }
                        iPostSearchView.getResultSuccess(resultBean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Fetches the block types for userId. Unlike the other methods in this class, it branches on
     * the raw HttpResult code itself instead of relying on onSuccess.
     */
    public void getBlockList(ICTypeView iCTypeView, String userId) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .getBlockList(userId)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCTypeView.bind())
                .subscribe(new HttpResultSubscriber<List<CommunitityTypeBean>>(iCTypeView, false) {
                    @Override
                    public void onSuccess(List<CommunitityTypeBean> resultBean) {
                        // results are handled in onNext
                    }

                    // Overrides onNext without calling super, so the base class's own onNext
                    // handling does not run for this request. The loading state is dismissed here
                    // and the result is routed by its code.
                    @Override
                    public void onNext(HttpResult<List<CommunitityTypeBean>> result) {
                        // Dismissing before any branch means that every outcome, including the -2
                        // redirect and the toast, dismisses the loading state.
                        iCTypeView.dismissLoading();
                        // Code 1 passes result.data to the view without a null check.
                        if (result.code == 1) {
                            iCTypeView.getBlockListSuccess(result.data);
                        } else if (result.code == -1) {
                            // Code -1 hands the server message to authFailed instead of showing a
                            // toast.
                            iCTypeView.authFailed(result.message);
                        } else if (result.code == -2) {
                            // Code -2 takes the current activity from ActivityManager; if get()
                            // returns null, nothing happens.
                            Activity currentActivity = ActivityManager.getActivity().get();
                            if (currentActivity != null) {
                                String name = currentActivity.getClass().getSimpleName();
                                // The redirect is skipped when the current screen's simple class
                                // name contains "LoginActivity", so a -2 received on the login
                                // screen does not open a second login screen. A name such as
                                // "MainActivity" passes the check.
                                if (!TextUtils.isEmpty(name) && !name.contains("LoginActivity")) {
                                    Intent intent = new Intent(currentActivity, LoginActivity.class);
                                    currentActivity.startActivity(intent);
                                    // The login screen is started first, then every other activity
                                    // is finished except LoginActivity.
                                    ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
                                }
                            }
                        } else {
                            // Any other code, for example 0, only shows result.message as a toast
                            // and makes no view callback.
                            ToastUtil.showToast(result.message);
                        }
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Publishes a dynamic from the prepared AddDynamicResp and signals releaseSuccess without
     * data.
     */
    public void addDynamic(IAddDynamicView iAddDynamicView, AddDynamicResp bean) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .addDynamic(bean)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAddDynamicView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAddDynamicView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        iAddDynamicView.releaseSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Loads a page of dynamics for userId. Like getReplyList, it echoes page back so the view can
     * tell which page arrived.
     */
    public void dynamicList(IDynamicsView iDynamicsView, String userId, int page, int limit) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .dynamicList(userId, page, limit)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDynamicsView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<DynamicsBean>>(iDynamicsView, false) {
                    @Override
                    public void onSuccess(DataPageBean<DynamicsBean> pageBean) {
                        // A null page or list returns silently. For a valid page 1, the view
                        // receives getDynamicsSuccess(list, 1).
                        if (pageBean == null || pageBean.getList() == null) {
                            return;
                        }
                        iDynamicsView.getDynamicsSuccess(pageBean.getList(), page);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Points a dynamic, using the caller's AddCommentResp as the request body; addComments sends
     * the same body type.
     */
    public void dynamicPoint(IPointView iPointView, AddCommentResp bean) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .dynamicPoint(bean)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iPointView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iPointView, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // The id reported is bean.getD_id() from the request, because the Object
                        // response is not read.
                        iPointView.pointDynamicSuccess(bean.getD_id());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }

    /**
     * Adds a comment on a dynamic from a caller-built AddCommentResp.
     */
    public void addComments(IAddCommentView iAddCommentView, AddCommentResp bean) {
        ServiceFactory.getInstance().createService(CommunityService.class)
                .addComments(bean)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAddCommentView.bind())
                .subscribe(new HttpResultSubscriber<CommentsBean>(iAddCommentView, true) {
                    @Override
                    public void onSuccess(CommentsBean resultBean) {
                        // Pairs the dynamic id from the request with the server's CommentsBean, so
                        // the view can attach the new comment to the dynamic it was written on.
                        iAddCommentView.commentSuccess(bean.getD_id(), resultBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }

                });
    }
}
