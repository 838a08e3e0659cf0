/*
 * Defines the callback that delivers a page of TaCommentsBean comments together with the page
 * number that page belongs to.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.TaCommentsBean;

import java.util.List;

/**
 * 他人动态评论
 */
public interface ICommentsView extends IBaseView {
    void getCommentsSuccess(List<TaCommentsBean> resultBeanList, int pageNum);

}
