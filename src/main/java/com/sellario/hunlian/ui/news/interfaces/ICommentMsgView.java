/*
 * Receives a loaded page of comment entries together with the page number that was requested.
 */
package com.sellario.hunlian.ui.news.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CommentsBean;

import java.util.List;

/**
 * Describe: 评论消息
 */
public interface ICommentMsgView extends IBaseView {
    void getSuccess(List<CommentsBean> list, int page);
}
