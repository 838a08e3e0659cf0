/*
 * Callbacks for the appointment detail screen: the join result, the detail bean, comment pages, a
 * newly posted comment or reply, and pages of replies.
 */
package com.sellario.hunlian.ui.date.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.AppointCommentBean;
import com.sellario.hunlian.bean.AppointDetailBean;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.TwoIndexBean;

import java.util.List;

public interface IAppointmentDetailView extends IBaseView {
    void getOrderIdSuccess(Object orderId);

    void getAppointmentDetailSuccess(AppointDetailBean bean);

    void getCommentList(List<AppointCommentBean> list);

    void applyCommentSuccess(AppointCommentBean commentBean);

    /**
     * parentPosition and usreName come back unchanged from the addReply call that produced this
     * reply.
     */
    void replyCommentSuccess(ReplyBean replyBean, int parentPosition, String usreName);

    /**
     * pageIndex and twoIndexBean are echoed from getReplyList, and the list passed here is never
     * null.
     */
    void getReplyList(List<ReplyBean> replyBeanList, int pageIndex, TwoIndexBean twoIndexBean);
}
