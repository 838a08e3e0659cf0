/*
 * Callbacks the home tab's presenter drives: banners (with their own failure callback), a page of
 * recommended users, the server's message when that list is refused, zone entry info, and the
 * outcome of joining or leaving.
 */
package com.sellario.hunlian.ui.home.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.BannerBean;
import com.sellario.hunlian.bean.PrefectureBean;
import com.sellario.hunlian.bean.RecommendUserBean;

import java.util.List;

/**
 * The home tab: banners, the recommended users and the zones.
 */
public interface IHomeView extends IBaseView {
    void getBannerSuccess(List<BannerBean> data);

    void getBannerFail();

    void getRecommendSuccess(List<RecommendUserBean> data);

    void authFailed(String message);

    void getPrefectureSuccess(PrefectureBean bean, int prefectureType);

    void joinOrExitSuccess(int joinOrExit, int prefectureType);
}
