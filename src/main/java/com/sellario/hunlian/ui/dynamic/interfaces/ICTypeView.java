/*
 * Receives the block list from CommunityPresenter.getBlockList. It receives authFailed with the
 * server message instead when the response code is -1.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CommunitityTypeBean;

import java.util.List;

public interface ICTypeView extends IBaseView {
    void getBlockListSuccess(List<CommunitityTypeBean> resultBeanList);

    void authFailed(String  message);

}
