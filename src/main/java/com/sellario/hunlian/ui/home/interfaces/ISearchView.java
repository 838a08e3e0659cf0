/*
 * HomePresenter's condition search and exact search both report through getTextSearchSuccess; it
 * never calls getScreenSuccess.
 */
package com.sellario.hunlian.ui.home.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.RecommendUserBean;

import java.util.List;

/**
 * Receives the users a search found.
 */
public interface ISearchView extends IBaseView {
    void getScreenSuccess(List<RecommendUserBean> recommendUserBeans);

    void getTextSearchSuccess(List<RecommendUserBean> recommendUserBeans);
}
