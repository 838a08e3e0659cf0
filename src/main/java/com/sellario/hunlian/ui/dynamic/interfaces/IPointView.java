/*
 * CommunityPresenter.dynamicPoint calls pointDynamicSuccess with the d_id taken from its own
 * request bean.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;

/**
 * 他人动态点赞
 */
public interface IPointView extends IBaseView {
    void pointDynamicSuccess(String dId);
}
