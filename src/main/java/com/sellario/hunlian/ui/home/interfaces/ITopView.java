package com.sellario.hunlian.ui.home.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.RecommendUserBean;

import java.util.List;

/**
 * Receives one page of a zone's members, or the server's message when the user may not see it.
 */
public interface ITopView extends IBaseView {
    void getTopSuccess(List<RecommendUserBean> recommendUserBeans);

    void authFailed(String message);
}
