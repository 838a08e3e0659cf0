/*
 * Turns home-screen, zone, search, city and unread-count requests into HomeService calls and hands
 * each outcome to one callback on the view passed in. The three zone lists share the private top,
 * which adds a page-dependent subscriber flag and dismisses loading itself on a refused list. The
 * failure branches are empty except for banners, whose failure reaches getBannerFail. Callers that
 * show coordinates pass longitude before latitude, and the presenter reorders them for the
 * service.
 */
package com.sellario.hunlian.ui.home.presenter;

import com.sellario.hunlian.bean.BannerBean;
import com.sellario.hunlian.bean.CityBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DynamicUnreadBean;
import com.sellario.hunlian.bean.PrefectureBean;
import com.sellario.hunlian.bean.RecommendUserBean;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.factory.HttpResultSubscriber;
import com.sellario.hunlian.factory.ServiceFactory;
import com.sellario.hunlian.ui.home.apiservice.HomeService;
import com.sellario.hunlian.ui.home.interfaces.ICityView;
import com.sellario.hunlian.ui.home.interfaces.IHomeView;
import com.sellario.hunlian.ui.home.interfaces.ISearchView;
import com.sellario.hunlian.ui.home.interfaces.ITopView;
import com.sellario.hunlian.ui.home.interfaces.IUnreadView;
import com.sellario.hunlian.utils.TransformUtil;
import com.sellario.hunlian.vo.JoinOrExitResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds no state. Each method builds one HomeService call, runs it through
 * TransformUtil.defaultSchedulers(), binds it to the given view and reports through that view's
 * callbacks. Lists a user may not see come back with code -1 and reach the view's authFailed.
 */
public class HomePresenter {

    /**
     * 首页轮播图
     */
    public void banners(final IHomeView iHomeView, String token) {
        // The subscriber flag is false here. A null list and a failed request both end in
        // getBannerFail, so the view has a single path for having no banners.
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .banners(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iHomeView.bind())
                .subscribe(new HttpResultSubscriber<List<BannerBean>>(iHomeView, false) {
                    @Override
                    public void onSuccess(List<BannerBean> list) {
                        // A null body counts as a failure, so getBannerSuccess never receives
                        // null.
                        if (list == null) {
                            iHomeView.getBannerFail();
                            return;
                        }
                        iHomeView.getBannerSuccess(list);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                        iHomeView.getBannerFail();
                    }
                });
    }

    /**
     * 首页推荐列表
     */
    public void home(final IHomeView iHomeView, String token, String locationCity, int onlineStatus,
                     String longitude, String latitude, int page, int pageSize) {
        // The service takes latitude before longitude, the reverse of this method's parameters, so
        // the two are swapped in the call.
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .home(token, locationCity, onlineStatus, latitude, longitude, page, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iHomeView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<RecommendUserBean>>(iHomeView, false) {
                    // Looks at the raw result first. Code -1 hands the server's message to
                    // authFailed and skips super.onNext entirely. Every other code goes through
                    // the base subscriber's usual handling.
                    @Override
                    public void onNext(HttpResult<DataPageBean<RecommendUserBean>> result) {
                        if (result.code == -1) {
                            iHomeView.authFailed(result.message);
                        } else {
                            super.onNext(result);
                        }
                    }

                    @Override
                    public void onSuccess(DataPageBean<RecommendUserBean> bean) {
                        // Unlike the zone lists and searches, a null page is still reported, as a
                        // null list. getRecommendSuccess must therefore accept null.
                        iHomeView.getRecommendSuccess(bean == null ? null : bean.getList());
                    }

                    // A failed request gets no callback, so the view keeps whatever list it
                    // already shows.
                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 专区进入信息
     */
    public void prefectureIn(final IHomeView iHomeView, String token, final int prefectureType) {
        // prefectureType is not sent to the server. It is only carried through to
        // getPrefectureSuccess, so the view knows which zone this request was for.
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .prefectureIn(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iHomeView.bind())
                .subscribe(new HttpResultSubscriber<PrefectureBean>(iHomeView, true) {
                    @Override
                    public void onSuccess(PrefectureBean bean) {
                        // An empty body leaves the view without any callback.
                        if (bean == null) {
                            return;
                        }
                        iHomeView.getPrefectureSuccess(bean, prefectureType);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 加入或退出不婚联盟
     * @param joinOrExit 1 加入 2 退出
     * @param prefectureType the zone the user asked for, handed back to the view
     */
    public void prefectureJoinOrExit(final IHomeView iHomeView, String token, final int joinOrExit, final int prefectureType) {
        // The request body wraps the token and the 1/2 flag. The response body is ignored, and the
        // view gets back the same joinOrExit and prefectureType it passed in.
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .prefectureJoinOrExit(new JoinOrExitResp(token, joinOrExit))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iHomeView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iHomeView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        iHomeView.joinOrExitSuccess(joinOrExit, prefectureType);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 优质成员专区
     */
    public void prefectureMember(final ITopView iTopView, String token, String longitude, String latitude,
                                 int onlineStatus, int page, int pageSize) {
        // Each zone method only builds its own service call, with latitude before longitude. It
        // hands that call to top together with page, which top uses to choose the subscriber flag.
        top(iTopView, ServiceFactory.getInstance().createService(HomeService.class)
                .prefectureMember(token, latitude, longitude, onlineStatus, page, pageSize), page);
    }

    /**
     * 较高净值专区
     */
    public void prefectureHigh(final ITopView iTopView, String token, String longitude, String latitude,
                               int onlineStatus, int page, int pageSize) {
        // Same flow as prefectureMember, against the high-value zone endpoint.
        top(iTopView, ServiceFactory.getInstance().createService(HomeService.class)
                .prefectureHigh(token, latitude, longitude, onlineStatus, page, pageSize), page);
    }

    /**
     * 不婚联盟专区
     */
    public void prefectureNomarry(final ITopView iTopView, String token, String longitude, String latitude,
                                  int onlineStatus, int page, int pageSize) {
        // Same flow as prefectureMember, against the no-marriage zone endpoint.
        top(iTopView, ServiceFactory.getInstance().createService(HomeService.class)
                .prefectureNomarry(token, latitude, longitude, onlineStatus, page, pageSize), page);
    }

    /**
     * Finishes a zone request: schedulers, lifecycle binding, then the -1 check before the normal
     * handling.
     */
    private void top(final ITopView iTopView, Observable<HttpResult<DataPageBean<RecommendUserBean>>> call, int page) {
        // The subscriber flag is page == 1. Page 1 passes true and page 2 passes false, so only
        // the first page gets the flagged behaviour.
        call.compose(TransformUtil.defaultSchedulers())
                .compose(iTopView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<RecommendUserBean>>(iTopView, page == 1) {
                    @Override
                    public void onNext(HttpResult<DataPageBean<RecommendUserBean>> result) {
                        if (result.code == -1) {
                            // dismissLoading is called by hand because this branch bypasses
                            // super.onNext, before the message goes to authFailed.
                            iTopView.dismissLoading();
                            iTopView.authFailed(result.message);
                        } else {
                            super.onNext(result);
                        }
                    }

                    @Override
                    public void onSuccess(DataPageBean<RecommendUserBean> bean) {
                        // A null page is dropped here, unlike home, which forwards null.
                        if (bean == null) {
                            return;
                        }
                        iTopView.getTopSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 精确搜索
     */
    public void accurateSearch(final ISearchView iSearchView, String token, String condition, int page, int pageSize, String longitude, String latitude) {
        // Exact search passes true as the flag on every page, whereas userSearch passes true only
        // on page 1.
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .accurateSearch(token, condition, page, pageSize, latitude, longitude)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iSearchView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<RecommendUserBean>>(iSearchView, true) {
                    @Override
                    public void onSuccess(DataPageBean<RecommendUserBean> bean) {
                        if (bean == null) {
                            return;
                        }
                        // Reports through the same callback as userSearch, so the view cannot tell
                        // which search produced the list.
                        iSearchView.getTextSearchSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 条件搜索
     */
    public void userSearch(final ISearchView iSearchView, String token, String start_birth, String end_birth,
                           String location_province, String location_city, String start_height, String end_height,
                           String income, String native_place, String housing_conditions, String marital_status,
                           String is_exist_child, String constellation, int page, int pageSize,
                           String longitude, String latitude) {
        // All filter strings are forwarded unchanged, including nulls. Only the coordinates are
        // reordered, latitude first.
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .userSearch(token, start_birth, end_birth, location_province, location_city, start_height, end_height,
                        income, native_place, housing_conditions, marital_status, is_exist_child, constellation,
                        page, pageSize, latitude, longitude)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iSearchView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<RecommendUserBean>>(iSearchView, page == 1) {
                    @Override
                    public void onSuccess(DataPageBean<RecommendUserBean> bean) {
                        // A null page gives no callback, so the previous results stay on screen.
                        if (bean == null) {
                            return;
                        }
                        iSearchView.getTextSearchSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 运营城市
     */
    public void cities(final ICityView iCityView, int page, int pageSize) {
        // The only request here without a token. A null page reaches getCitySuccess as a null
        // list.
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .cities(page, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCityView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<CityBean>>(iCityView, false) {
                    @Override
                    public void onSuccess(DataPageBean<CityBean> bean) {
                        iCityView.getCitySuccess(bean == null ? null : bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 动态的未读评论和点赞
     */
    public void dynamicUnread(final IUnreadView iUnreadView, String token) {
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .dynamicUnread(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iUnreadView.bind())
                .subscribe(new HttpResultSubscriber<DynamicUnreadBean>(iUnreadView, false) {
                    @Override
                    public void onSuccess(DynamicUnreadBean bean) {
                        // An empty body leaves the unread dots unchanged.
                        if (bean == null) {
                            return;
                        }
                        iUnreadView.getDynamicUnreadSuccess(bean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 平台公告的未读数
     */
    public void noticeUnreadNum(final IUnreadView iUnreadView, String token) {
        ServiceFactory.getInstance()
                .createService(HomeService.class)
                .noticeUnreadNum(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iUnreadView.bind())
                .subscribe(new HttpResultSubscriber<Integer>(iUnreadView, false) {
                    @Override
                    public void onSuccess(Integer num) {
                        // A null count is reported as 0. For example, a body with no number shows
                        // as 0 unread notices.
                        iUnreadView.getNoticeUnreadSuccess(num == null ? 0 : num);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
}
