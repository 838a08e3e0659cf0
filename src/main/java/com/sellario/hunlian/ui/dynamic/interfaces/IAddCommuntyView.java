/*
 * Defines the callbacks for the post editor screen. CommunityPresenter calls applySuccess after
 * postAdd, getPostSuccess after getPostDetail, and editSuccess after postEdit.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CommunityBean;

/**
 * 话题接口
 */
public interface IAddCommuntyView extends IBaseView {
    void applySuccess();

    void getPostSuccess(CommunityBean dataBean);

    void editSuccess();
}
