/*
 * Defines the callbacks for a dynamic detail screen: the loaded DynamicsBean, and getDiscuss with
 * a dynamic id and a page number.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.DynamicsBean;

public interface IDynamicsDetailView extends IBaseView {
    void getDynamicsSuccess(DynamicsBean dataBean);

    void getDiscuss(String dId,int pageNum);
}
