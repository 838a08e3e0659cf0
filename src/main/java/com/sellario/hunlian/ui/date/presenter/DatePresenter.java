/*
 * Turns actions on the dating screens into network calls and routes each result back to a callback
 * on the view passed in. The map calls (place search, reverse geocoding, street view) put their
 * query parameters in a TreeMap, hash them into a sign value with MD5Util, and target the map API
 * host. All other calls go through DateService or MineService on the factory's default host. Every
 * call composes TransformUtil.defaultSchedulers() and view.bind() before subscribing. The
 * presenter keeps no state: values needed on success, such as a page index or list position, are
 * captured as final parameters.
 */
package com.sellario.hunlian.ui.date.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.sellario.base.manager.ActivityManager;

import com.sellario.hunlian.bean.AppointCommentBean;
import com.sellario.hunlian.bean.AppointDetailBean;
import com.sellario.hunlian.bean.AppointmentBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DataPageBeans;
import com.sellario.hunlian.bean.JoinUserBean;
import com.sellario.hunlian.bean.MapPanoBean;
import com.sellario.hunlian.bean.PoiDataBean;
import com.sellario.hunlian.bean.PoiLocationDataBean;
import com.sellario.hunlian.bean.RefuseUserBean;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.bean.TwoIndexBean;
import com.sellario.hunlian.factory.HttpMapResultSubscriber;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.factory.HttpResultSubscriber;
import com.sellario.hunlian.factory.ServiceFactory;
import com.sellario.hunlian.ui.date.apiservice.DateService;
import com.sellario.hunlian.ui.date.interfaces.IAddAppointmentView;
import com.sellario.hunlian.ui.date.interfaces.IAppointListView;
import com.sellario.hunlian.ui.date.interfaces.IAppointView;
import com.sellario.hunlian.ui.date.interfaces.IAppointmentDetailView;
import com.sellario.hunlian.ui.date.interfaces.IJoinUserView;
import com.sellario.hunlian.ui.date.interfaces.IPanoView;
import com.sellario.hunlian.ui.date.interfaces.IPoiView;
import com.sellario.hunlian.ui.date.interfaces.IRefuseUserView;
import com.sellario.hunlian.ui.mine.apiservice.MineService;
import com.sellario.hunlian.ui.mine.interfaces.ICreditRuleView;
import com.sellario.hunlian.ui.mine.interfaces.IReportView;
import com.sellario.hunlian.utils.MD5Util;
import com.sellario.hunlian.utils.SPUtils;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.utils.TransformUtil;
import com.sellario.hunlian.vo.AddAppointmentResp;
import com.sellario.hunlian.vo.AddDateCommentResp;
import com.sellario.hunlian.vo.AddDateReplyResp;
import com.sellario.hunlian.vo.ConfirmUserResp;
import com.sellario.hunlian.vo.DateJoinResp;
import com.sellario.hunlian.vo.JoinApponitmentResp;
import com.sellario.hunlian.vo.ReportResp;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Has no fields, so one instance can serve any number of views. Each method obtains its service
 * from ServiceFactory.getInstance() on every call.
 */
public class DatePresenter {

    /**
     * Keyword place search inside boundary, signed over the same seven values that getPoi sends,
     * filter included. On success the list and the requested pageIndex go to getPoiSuccess; on
     * failure the exception message is toasted.
     */
    public void getPoi(final IPoiView view, String boundary, final String keyword, String orderby, String filter, final int pageIndex, int pageSize, String key) {
       // TreeMap orders keys by String comparison, so the signed string sees boundary, filter,
       // key, keyword, orderby, page_index, page_size in that order whatever the order of the
       // puts; "key" sorts before "keyword" because it is a prefix of it.
       TreeMap<String, String> params=new TreeMap<>();
        params.put("boundary",boundary);
        params.put("filter",filter);
        params.put("key",key);
        params.put("keyword",keyword);
        params.put("orderby",orderby);
        // The ints are stored as strings in the map; for example, pageIndex 2 becomes "2", the
        // same number the service call receives as an int.
        params.put("page_index",pageIndex+"");
        params.put("page_size",pageSize+"");
       // request signature: md5 of path, sorted query params and the signing secret
       String sign= MD5Util.md5Encrypt32Lower("/ws/place/v1/search?"+MD5Util.creatNewStr(params)+"YOUR_MAP_SIGN_SECRET");
        // Passing a host explicitly points this service at the map API instead of the default host
        // that the non-map methods below use.
        ServiceFactory.getInstance().createService(DateService.class,"https://apis.map.qq.com")
                .getPoi(boundary, filter, key, keyword, orderby, pageIndex, pageSize,sign)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpMapResultSubscriber<List<PoiDataBean>>(view, false) {
                    @Override
                    public void onSuccess(List<PoiDataBean> list) {
                        // pageIndex is the captured final argument, so the view learns which page
                        // this list belongs to even when several requests are in flight.
                        view.getPoiSuccess(list, pageIndex);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                        // Only getPoi and the two street-view methods show map failures to the
                        // user; getPoi2 and getLocationPoi stay silent.
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Same search as getPoi but without a filter. Filter is left out of both the signed map and
     * the request, so what is signed still equals what is sent.
     */
    public void getPoi2(final IPoiView view, String boundary, final String keyword, String orderby, final int pageIndex, int pageSize, String key) {
        TreeMap<String, String> params=new TreeMap<>();
        params.put("boundary",boundary);
        params.put("key",key);
        params.put("keyword",keyword);
        params.put("orderby",orderby);
        params.put("page_index",pageIndex+"");
        params.put("page_size",pageSize+"");
        // Same path as getPoi; the hash differs only because the six sorted keys lack filter.
        String sign= MD5Util.md5Encrypt32Lower("/ws/place/v1/search?"+MD5Util.creatNewStr(params)+"YOUR_MAP_SIGN_SECRET");
        ServiceFactory.getInstance().createService(DateService.class, "https://apis.map.qq.com")
                .getPoi2(boundary, key, keyword, orderby, pageIndex, pageSize,sign)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpMapResultSubscriber<List<PoiDataBean>>(view, false) {
                    @Override
                    public void onSuccess(List<PoiDataBean> list) {
                        view.getPoiSuccess(list, pageIndex);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * Reverse lookup of one location. It is signed over get_poi, key and location, in that sorted
     * order, and the result goes to getLocationPoiSuccess without a null check.
     */
    public void getLocationPoi(final IPoiView view, String location, String getPoi, String key) {
        TreeMap<String, String> params=new TreeMap<>();
        params.put("location",location);
        params.put("get_poi",getPoi);
        params.put("key",key);
        // Signed with the geocoder path rather than the search path, because each endpoint's own
        // path is part of its hashed string.
        String sign= MD5Util.md5Encrypt32Lower("/ws/geocoder/v1?"+MD5Util.creatNewStr(params)+"YOUR_MAP_SIGN_SECRET");
        ServiceFactory.getInstance().createService(DateService.class, "https://apis.map.qq.com")
                .getLocationPoi(location, getPoi, key,sign)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpMapResultSubscriber<PoiLocationDataBean>(view, false) {
                    @Override
                    public void onSuccess(PoiLocationDataBean bean) {
                        view.getLocationPoiSuccess(bean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * Street-view lookup around poi within radius, signed over the sorted keys key, poi, radius.
     * It passes true as the subscriber flag, unlike the place searches.
     */
    public void getPano(final IPanoView view, String poi, String radius, String key) {
        TreeMap<String, String> params=new TreeMap<>();
        params.put("poi",poi);
        params.put("radius",radius);
        params.put("key",key);

        // appSearch hashes this same path and the same parameters.
        String sign= MD5Util.md5Encrypt32Lower("/ws/streetview/v1/getpano?"+MD5Util.creatNewStr(params)+"YOUR_MAP_SIGN_SECRET");

        ServiceFactory.getInstance().createService(DateService.class, "https://apis.map.qq.com")
                .getPano(poi, radius, key,sign)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpMapResultSubscriber<MapPanoBean>(view, true) {
                    @Override
                    public void onSuccess(MapPanoBean bean) {
                        // A null body is dropped, so getSuccess never receives null.
                        if (bean == null) {
                            return;
                        }
                        view.getSuccess(bean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Same request, parameters and callbacks as getPano. Only the secret constant appended before
     * hashing differs, so identical inputs give a different sign value than getPano.
     */
    public void appSearch(final IPanoView view, String poi, String radius, String key) {
        TreeMap<String, String> params=new TreeMap<>();
        params.put("poi",poi);
        params.put("radius",radius);
        params.put("key",key);
        String sign= MD5Util.md5Encrypt32Lower("/ws/streetview/v1/getpano?"+MD5Util.creatNewStr(params)+"YOUR_MAP_SIGN_SECRET_2");

        ServiceFactory.getInstance().createService(DateService.class, "https://apis.map.qq.com")
                .getPano(poi, radius, key,sign)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpMapResultSubscriber<MapPanoBean>(view, true) {
                    @Override
                    public void onSuccess(MapPanoBean bean) {
                        if (bean == null) {
                            return;
                        }
                        view.getSuccess(bean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Fetches a page of appointments filtered by user, status and type. Unlike the other methods,
     * it reads the raw response code itself in onNext.
     */
    public void getAppointmentList(final IAppointListView view, String userId, String status, String type, int pageIndex, int pageSize) {
        ServiceFactory.getInstance().createService(DateService.class)
                .getAppointmentList(userId, status, type, pageIndex, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<AppointmentBean>>(view, false) {

                    // Left empty because all result handling happens in onNext below, which
                    // receives the wrapped HttpResult with its code and message.
                    @Override
                    public void onSuccess(DataPageBean<AppointmentBean> beanList) {
                    }

                    @Override
                    public void onNext(HttpResult<DataPageBean<AppointmentBean>> beanList) {
                        // Runs before the branching, so it happens whatever code comes back.
                        view.dismissLoading();
                        // Code 1: the page's list is passed on, and beanList.data is dereferenced
                        // without a null check.
                        if (beanList.code == 1) {

                            view.getSuccess(beanList.data.getList());
                        } else if (beanList.code == -1) {

                            // Code -1: the server message goes to authFailed instead of being
                            // toasted.
                            view.authFailed(beanList.message);
                        } else if (beanList.code == -2) {
                            Activity currentActivity = ActivityManager.getActivity().get();
                            if (currentActivity != null) {
                                String clsName = currentActivity.getClass().getSimpleName();
                                if (!TextUtils.isEmpty(clsName) && !clsName.contains("LoginActivity"))
                                    if ("on".equals(SPUtils.get("loginState", ""))) {

                                    }
                            }

                        } else {

                            // Any other code, for example 0 or 2, shows the server message as a
                            // toast.
                            ToastUtil.showToast(beanList.message);
                        }
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });
    }


    /**
     * Pages the comments of one appointment for userId. It passes the flag false, so the same flag
     * value as the list fetches.
     */
    public void getCommentList(final IAppointmentDetailView view, String appointmentId, String userId, int pageIndex, int pageSize) {
        ServiceFactory.getInstance().createService(DateService.class)
                .getCommentList(appointmentId, userId, pageIndex, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<DataPageBeans<AppointCommentBean>>(view, false) {
                    @Override
                    public void onSuccess(DataPageBeans<AppointCommentBean> beans) {
                        // A null page ends here, so the view gets no callback for this request.
                        if (beans == null) {
                            return;
                        }
                        // A null list is replaced on the page object and the view gets a new empty
                        // list, so the view's getCommentList never receives null.
                        if (beans.getList() == null) {
                            beans.setList(new ArrayList<AppointCommentBean>());
                            view.getCommentList(new ArrayList<AppointCommentBean>());
                        } else {
                            view.getCommentList(beans.getList());
                        }
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Loads one appointment's details for userId and hands the bean straight to the view without a
     * null check.
     */
    public void getAppointmentDetail(final IAppointmentDetailView view, String appointmentId, String userId) {
        ServiceFactory.getInstance().createService(DateService.class)
                .getAppointmentDetail(appointmentId, userId)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<AppointDetailBean>(view, false) {
                    @Override
                    public void onSuccess(AppointDetailBean bean) {
                        view.getAppointmentDetailSuccess(bean);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Submits the AddAppointmentResp body; the String data of the response is passed to
     * postSuccess as the order id.
     */
    public void addAppointment(final IAddAppointmentView view, AddAppointmentResp resp) {
        ServiceFactory.getInstance().createService(DateService.class)
                .addAppointment(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<String>(view, true) {
                    @Override
                    public void onSuccess(String orderId) {
                        view.postSuccess(orderId);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Sends the join request. The response data is untyped and forwarded as-is to
     * getOrderIdSuccess, so the view decides how to read it.
     */
    public void toJoin(final IAppointmentDetailView view, DateJoinResp resp) {
        ServiceFactory.getInstance().createService(DateService.class)
                .toJoin(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, true) {
                    @Override
                    public void onSuccess(Object o) {
                        view.getOrderIdSuccess(o);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Lists the user's own appointments by type. Unlike getAppointmentList it takes no status and
     * uses the standard onSuccess path, and it calls bean.getList() on the page without checking
     * it for null.
     */
    public void getMyAppointmentList(final IAppointListView view, String userId, String type, int pageIndex, int pageSize) {
        ServiceFactory.getInstance().createService(DateService.class)
                .myAppointmentList(userId, type, pageIndex, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<AppointmentBean>>(view, false) {
                    @Override
                    public void onSuccess(DataPageBean<AppointmentBean> bean) {
                        view.getSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });
    }


    /**
     * Posts a comment built from appointmentId, content and userId; the AppointCommentBean from
     * the response goes to applyCommentSuccess.
     */
    public void addComment(final IAppointmentDetailView view, String appointmentId, String content, String userId) {
        ServiceFactory.getInstance().createService(DateService.class)
                .addComment(new AddDateCommentResp(appointmentId, content, userId))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<AppointCommentBean>(view, true) {
                    @Override
                    public void onSuccess(AppointCommentBean bean) {
                        view.applyCommentSuccess(bean);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Posts a reply to commentId. parentPosition and userName are not sent; they are captured and
     * echoed to replyCommentSuccess with the returned ReplyBean, so a reply posted from position 3
     * comes back tagged 3.
     */
    public void addReply(final IAppointmentDetailView view, String appointmentId, String commentId, String content, String userId, final int parentPosition, final String userName) {
        ServiceFactory.getInstance().createService(DateService.class)
                .addReply(new AddDateReplyResp(appointmentId, commentId, content, userId))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<ReplyBean>(view, true) {
                    @Override
                    public void onSuccess(ReplyBean obj) {
                        view.replyCommentSuccess(obj, parentPosition, userName);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Pages the replies under one comment. pageIndex and the TwoIndexBean are captured and
     * returned untouched alongside the list.
     */
    public void getReplyList(final IAppointmentDetailView view, String appointmentId, String commentId, final int pageIndex, int pageSize, final TwoIndexBean bean) {

        ServiceFactory.getInstance().createService(DateService.class)
                .getReplyList(appointmentId, commentId, pageIndex, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<ReplyBean>>(view, false) {
                    @Override
                    public void onSuccess(DataPageBean<ReplyBean> obj) {
                        // A null page or a null list ends the call silently, so the view is called
                        // only with a real list.
                        if (obj == null) return;
                        if (obj.getList() == null) return;
                        view.getReplyList(obj.getList(), pageIndex, bean);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }


    /**
     * Lists the users who joined an appointment. The subscriber flag is computed as pageIndex ==
     * 1, so page 1 passes true and page 2 passes false.
     */
    public void getJoinList(final IJoinUserView view, String appointmentId, String userId, int pageIndex, int pageSize) {
        ServiceFactory.getInstance().createService(DateService.class)
                .getJoinList(appointmentId, userId, pageIndex, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<JoinUserBean>>(view, pageIndex == 1) {
                    @Override
                    public void onSuccess(DataPageBean<JoinUserBean> bean) {
                        view.getUserSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });
    }

    /**
     * Fetches the rule text for type and passes the String to getSuccess. It goes through
     * DateService although the view type comes from the mine package.
     */
    public void datingRule(final ICreditRuleView view, String type) {
        ServiceFactory.getInstance().createService(DateService.class)
                .datingRule(type)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<String>(view, true) {
                    @Override
                    public void onSuccess(String bean) {
                        view.getSuccess(bean);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Pages the users in userId's not-see list and forwards the page's list to getUserSuccess.
     */
    public void notSeelist(final IRefuseUserView view, String userId, int pageIndex, int pageSize) {
        ServiceFactory.getInstance().createService(DateService.class)
                .notSeeList(userId, pageIndex, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<RefuseUserBean>>(view, true) {
                    @Override
                    public void onSuccess(DataPageBean<RefuseUserBean> bean) {
                        view.getUserSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });
    }

    /**
     * Confirms one joined user for the appointment by sending only taUserBean.getId(), so
     * taUserBean must be non-null before the request is built. The response body is ignored, and
     * the same bean object given here goes back to confirmUserSuccess.
     */
    public void confirmUser(final IJoinUserView view, String appointmentId, final JoinUserBean taUserBean) {
        ServiceFactory.getInstance().createService(DateService.class)
                .confirmUser(new ConfirmUserResp(appointmentId, taUserBean.getId()))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, true) {
                    @Override
                    public void onSuccess(Object o) {
                        view.confirmUserSuccess(taUserBean);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Loads the ReportBean list for type through MineService rather than DateService.
     */
    public void getReport(final IReportView view, String type) {

        ServiceFactory.getInstance().createService(MineService.class)
                .getReport(type)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<List<ReportBean>>(view, true) {
                    @Override
                    public void onSuccess(List<ReportBean> bean) {
                        // A null list is dropped, so getReporeSuccess only sees a real list.
                        if (bean == null) {
                            return;
                        }
                        view.getReporeSuccess(bean);
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });

    }

    /**
     * Marks the appointment finished. The response body is ignored, and the view receives the
     * appointment id read from the request object, not anything from the server.
     */
    public void appointFinish(final IAppointView view, final JoinApponitmentResp apponitmentResp) {
        ServiceFactory.getInstance().createService(DateService.class)
                .appointFinish(apponitmentResp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, true) {
                    @Override
                    public void onSuccess(Object o) {
                        view.appointFinishSuccess(apponitmentResp.getAppointment_id());
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });
    }

    /**
     * Deletes the appointment using the same request type as appointFinish; on success the view
     * again gets the request's appointment id.
     */
    public void appointDelete(final IAppointView view, final JoinApponitmentResp apponitmentResp) {
        ServiceFactory.getInstance().createService(DateService.class)
                .appointDelete(apponitmentResp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, true) {
                    @Override
                    public void onSuccess(Object o) {
                        view.appointDeleteSuccess(apponitmentResp.getAppointment_id());
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });
    }

    /**
     * Submits a report whose eight arguments fill ReportResp in constructor order: userId,
     * appointment_id, reason, content, pic1 to pic3, reporterId. Success ignores the body and
     * calls submitSuccess.
     */
    public void addReport(final IReportView view, String userId, String appointment_id, String reason, String content, String pic1, String pic2, String pic3, String reporterId) {
        ServiceFactory.getInstance().createService(MineService.class)
                .addReport(new ReportResp(userId, appointment_id, reason, content, pic1, pic2, pic3, reporterId))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, true) {
                    @Override
                    public void onSuccess(Object o) {
                        view.submitSuccess();
                    }

                    @Override
                    public void onFailer( Throwable e) {
                    }
                });
    }


}
