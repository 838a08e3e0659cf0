/*
 * Sends the requests of the user's own area (profile, album, follows, wallet and payments,
 * reviews, reports, face checks) and hands each reply to a view interface. Most methods build a
 * request object or query values, get a service interface from ServiceFactory, compose
 * TransformUtil.defaultSchedulers() and then the view's bind() transformer, and subscribe an
 * HttpResultSubscriber whose onSuccess passes the unwrapped data to one view callback.
 * getUserInfo, edit and seen override onNext and branch on the raw result code themselves. aliPay
 * and wechatPay post form bodies straight through the shared OkHttpClient, and getBizToken and
 * verify go through HttpRequestManager with a plain callback. The class has no fields, so calls
 * share only the cached user, the stored preferences and the factories they read.
 */
package com.sellario.hunlian.ui.mine.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.sellario.base.manager.ActivityManager;
import cn.sellario.base.utils.GsonUtil;

import com.socks.library.KLog;
import com.sellario.hunlian.bean.AlbumsBean;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.bean.CreditBean;
import com.sellario.hunlian.bean.CustomBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.DataPageBeans;
import com.sellario.hunlian.bean.DynamicBean;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.bean.EmotionalStateBean;
import com.sellario.hunlian.bean.FansBean;
import com.sellario.hunlian.bean.FollowResultBean;
import com.sellario.hunlian.bean.ImpressBean;
import com.sellario.hunlian.bean.KsResultBean;
import com.sellario.hunlian.bean.MoneyBean;
import com.sellario.hunlian.bean.RecoedBean;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.bean.TaCommentsBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.VerifierBean;
import com.sellario.hunlian.bean.WatcherBean;
import com.sellario.hunlian.bean.WeChatPayOrderBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.HttpRequestCallBack;
import com.sellario.hunlian.factory.HttpRequestManager;
import com.sellario.hunlian.factory.HttpResult;
import com.sellario.hunlian.factory.HttpResultSubscriber;
import com.sellario.hunlian.factory.ServiceFactory;
import com.sellario.hunlian.ui.dynamic.apiservice.CommunityService;
import com.sellario.hunlian.ui.dynamic.interfaces.IAddCommentView;
import com.sellario.hunlian.ui.dynamic.interfaces.ICommentsView;
import com.sellario.hunlian.ui.dynamic.interfaces.IDynamicsDetailView;
import com.sellario.hunlian.ui.dynamic.interfaces.IDynamicsView;
import com.sellario.hunlian.ui.home.interfaces.IFollowView;
import com.sellario.hunlian.ui.login.activity.LoginActivity;
import com.sellario.hunlian.ui.login.apiservice.LoginService;
import com.sellario.hunlian.ui.mine.apiservice.MineService;
import com.sellario.hunlian.ui.mine.interfaces.IAliTokenView;
import com.sellario.hunlian.ui.mine.interfaces.IAuthCardStateView;
import com.sellario.hunlian.ui.mine.interfaces.IAuthOfflineView;
import com.sellario.hunlian.ui.mine.interfaces.IAuthStateView;
import com.sellario.hunlian.ui.mine.interfaces.IAuthView;
import com.sellario.hunlian.ui.mine.interfaces.ICommitView;
import com.sellario.hunlian.ui.mine.interfaces.ICreditRuleView;
import com.sellario.hunlian.ui.mine.interfaces.ICustomView;
import com.sellario.hunlian.ui.mine.interfaces.IDeleteView;
import com.sellario.hunlian.ui.mine.interfaces.IDynamicView;
import com.sellario.hunlian.ui.mine.interfaces.IFaceView;
import com.sellario.hunlian.ui.mine.interfaces.IFansView;
import com.sellario.hunlian.ui.mine.interfaces.IGalleryView;
import com.sellario.hunlian.ui.mine.interfaces.IImpressView;
import com.sellario.hunlian.ui.mine.interfaces.IInviteView;
import com.sellario.hunlian.ui.mine.interfaces.IMoneyView;
import com.sellario.hunlian.ui.mine.interfaces.INewPhoneView;
import com.sellario.hunlian.ui.mine.interfaces.IPayView;
import com.sellario.hunlian.ui.mine.interfaces.IReportView;
import com.sellario.hunlian.ui.mine.interfaces.ISafeView;
import com.sellario.hunlian.ui.mine.interfaces.ITokenView;
import com.sellario.hunlian.ui.mine.interfaces.IUserEditView;
import com.sellario.hunlian.ui.mine.interfaces.IVerifierView;
import com.sellario.hunlian.ui.mine.interfaces.IWalletView;
import com.sellario.hunlian.ui.mine.interfaces.IWatcherView;
import com.sellario.hunlian.ui.mine.interfaces.IWebUrlView;
import com.sellario.hunlian.utils.SPUtils;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.utils.TransformUtil;
import com.sellario.hunlian.vo.AddCommentResp;
import com.sellario.hunlian.vo.AddImpressResp;
import com.sellario.hunlian.vo.AuthEduJobHouseResp;
import com.sellario.hunlian.vo.ContentResp;
import com.sellario.hunlian.vo.FollowResp;
import com.sellario.hunlian.vo.GalleryResp;
import com.sellario.hunlian.vo.NewPhoneResp;
import com.sellario.hunlian.vo.OfflineAuthResp;
import com.sellario.hunlian.vo.PasswordResp;
import com.sellario.hunlian.vo.PayResp;
import com.sellario.hunlian.vo.PhoneResp;
import com.sellario.hunlian.vo.RechargeResp;
import com.sellario.hunlian.vo.ReportResp;
import com.sellario.hunlian.vo.TokenResp;
import com.sellario.hunlian.vo.UserInfoResp;
import com.sellario.hunlian.vo.UserStateResp;
import com.sellario.hunlian.vo.VerifierResp;
import com.sellario.hunlian.vo.WithdrawalResp;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and no explicit constructor, so one instance can serve any number of views at
 * once. Each call keeps its state in its own anonymous subscriber or callback, and a call's
 * parameters reach those only through final parameters or captured locals.
 */
public class MinePresenter {

    /**
     * 获取用户信息
     * @param iUserEditView
     * @param token
     * @param userId
     */
    public void getUserInfo(final IUserEditView iUserEditView, String token, String userId){
        // The token is always sent, and user_id is added only when the requested id differs from
        // the cached user's id. For example, with a cached id of "42", a request for "42" sends
        // {token=t}, while a request for "7" sends {token=t, user_id=7}. UserCache.getUser() has
        // to return a user before this runs, because its id is read before any request goes out.
        HashMap<String,String> map=new HashMap<>();
        map.put("token",token);
        if(!UserCache.getUser().getId().equals(userId)){
            map.put("user_id",userId);
        }
        // The scheduler transformer is composed before the view's bind() transformer, and the
        // subscriber gets the view plus false as its second argument. Most other methods below
        // repeat this chain and change only the endpoint, the body, the flag and the view
        // callback.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .infos(map)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iUserEditView.bind())
                .subscribe(new HttpResultSubscriber<UserBean>(iUserEditView,false) {
                    // Left empty because onNext below takes over the whole result without calling
                    // super, so the data reaches the view from there and not through this hook.
                    @Override
                    public void onSuccess(UserBean bean) {
                    }

                    @Override
                    public void onNext(HttpResult<UserBean> result) {
                        // Code 1 carries the user in result.data. Code -1 is an authorization
                        // failure, and its message goes to the view. Code -2 sends the user back
                        // to login. Every other code, 0 included, only shows the server message as
                        // a toast, and getUserInfoFailed is not called for it.
                        if(result.code==1){
                            iUserEditView.getUserInfoSuccess(result.data);
                        }else if(result.code==-1){
                            iUserEditView.authFailed(result.message);
                        }else if(result.code==-2){
                            // Login is started first and then every other activity is finished.
                            // finishExceptOne keeps LoginActivity alive, so the new screen
                            // survives the clear.
                            Intent intent=new Intent(iUserEditView.getContext(), LoginActivity.class);
                            iUserEditView.getContext().startActivity(intent);
                            ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
                        }else{
                            ToastUtil.showToast(result.message);
                        }
                    }

                    @Override
                    public void onFailer(Throwable e) {
                        // Only errors routed to onFailer reach getUserInfoFailed, because any
                        // result code other than 1 is dealt with completely in onNext above.
                        iUserEditView.getUserInfoFailed();
                    }
                });
    }
    /**
     * 获取用户信息
     * @param iUserEditView
     * @param token
     * @param userId
     */
    public void getSomeUserInfo(final IUserEditView iUserEditView, String token, String userId){
        // Builds the same token and user_id map as getUserInfo, but calls someInfos and keeps the
        // subscriber's default onNext. Result codes are therefore unpacked by the base class, and
        // only the data of a success arrives in onSuccess. Codes -1 and -2 get no special branch
        // here.
        HashMap<String,String> map=new HashMap<>();
        map.put("token",token);
        if(!UserCache.getUser().getId().equals(userId)){
            map.put("user_id",userId);
        }
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .someInfos(map)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iUserEditView.bind())
                .subscribe(new HttpResultSubscriber<UserBean>(iUserEditView,false) {
                    @Override
                    public void onSuccess(UserBean bean) {
                       iUserEditView.getSomeUserInfoSuccess(bean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                        // Shares its failure callback with getUserInfo, so the view cannot tell
                        // from this call alone which of the two requests failed.
                        iUserEditView.getUserInfoFailed();
                    }
                });
    }

    /**
     * 编辑用户信息
     * @param iUserEditView
     */
    public void edit(final IUserEditView iUserEditView, final UserInfoResp resp){
        // Sends the whole UserInfoResp to the edit endpoint. The result is typed Object because
        // the overridden onNext reads only result.code and never its data.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .edit(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iUserEditView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iUserEditView,false) {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    // Codes 1 and 0 are dispatched here, so onSuccess above never runs. Any other
                    // code gets the subscriber's own handling: its message, login for -2, and then
                    // onFailer.
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        if(result.code==1){
                            // The avatar reported to the view is taken from the request object and
                            // not from the response. The screen therefore gets back exactly the
                            // value it just submitted.
                            iUserEditView.editSuccess(resp.getAvatar());
                        }else if(result.code==0){
                            iUserEditView.editFailed();
                        }else{
                            super.onNext(result);
                        }
                    }

                    // A transport error is reported to the edit screen as a failed edit.
                    @Override
                    public void onFailer(Throwable e) {
                        iUserEditView.editFailed();
                    }
                });;
    }
    /**
     * 编辑头像加审批
     * @param iUserEditView
     */
    public void editAvatarStatus(final IUserEditView iUserEditView, final UserInfoResp resp){
        // Posts to the same edit endpoint as edit, but lets the base subscriber decode the result
        // and passes true instead of false as its second argument. Only a success reaches the
        // view, again with the avatar taken from the request. Transport errors produce no
        // callback, because onFailer here is empty.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .edit(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iUserEditView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iUserEditView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iUserEditView.editSuccess(resp.getAvatar());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 编辑昵称加审批
     * @param iUserEditView
     */
    public void editName(final IUserEditView iUserEditView, final UserInfoResp resp){
        // Uses the separate editName endpoint with the same UserInfoResp type. A success carries
        // no data the code reads, so editNameSuccess is called with no argument, and failures stay
        // with the base subscriber.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .editName(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iUserEditView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iUserEditView,false) {
                    @Override
                    public void onSuccess(Object o) {
                        iUserEditView.editNameSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 获取最近访客
     * @param iWatcherView
     * @param token
     */
    public void seen(final IWatcherView iWatcherView, String token, final int page, int pageSize){
        // The subscriber's second argument is page==1, so it is true only when the first page is
        // requested. For page 2 and later it is false, and the request itself carries token, page
        // and pageSize as plain parameters.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .seen(token,page,pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iWatcherView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<WatcherBean>>(iWatcherView,page==1) {
                    // Empty for the same reason as in getUserInfo: onNext below handles every
                    // result without calling super.
                    @Override
                    public void onSuccess(DataPageBean<WatcherBean> bean) {
                    }

                    @Override
                    public void onNext(HttpResult<DataPageBean<WatcherBean>> result) {
                        // dismissLoading runs before any branch, so the loading state ends
                        // whatever code comes back, including -1, -2 and the toast case.
                        iWatcherView.dismissLoading();
                        if(result.code==1){
                            // Only getList() of the page reaches the view. The page number is not
                            // passed back, so the caller has to keep track of which page it asked
                            // for.
                            iWatcherView.getWatchersSuccess(result.data.getList());
                        } else if(result.code==-1){
                            iWatcherView.authFailed(result.message);
                        }else if(result.code==-2){
                            // Unlike getUserInfo, a -2 here opens login only when the view still
                            // has a context and the stored loginState preference equals "on". In
                            // every other case the -2 is ignored without a message. Putting the
                            // literal first in "on".equals(...) keeps a null preference value from
                            // throwing.
                            if(iWatcherView.getContext()!=null){
                                if("on".equals(SPUtils.getString("loginState"))){
                                    Intent intent=new Intent(iWatcherView.getContext(), LoginActivity.class);
                                    iWatcherView.getContext().startActivity(intent);
                                    ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
                                }
                            }
                        }else{
                            // Any code other than 1, -1 and -2 shows only the server message. The
                            // list on screen is left as it was.
                            ToastUtil.showToast(result.message);
                        }
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 上传相册
     * @param iGalleryView
     * @param token
     * @param pics
     */
    public void addGallery(final IGalleryView iGalleryView, String token, String pics){
        // The uploaded string is captured for the callback, so uploadSuccess reports exactly what
        // was sent and nothing read from the response.
        final String pic=pics;
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .addGallery(new GalleryResp(token,pics))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iGalleryView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iGalleryView,false) {
                    @Override
                    public void onSuccess(Object o) {
                        iGalleryView.uploadSuccess(pic);

                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }


    /**
     * 学历、工作、房产
     * @param iAuthView
     * @param token
     */
    public void authEduJobHouse(final IAuthView iAuthView, String token, String education, String job){

        // Wraps token, education and job in one AuthEduJobHouseResp body. The reply's data is
        // never read, and a success only triggers commitSuccess.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .authEduJobHouse(new AuthEduJobHouseResp(token,education,job))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAuthView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAuthView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iAuthView.commitSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }


    /**
     * 获取相册
     * @param iGalleryView
     * @param token
     */
    public void gallery(final IGalleryView iGalleryView, String token){

        ServiceFactory.getInstance()
                .createService(MineService.class)
                .gallery(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iGalleryView.bind())
                .subscribe(new HttpResultSubscriber<AlbumsBean>(iGalleryView,false) {
                    @Override
                    public void onSuccess(AlbumsBean bean) {
                        // A null album is dropped without any view callback. Otherwise only
                        // getPic_url_arr() is forwarded, and the rest of the AlbumsBean is not
                        // used.
                        if (bean==null){
                            return;
                        }
                        iGalleryView.getSuccess(bean.getPic_url_arr());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 获取粉丝
     * @param iFansView
     * @param token
     */
    public void getFans(final IFansView iFansView, String token,int page,int pageSize){
        // Follows the same paging rule as seen: the second subscriber argument is true only for
        // page 1, and a null page produces no callback. Only getList() is forwarded, without the
        // page number.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .fans(token,page,pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iFansView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<FansBean>>(iFansView,page==1) {
                    @Override
                    public void onSuccess(DataPageBean<FansBean> bean) {
                        if (bean==null){
                            return;
                        }
                            iFansView.getFanSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 修改用户状态
     * @param iUserEditView
     * @param token
     */
    public void setUserState(final IUserEditView iUserEditView, String token,int status){
        // The view is told the emotional state that the server returns in EmotionalStateBean, not
        // the status int that was sent. A null bean leaves the view untouched.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .userState(new UserStateResp(token,status))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iUserEditView.bind())
                .subscribe(new HttpResultSubscriber<EmotionalStateBean>(iUserEditView,false) {
                    @Override
                    public void onSuccess(EmotionalStateBean bean) {
                        if (bean==null){
                            return;
                        }
                        iUserEditView.editStateSuccess(bean.getEmotional_state());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 事件处理
     * 关注
     * @param iFollowView
     * @param token
     * @param userId
     */
    public void addFollow(final IFollowView iFollowView, String token, String userId){

        // Both addFollow and addFollows post the same FollowResp to the same addFollow endpoint.
        // This one passes false to the subscriber and reports only the new follow status from the
        // reply.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .addFollow(new FollowResp(token, userId))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iFollowView.bind())
                .subscribe(new HttpResultSubscriber<FollowResultBean>(iFollowView,false) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        if(bean==null){
                            return;
                        }
                        iFollowView.addFollowSuccess(bean.getFollow_status());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 事件处理
     * 关注
     * @param iFollowView
     * @param token
     * @param userId
     */
    public void addFollows(final IFansView iFollowView, String token, String userId, final int position){
        // The fans-list variant passes true to the subscriber. It hands the list position it was
        // given back to the view, together with the follow status the server returned.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .addFollow(new FollowResp(token, userId))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iFollowView.bind())
                .subscribe(new HttpResultSubscriber<FollowResultBean>(iFollowView,true) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        if(bean==null){
                            return;
                        }
                        iFollowView.addFollowSuccess(bean.getFollow_status(),position);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 获取自己的动态
     * @param iDynamicView
     * @param token
     * @param pageSize
     */
    public void getDynamic(final IDynamicView iDynamicView, String token, String user_id, final int page, int pageSize){

        // The subscriber flag is false for every page, not only for later ones. A null page result
        // produces no callback, and the page number is not passed back to getDynamicSuccess.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getDynamic(token,user_id,page,pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDynamicView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<DynamicBean>>(iDynamicView,false) {
                    @Override
                    public void onSuccess(DataPageBean<DynamicBean> bean) {
                        if(bean==null){
                            return;
                        }
                        iDynamicView.getDynamicSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 获取TA的动态
     * @param iDynamicView
     * @param token
     * @param pageSize
     */
    public void taDynamicList(final IDynamicsView iDynamicView, String token, String user_id,final int page, int pageSize){
        // Goes through CommunityService rather than MineService, and passes the requested page
        // number back to the view together with the list.
        ServiceFactory.getInstance()
                .createService(CommunityService.class)
                .taDynamicList(token,user_id,page,pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDynamicView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<DynamicsBean>>(iDynamicView,false) {
                    @Override
                    public void onSuccess(DataPageBean<DynamicsBean> bean) {
                        if(bean==null){
                            return;
                        }
                        iDynamicView.getDynamicsSuccess(bean.getList(),page);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 获取Ta的评论
     * @param iCommentsView
     * @param token
     * @param user_id
     * @param page
     * @param pageSize
     */
    public void taCommentList(final ICommentsView iCommentsView, String token, String user_id,final int page, int pageSize){
        // Returns a DataPageBeans wrapper rather than DataPageBean. Like taDynamicList, the
        // requested page number goes back to the view together with the list.
        ServiceFactory.getInstance()
                .createService(CommunityService.class)
                .taCommentList(token,user_id,page,pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommentsView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBeans<TaCommentsBean>>(iCommentsView,false) {
                    @Override
                    public void onSuccess(DataPageBeans<TaCommentsBean> beans) {
                        if(beans==null){
                            return;
                        }
                        iCommentsView.getCommentsSuccess(beans.getList(),page);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 获取动态详情
     * @param iDynamicsDetailView
     * @param token
     * @param d_id
     */
    public void dynamicDetail(final IDynamicsDetailView iDynamicsDetailView, String token, String d_id){
        // Fetches one dynamic by its d_id. A null body is skipped, and otherwise the whole
        // DynamicsBean goes to the detail view.
        ServiceFactory.getInstance()
                .createService(CommunityService.class)
                .dynamicDetail(token,d_id)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDynamicsDetailView.bind())
                .subscribe(new HttpResultSubscriber<DynamicsBean>(iDynamicsDetailView,false) {
                    @Override
                    public void onSuccess(DynamicsBean bean) {
                        if(bean==null){
                            return;
                        }
                        iDynamicsDetailView.getDynamicsSuccess(bean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 添加评论/回复
     * @param iAddCommentView
     * @param resp
     */
    public void addComments(final IAddCommentView iAddCommentView, final AddCommentResp resp){
        // The view gets the d_id from the request object together with the CommentsBean from the
        // response, so it learns which dynamic the new comment or reply belongs to. The subscriber
        // flag is true for this call.
        ServiceFactory.getInstance()
                .createService(CommunityService.class)
                .addComments(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAddCommentView.bind())
                .subscribe(new HttpResultSubscriber<CommentsBean>(iAddCommentView,true) {
                    @Override
                    public void onSuccess(CommentsBean bean) {
                        iAddCommentView.commentSuccess(resp.getD_id(),bean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 获取我的讨论
     * @param iDynamicView
     * @param token
     * @param pageSize
     */
    public void getDiscussDynamic(final IDynamicView iDynamicView, String token, String user_id,final int page, int pageSize){

        // Reports through the same getDynamicSuccess callback as getDynamic, but its page is
        // wrapped in DataPageBeans and its subscriber flag is true only for page 1.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getDiscussDynamic(token,user_id,page,pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDynamicView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBeans<DynamicBean>>(iDynamicView,page==1) {
                    @Override
                    public void onSuccess(DataPageBeans<DynamicBean> beans) {
                        if(beans==null){
                            return;
                        }
                        iDynamicView.getDynamicSuccess(beans.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    /**
     * 线下审核
     * @param iAuthOfflineView
     * @param token
     */
    public void authOffline(final IAuthOfflineView iAuthOfflineView, String token, String education, String job, String oppo_gift, String pic_url){

        // Bundles token, education, job, oppo_gift and pic_url into one OfflineAuthResp, in that
        // order. Only a success reaches the view, as commitSuccess.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .offline(new OfflineAuthResp(token,education,job,oppo_gift,pic_url))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAuthOfflineView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAuthOfflineView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iAuthOfflineView.commitSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }

    /**
     * 获取安全中心界面
     * @param iSafeView
     * @param token
     */
    public void safetyCenterImage(final ISafeView iSafeView, final String token){

        ServiceFactory.getInstance()
                .createService(MineService.class)
                .safetyCenterImage(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iSafeView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iSafeView,false) {
                    @Override
                    public void onSuccess(Object o) {
                        // The payload is untyped, so any non-null value is turned into a string
                        // with toString() before it reaches getSuccess. A null payload gives no
                        // callback at all.
                        if (o==null){
                            return;
                        }
                        iSafeView.getSuccess(o.toString());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 提交意见反馈
     * @param iCommitView
     * @param token
     * @param content
     */
    public void feedback(final ICommitView iCommitView, final String token, final String content){

        // feedback and service build the same ContentResp(token, content) and both report
        // commitSuccess. They differ only in the endpoint they call.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .feedback(new ContentResp(token,content))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommitView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iCommitView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iCommitView.commitSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 提交客服回复
     * @param iCommitView
     * @param token
     * @param content
     */
    public void service(final ICommitView iCommitView, final String token, final String content){

        ServiceFactory.getInstance()
                .createService(MineService.class)
                .service(new ContentResp(token,content))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommitView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iCommitView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iCommitView.commitSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 获取短信验证码
     * @param iNewPhoneView
     * @param phone
     */
    public void getCode(final INewPhoneView iNewPhoneView, final String phone, String type){

        // Asks LoginService to send an SMS code to phone for the given type. getCodeSuccess takes
        // no data, so the view learns only that the send request succeeded.
        ServiceFactory.getInstance()
                .createService(LoginService.class)
                .sendSms(new PhoneResp(phone,type))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iNewPhoneView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iNewPhoneView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iNewPhoneView.getCodeSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 更换手机号
     * @param iNewPhoneView
     * @param token
     */
    public void editPhone(final INewPhoneView iNewPhoneView, final String token, String phone, String code){

        // Changes the phone number using token, the new phone and the SMS code. A success calls
        // replaceSuccess, which is the same callback fgpassword uses.
        ServiceFactory.getInstance()
                .createService(LoginService.class)
                .editPhone(new NewPhoneResp(token,phone,code))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iNewPhoneView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iNewPhoneView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iNewPhoneView.replaceSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 找回密码
     * @param iNewPhoneView
     * @param phone
     */
    public void fgpassword(final INewPhoneView iNewPhoneView, final String phone, String password, String code){

        // The parameters arrive as (phone, password, code), but PasswordResp receives them as
        // (phone, code, password, password). The single password string fills both the third and
        // the fourth constructor argument.
        ServiceFactory.getInstance()
                .createService(LoginService.class)
                .fgpassword(new PasswordResp(phone,code,password,password))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iNewPhoneView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iNewPhoneView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Sharing replaceSuccess with editPhone means a screen that offers both
                        // flows receives the same signal for either of them.
                        iNewPhoneView.replaceSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 提现
     * @param iCommitView
     * @param token
     */
    public void withdrawal(final ICommitView iCommitView, final String token, String money, String alipay_number, String alipay_real_name){

        // money is sent as a String exactly as given. alipay_number and alipay_real_name go with
        // it, and a success only calls commitSuccess.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .withdrawal(new WithdrawalResp(token,money, alipay_number,alipay_real_name))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCommitView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iCommitView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iCommitView.commitSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 检测审核状态
     * @param iAuthStateView
     * @param token
     */
    public void authState(final IAuthStateView iAuthStateView, final String token, String user_id){

        ServiceFactory.getInstance()
                .createService(MineService.class)
                .authState(token,user_id)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAuthStateView.bind())
                .subscribe(new HttpResultSubscriber<Integer>(iAuthStateView,false) {
                    @Override
                    public void onSuccess(Integer integer) {
                        // A null state is skipped without a callback. Any other value, whatever
                        // its number, goes straight to getStateSuccess, and the view decides what
                        // each value means.
                        if(integer==null){
                            return;
                        }
                        iAuthStateView.getStateSuccess(integer);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 检测芝麻认证
     * @param iAuthStateView
     * @param token
     */
    public void authCardState(final IAuthCardStateView iAuthStateView, final String token){

        // authCardState sends the token as a plain parameter, while authCardStateNew below wraps
        // it in a TokenResp. Both report through getStateSuccessOther and skip a null state.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .authCardState(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAuthStateView.bind())
                .subscribe(new HttpResultSubscriber<Integer>(iAuthStateView,true) {
                    @Override
                    public void onSuccess(Integer integer) {
                        if(integer==null){
                            return;
                        }
                        iAuthStateView.getStateSuccessOther(integer);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 检测身份认证
     * @param iAuthStateView
     * @param token
     */
    public void authCardStateNew(final IAuthCardStateView iAuthStateView, final String token){

        ServiceFactory.getInstance()
                .createService(MineService.class)
                .authCardStateNew(new TokenResp(token))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAuthStateView.bind())
                .subscribe(new HttpResultSubscriber<Integer>(iAuthStateView,true) {
                    @Override
                    public void onSuccess(Integer integer) {
                        if(integer==null){
                            return;
                        }
                        iAuthStateView.getStateSuccessOther(integer);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 获取举报列表
     * @param iReportView
     * @param token
     */
    public void getReport(final IReportView iReportView, final String token){

        // A null list is skipped, but an empty list is still passed to getReporeSuccess.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getReport(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iReportView.bind())
                .subscribe(new HttpResultSubscriber<List<ReportBean>>(iReportView,true) {
                    @Override
                    public void onSuccess(List<ReportBean> list) {
                        if(list==null){
                            return;
                        }
                        iReportView.getReporeSuccess(list);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 举报
     * @param iReportView
     * @param token
     */
    public void addReport(final IReportView iReportView, final String token, String other_id, String type, String sub_type, String detail_content, String images, String ref1, String ref2){

        // The eight values go to ReportResp in the order they arrive: token, other_id, type,
        // sub_type, detail_content, images, ref1, ref2. A success only calls submitSuccess.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .addReport(new ReportResp(token, other_id, type, sub_type, detail_content, images, ref1, ref2))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iReportView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iReportView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iReportView.submitSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 账号下线
     * @param iTokenView
     * @param token
     */
    public void tokenSet(final ITokenView iTokenView, final String token){

        // Sends a UserStateResp with status 0 to the tokenSet endpoint. The zero is fixed here and
        // not taken from the caller, and the subscriber flag is false.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .tokenSet(new UserStateResp(token,0))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iTokenView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iTokenView,false) {
                    @Override
                    public void onSuccess(Object o) {
                        iTokenView.setSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 我的印象
     * @param iImpressView
     * @param token
     */
    public void getEvaluates(final IImpressView iImpressView, final String token, String user_id, final int page, int pageSize){

        // Requests one page of impressions for user_id. The requested page is not passed back, a
        // null page is skipped, and the flag is true for every page.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getEvaluates(token, user_id, page, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iImpressView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<ImpressBean>>(iImpressView,true) {
                    @Override
                    public void onSuccess(DataPageBean<ImpressBean> bean) {
                        if (bean==null){
                            return;
                        }
                        iImpressView.getImpressSuccess(bean.getList());

                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 评价别人
     * @param iImpressView
     * @param token
     */
    public void addEvaluates(final IImpressView iImpressView, final String token, String to_id, String content){

        // Sends token, to_id and content in one AddImpressResp. The ImpressBean the server returns
        // goes straight to addSuccess without a null check of its own.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .addEvaluates(new AddImpressResp(token, to_id, content))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iImpressView.bind())
                .subscribe(new HttpResultSubscriber<ImpressBean>(iImpressView,true) {
                    @Override
                    public void onSuccess(ImpressBean bean) {
                        iImpressView.addSuccess(bean);

                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 邀请规则
     * @param iInviteView
     * @param token
     */
    public void inviteRule(final IInviteView iInviteView, final String token){
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .inviteRule(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iInviteView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iInviteView,false) {
                    @Override
                    public void onSuccess(Object o) {
                        // Rule text arrives untyped, so non-null values are converted with
                        // toString() before they reach getRulesSuccess.
                        if (o==null){
                            return;
                        }
                        iInviteView.getRulesSuccess(o.toString());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 诚信认证获取token
     * @param iAliTokenView
     * @param token
     *
     */
    public void getToken(final IAliTokenView iAliTokenView, final String token){
        // getToken and getAliYunToken both end in getTokenSuccess with the payload as a string.
        // getToken sends the token as a parameter, and getAliYunToken wraps it in a TokenResp.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getToken(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAliTokenView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAliTokenView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        if (o==null){
                            return;
                        }
                        iAliTokenView.getTokenSuccess(o.toString());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }

    /**
     * 人脸识别token
     * @param iAliTokenView
     * @param token
     *
     */
    public void getAliYunToken(final IAliTokenView iAliTokenView, final String token){
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getAliYunToken(new TokenResp(token))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAliTokenView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAliTokenView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Checked before toString(), which would throw on a null payload.
                        if (o==null){
                            return;
                        }
                        iAliTokenView.getTokenSuccess(o.toString());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }

    /**
     * 我的积分
     * @param iWalletView
     * @param token
     */
    public void myCredit(final IWalletView iWalletView, final String token){
        // Reads the credit summary with the subscriber flag set to true, and hands the whole
        // CreditBean to getCreditSuccess.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .myCredit(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iWalletView.bind())
                .subscribe(new HttpResultSubscriber<CreditBean>(iWalletView,true) {
                    @Override
                    public void onSuccess(CreditBean bean) {
                        iWalletView.getCreditSuccess(bean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 积分规则
     * @param iCreditRuleView
     * @param token
     */
    public void creditcRule(final ICreditRuleView iCreditRuleView, final String token){
        // The subscriber is typed String, so the rule text reaches getSuccess without the
        // toString() step that the Object-typed calls use.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .creditcRule(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCreditRuleView.bind())
                .subscribe(new HttpResultSubscriber<String>(iCreditRuleView,true) {
                    @Override
                    public void onSuccess(String s) {
                        iCreditRuleView.getSuccess(s);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 充值记录
     * @param iWalletView
     * @param token
     */
    public void getRecordList(final IWalletView iWalletView, String token, final int page, int page_size){
        // Recharge records page: the flag is false for every page, and only getList() is
        // forwarded, without the page number.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getRecordList(token,page,page_size)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iWalletView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<RecoedBean>>(iWalletView,false) {
                    @Override
                    public void onSuccess(DataPageBean<RecoedBean> bean) {
                        if(bean==null){
                            return;
                        }
                        iWalletView.getSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 提现记录
     * @param iMoneyView
     * @param token
     */
    public void getMoneyList(final IMoneyView iMoneyView, String token, final int page, int page_size){
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getMoneyList(token,page,page_size)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iMoneyView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<MoneyBean>>(iMoneyView,true) {
                    @Override
                    public void onSuccess(DataPageBean<MoneyBean> bean) {
                        if(bean==null){
                            return;
                        }
                        // The view gets two calls in a fixed order: first the wallet total from
                        // the page wrapper, then the page's list.
                        iMoneyView.getTotalSuccess(bean.getTotal_wallet());
                        iMoneyView.getSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                        // Errors are only logged here, and the view gets no callback.
                        Log.e("token","cg"+e.getMessage());
                    }
                });
    }
    /**
     * 支付宝充值
     * @param iPayView
     * @param resp
     */
    public void aliPay(final IPayView iPayView, final PayResp resp){
        // Bypasses the service interfaces and HttpResultSubscriber. A form body holding token and
        // order_id is posted directly, so no result code is checked and no bind() transformer ties
        // the call to the view.
        FormBody formBody = new FormBody.Builder()
                .add("token", resp.getToken())
                .add("order_id", resp.getOrder_id())
                .build();
        Request request = new Request.Builder()
                .url("https://api.app.example/pay/alipay")
                .post(formBody)
                .build();
        // The shared OkHttpClient from ServiceFactory is reused, and no new client is built for
        // each payment.
        okhttp3.OkHttpClient okHttpClient = ServiceFactory.getOkHttpClient();
        // enqueue runs asynchronously, and OkHttp calls onFailure and onResponse on its own worker
        // thread, not on the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, and the pay view receives no callback.
                KLog.e("onFailure: ",String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and can be called only once per
                // response. The raw text is passed on unparsed.
                String json = response.body().string();
                KLog.d("onResponse: ",json);
                // The view is checked only after the body has been read, so the response is still
                // consumed when the view is null.
                if (iPayView==null){
                    return;
                }
                iPayView.alipaySuccess(json);
            }
        });
    }
    /**
     * 微信
     * @param iPayView
     * @param resp
     */
    public void wechatPay(final IPayView iPayView, final PayResp resp){
        // Makes the same direct form post as aliPay, to the wechat_pay path, but the reply is
        // parsed into a WeChatPayOrderBean before it is handed on.
        FormBody formBody = new FormBody.Builder()
                .add("token", resp.getToken())
                .add("order_id", resp.getOrder_id())
                .build();
        Request request = new Request.Builder()
                .url("https://api.app.example/pay/wechat_pay")
                .post(formBody)
                .build();
        okhttp3.OkHttpClient okHttpClient = ServiceFactory.getOkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                KLog.e("onFailure: ",String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
               // GsonUtil.GsonToBean converts the JSON text. Parsing happens before the null-view
               // check, so it runs even when no view will receive the bean.
               WeChatPayOrderBean bean= GsonUtil.GsonToBean(json,WeChatPayOrderBean.class);
                if (iPayView==null){
                    return;
                }
                iPayView.wechatSuccess(bean);
            }
        });
    }
    /**
     * 余额
     * @param iPayView
     * @param resp
     */
    public void walletPay(final IPayView iPayView, final PayResp resp){
        // Wallet payment goes through the regular service chain with the whole PayResp as the
        // body, unlike the two direct form posts above.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .walletPay(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iPayView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iPayView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iPayView.walletSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 充值
     * @param iWalletView
     * @param resp
     */
    public void recharge(final IWalletView iWalletView, final RechargeResp resp){
        // recharge is overloaded on the view type. Java picks this overload when the first
        // argument's static type is IWalletView, and the other one for IMoneyView. Both send the
        // same RechargeResp and report the order info string together with resp.getTotal().
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .recharge(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iWalletView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iWalletView,true) {

                    @Override
                    public void onSuccess(Object o) {
                        if (o==null){
                            return;
                        }
                        // The total comes from the request and not from the server, so the view
                        // receives exactly the amount it asked to recharge.
                        iWalletView.getOrderInfoSuccess(o.toString(),resp.getTotal());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 充值
     * @param iWalletView
     * @param resp
     */
    public void recharge(final IMoneyView iWalletView, final RechargeResp resp){
        // Sends the same request and uses the same callback as the IWalletView overload. Only the
        // view type differs.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .recharge(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iWalletView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iWalletView,true) {

                    @Override
                    public void onSuccess(Object o) {
                        if (o==null){
                            return;
                        }
                        iWalletView.getOrderInfoSuccess(o.toString(),resp.getTotal());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 首页弹框
     * @param token
     */
    public void homepageUrl(final IWebUrlView iWebUrlView, final String token){

        ServiceFactory.getInstance()
                .createService(MineService.class)
                .homepageUrl(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iWebUrlView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iWebUrlView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        if (o==null){
                            return;
                        }
                        // o + "" gives the same text as o.toString() for the non-null values that
                        // pass the check.
                        iWebUrlView.getUrlSuccess(o+"");
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * vip规则
     * @param token
     */
    public void vipMemberUrl(final IWebUrlView iWebUrlView, final String token){

        // Calls the vipMemberUrl endpoint but uses the same getUrlSuccess callback as homepageUrl,
        // so one IWebUrlView can serve both pages.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .vipMemberUrl(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iWebUrlView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iWebUrlView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        if (o==null){
                            return;
                        }
                        iWebUrlView.getUrlSuccess(o+"");
                    }

                    @Override
                    public void onFailer(Throwable e) {

                    }
                });;
    }

    /**
     * 认证审核列表
     * @param iVerifierView
     * @param token
     * @param page
     * @param page_size
     */
    public void certificationList(final IVerifierView iVerifierView, final String token, final int page, int page_size){

        // Review list by page alone. The flag is false for every page, a null page is skipped, and
        // only getList() is forwarded.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .certificationList(token,page,page_size)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iVerifierView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<VerifierBean>>(iVerifierView,false) {
                    @Override
                    public void onSuccess(DataPageBean<VerifierBean> bean) {
                        if (bean==null){
                            return;
                        }
                        iVerifierView.getSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 按城市获取审核列表
     * @param iVerifierView
     * @param token
     * @param page_size
     */
    public void certificationCityList(final IVerifierView iVerifierView, final String token, final int page, int page_size,String city){

        // The service takes city before the paging values, while this method takes it last. The
        // call therefore passes certificationCityList(token, city, page, page_size).
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .certificationCityList(token,city,page,page_size)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iVerifierView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<VerifierBean>>(iVerifierView,false) {
                    @Override
                    public void onSuccess(DataPageBean<VerifierBean> bean) {
                        if (bean==null){
                            return;
                        }
                        iVerifierView.getSuccess(bean.getList());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });;
    }
    /**
     * 审核
     * @param iVerifierView
     * @param token
     * @param id
     * @param type
     */
    public void examineAnVerify(final IVerifierView iVerifierView, final String token, final String id, final String type){
        // Sends a VerifierResp whose fourth argument, remark, is null. On success only the exact
        // string "success" counts as a pass, and every other type, for example "fail" or null,
        // calls refuse(id).
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .examineAnVerify(new VerifierResp(token,id, type,null))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iVerifierView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iVerifierView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        if ("success".equals(type)){
                            iVerifierView.pass(id);
                        }else {
                            iVerifierView.refuse(id);
                        }
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 审核
     * @param iVerifierView
     * @param token
     * @param id
     * @param type
     */
    public void examineAnVerify2(final IVerifierView iVerifierView, final String token, final String id, final String type, final String remark){
        // The outcome on success has three branches: "success" calls pass(id), "fail" calls
        // refuse(id), and any other value, say "skip" or null, calls ignore(id). The id reported
        // is the one that was sent, not one read from the response.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .examineAnVerify2(new VerifierResp(token,id, type,remark))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iVerifierView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iVerifierView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        if ("success".equals(type)){
                            iVerifierView.pass(id);
                        }else if("fail".equals(type)){
                            iVerifierView.refuse(id);
                        }else {
                            iVerifierView.ignore(id);
                        }
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 人脸识别
     * @param iUserEditView
     * @param version
     * @param sign
     * @param signVersion
     * @param outerOrderNo
     * @param returnUrl
     * @param image
     */
    public void getBizToken(final IUserEditView iUserEditView, String version, String sign, String signVersion, int outerOrderNo, String returnUrl, byte[] image){
        // Posts version, sign, signVersion, outerOrderNo, returnUrl and the image bytes through
        // HttpRequestManager to the fixed biz-token endpoint, and the result arrives in the
        // callback as a raw string. verify below takes a biz_token string, such as the one
        // delivered to getBizTokenSuccess.
        HttpRequestManager.getInstance().getBizToken(iUserEditView.getContext() ,"https://api.megvii.com/faceid/v3/sdk/get_biz_token",version,sign,signVersion,outerOrderNo,returnUrl,image, new HttpRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                //成功执行该方法
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // optString returns an empty string when biz_token is missing, so a reply
                    // without it goes to the else branch and only ends the loading state.
                    String biz_token=jsonObject.optString("biz_token");
                    if (!TextUtils.isEmpty(biz_token)){
                        if (iUserEditView!=null){
                            iUserEditView.getBizTokenSuccess(biz_token);
                        }
                    }else {
                        iUserEditView.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iUserEditView.dismissLoading();
                }
            }

            @Override
            public void onFailure(int errorCode, byte[] errorResp) {
                //失败执行该方法
                if (iUserEditView!=null){
                    iUserEditView.dismissLoading();
                    ToastUtil.showToast("未检测头像图片面部");
                }
            }
        });
    }
    public void verify(final IUserEditView iUserEditView, String version, String sign, String signVersion, String biz_token){
        // biz_token is sent as the bytes from getBytes(), which uses the platform's default
        // charset.
        HttpRequestManager.getInstance().verify(iUserEditView.getContext() ,"https://api.megvii.com/faceid/v3/sdk/verify",version,sign,signVersion,biz_token.getBytes(), new HttpRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                //成功执行该方法
                KLog.d("result",result);
                // Loading is dismissed before the body is parsed, so every reply that reaches
                // onSuccess ends the loading state.
                iUserEditView.dismissLoading();
                // A null bean, for example from an empty body, ends the callback with no toast.
                KsResultBean bean=  GsonUtil.GsonToBean(result,KsResultBean.class);
                if (bean!=null){
                    // Result codes 1000 and 2000 both take the success path, and the confidence is
                    // passed on only when verification and its ref1 are present. For example, code
                    // 1000 with a ref1 confidence of 87.5 calls getResultSuccess(87.5). Code 1000
                    // without verification, or any other code, shows result_message as a toast.
                    if (bean.getResult_code()==1000||bean.getResult_code()==2000){
                        if (bean.getVerification()!=null&&bean.getVerification().getRef1()!=null){
                            iUserEditView.getResultSuccess(bean.getVerification().getRef1().getConfidence());
                        }else {
                            ToastUtil.showToast(bean.getResult_message());
                        }

                    }else {
                        ToastUtil.showToast(bean.getResult_message());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, byte[] errorResp) {
                //失败执行该方法
                KLog.e("result",new String(errorResp));
                // The error body is logged as text first. Loading then ends with no toast, unlike
                // the failure path of getBizToken.
                if (iUserEditView!=null){
                    iUserEditView.dismissLoading();
                }
            }
        });
    }
    /*获取脸部评分*/
    public void faceRating(final IFaceView iFaceView, String token){
        // faceDetect takes the token in a TokenResp and returns a Float score. A null score
        // produces no callback.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .faceDetect(new TokenResp(token))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iFaceView.bind())
                .subscribe(new HttpResultSubscriber<Float>(iFaceView,true) {
                    @Override
                    public void onSuccess(Float f) {
                        if(f!=null){
                            iFaceView.getFaceRatingSuccess(f);
                        }

                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 获取人脸识别次数
     * @param iFaceView
     * @param token
     */
    public void getFaceCount(final IFaceView iFaceView, String token){
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .getFaceCount(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iFaceView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iFaceView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        // The payload is ignored, and a success result alone triggers canCompare.
                        iFaceView.canCompare();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 获取客服信息
     * @param iCustomView
     * @param token
     */
    public void customerInfo(final ICustomView iCustomView, String token){
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .customerInfo(token)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCustomView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<CustomBean>>(iCustomView,false) {
                    @Override
                    public void onSuccess(DataPageBean<CustomBean> bean) {
                        // Three checks guard the callback: a null page, a null list and an empty
                        // list all end without calling the view, so getCustomSuccess only receives
                        // a list with at least one entry.
                        if(bean!=null){
                            if(bean.getList()!=null){
                                if(bean.getList().size()>0){
                                    iCustomView.getCustomSuccess(bean.getList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
    /**
     * 删除评论
     * @param iDeleteView
     * @param resp
     */
    public void delComment(final IDeleteView iDeleteView, final AddCommentResp resp){
        // delComment and delDynamic share AddCommentResp and deleteSuccess. delComment reports
        // resp.getC_id() and delDynamic reports resp.getD_id(), both taken from the request, so
        // the view receives the id that was sent for deletion.
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .delComment(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDeleteView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iDeleteView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iDeleteView.deleteSuccess(resp.getC_id());
                    }

                    @Override
                    public void onFailer(Throwable e) {

                    }
                });
    }
    /**
     * 删除动态
     * @param iDeleteView
     * @param resp
     */
    public void delDynamic(final IDeleteView iDeleteView, final AddCommentResp resp){
        ServiceFactory.getInstance()
                .createService(MineService.class)
                .delDynamic(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iDeleteView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iDeleteView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iDeleteView.deleteSuccess(resp.getD_id());
                    }

                    @Override
                    public void onFailer(Throwable e) {

                    }
                });
    }
}
