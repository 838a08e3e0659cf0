/*
 * Defines the callbacks for a post detail screen, all driven by CommunityPresenter: the post
 * itself, pages of comments and replies, newly created comments and replies, and the results of
 * pointing the post or a single comment.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CommentBean;
import com.sellario.hunlian.bean.CommunityBean;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.TwoIndexBean;

import java.util.List;

public interface ICommunityDetailView extends IBaseView {
    void getCommunityDetailSuccess(CommunityBean resultBean);

    void getCommentList(List<CommentBean> resultBeanList);

    /**
     * page and indexBean are the values the caller passed to CommunityPresenter.getReplyList,
     * handed back unchanged.
     */
    void getReplyList(List<ReplyBean> resultBeanList, int page, TwoIndexBean indexBean);

    void applyCommentSuccess(CommentBean resultBean);

    void replyCommentSuccess(ReplyBean resultBean, int position, String toUserName);

    void pointPostSuccess();

    /**
     * position is echoed from the request, while point_status comes from the server's
     * CommontPointResultBean.
     */
    void pointCommentSuccess(int position, int point_status);
}
