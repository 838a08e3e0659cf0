/*
 * Receives the post list from CommunityPresenter.postSearch; that list can be null, because
 * postSearch only guards the page object.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CommunityBean;

import java.util.List;

public interface IPostSearchView extends IBaseView{
    void getResultSuccess(List<CommunityBean> resultBeanList);
}
