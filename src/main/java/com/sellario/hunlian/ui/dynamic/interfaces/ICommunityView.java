/*
 * Receives the list of posts that CommunityPresenter.postList takes out of a paged response.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CommunityBean;

import java.util.List;

public interface ICommunityView extends IBaseView {
    void getCommunitySuccess(List<CommunityBean> resultBeanList);

}
