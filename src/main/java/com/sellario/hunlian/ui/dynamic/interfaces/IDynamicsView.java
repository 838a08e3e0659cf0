/*
 * Receives a page of dynamics from CommunityPresenter.dynamicList, with the requested page number
 * echoed back.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.DynamicsBean;

import java.util.List;

public interface IDynamicsView extends IBaseView {
    void getDynamicsSuccess(List<DynamicsBean> pageBean, int pageNum);

}
