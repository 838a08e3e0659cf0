/*
 * Defines the single callback through which CommunityPresenter.addComments hands a view the new
 * comment and the id of the dynamic it belongs to.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CommentsBean;

/**
 * 添加评论接口
 */
public interface IAddCommentView extends IBaseView {
    void commentSuccess(String dId, CommentsBean resultBean);
}
