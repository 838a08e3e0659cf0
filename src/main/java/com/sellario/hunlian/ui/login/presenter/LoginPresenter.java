/*
 * Sends each login-area request to the server and routes the result back to a view callback. Every
 * method builds a service from ServiceFactory and calls one endpoint. It then applies
 * TransformUtil.defaultSchedulers() and, after that, the transformer the view returns from bind().
 * Finally it subscribes with an HttpResultSubscriber that also receives the view. The presenter
 * keeps no state, so its methods can be called in any order and each call stands alone. Several
 * onFailer bodies are empty, so those views get no failure callback from this class.
 */
package com.sellario.hunlian.ui.login.presenter;

import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.VersionBean;
import com.sellario.hunlian.factory.HttpResultSubscriber;
import com.sellario.hunlian.factory.ServiceFactory;
import com.sellario.hunlian.ui.home.apiservice.HomeService;
import com.sellario.hunlian.ui.home.interfaces.IVersionView;
import com.sellario.hunlian.ui.login.apiservice.LoginService;
import com.sellario.hunlian.ui.login.interfaces.IAccountView;
import com.sellario.hunlian.ui.login.interfaces.IAdverView;
import com.sellario.hunlian.ui.login.interfaces.ICodeLoginView;
import com.sellario.hunlian.ui.login.interfaces.IConfigView;
import com.sellario.hunlian.ui.login.interfaces.ILoginView;
import com.sellario.hunlian.ui.login.interfaces.IPasswordView;
import com.sellario.hunlian.ui.login.interfaces.IRegisterView;
import com.sellario.hunlian.ui.login.interfaces.ITextView;
import com.sellario.hunlian.ui.mine.interfaces.IInviteView;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.utils.TransformUtil;
import com.sellario.hunlian.vo.LoginResp;
import com.sellario.hunlian.vo.PasswordResp;
import com.sellario.hunlian.vo.PhoneResp;
import com.sellario.hunlian.vo.UserInfoResp;

/**
 * Has no fields, so one instance can be shared or a new one created per use; each call captures
 * only its own view argument inside the subscriber.
 */
public class LoginPresenter {

    /**
     * Fetches the base ConfigBean with the subscriber flag false. A null body shows a toast and
     * calls neither getConfig nor getConfigFailed, so in that case the view hears from neither
     * callback.
     */
    public void config(IConfigView iConfigView){
        ServiceFactory.getInstance().createService(LoginService.class)
                .config()
                .compose(TransformUtil.defaultSchedulers())
                .compose(iConfigView.bind())
                .subscribe(new HttpResultSubscriber<ConfigBean>(iConfigView,false) {
                    @Override
                    public void onSuccess(ConfigBean o) {
                        if(null==o){
                            ToastUtil.showToast("基础数据为空，请联系管理员");
                        }else {
                            iConfigView.getConfig(o);
                        }
                    }

                    @Override
                    public void onFailer(Throwable t) {
                        iConfigView.getConfigFailed();
                    }
                });
    }

    /**更新版本*/
    public void updateVersion(IVersionView view, String version,String deviceType){
        // Uses HomeService rather than LoginService and reports to an IVersionView. It passes the
        // version and device type strings straight to the endpoint, and a failure calls
        // getVersionFailed.
        ServiceFactory.getInstance().createService(HomeService.class)
                .updateVersion(version,deviceType)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<VersionBean>(view,false) {
                    @Override
                    public void onSuccess(VersionBean o) {
                        view.getVersionSuccess(o);
                    }

                    @Override
                    public void onFailer(Throwable t) {
                        view.getVersionFailed();
                    }
                });
    }


    /*获得广告页
     * */
    public void getAdver(IAdverView iAdverView) {
        // Any non-null body is turned into a string with toString() and passed on as the image
        // value. A null body and a request failure both end in getImageNull, so the view handles
        // the no-ad case in one place.
        ServiceFactory.getInstance().createService(LoginService.class)
                .getAdver()
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAdverView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAdverView,false) {
                    @Override
                    public void onSuccess(Object o) {
                        if(null==o){
                            iAdverView.getImageNull();
                        }else{
                            iAdverView.getImageSuccess(o.toString());
                        }
                    }

                    @Override
                    public void onFailer(Throwable t) {
                        iAdverView.getImageNull();
                    }
                });
    }


    /**
     * Requests an SMS code for the given phone and type, wrapped in a PhoneResp, and reports to an
     * IRegisterView.
     */
    public void getCode(IRegisterView iRegisterView, String phone, String type) {
        ServiceFactory.getInstance().createService(LoginService.class)
                .sendSms(new PhoneResp(phone,type))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iRegisterView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iRegisterView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iRegisterView.getCodeSuccess();
                    }

                    // Empty, so after a failed send the view never gets getCodeSuccess, and
                    // nothing it starts in that callback happens.
                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }

    /**
     * Makes the same sendSms request as getCode and differs only in reporting to an
     * ICodeLoginView.
     */
    public void getCode2(ICodeLoginView iCodeLoginView, String phone, String type) {
        ServiceFactory.getInstance().createService(LoginService.class)
                .sendSms(new PhoneResp(phone,type))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCodeLoginView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iCodeLoginView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iCodeLoginView.getCodeSuccess();
                    }

                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }

    public void register(IRegisterView iRegisterView, String inviteCode, String password,
                         String nickname, String phone, String smsCode, String account ,String gender,String birthday,
                         String city, String province, String signature,String rawParam,
                         String type) {
        // UserInfoResp is built positionally from thirteen strings, so this argument order must
        // match the constructor's parameter order. Swapping two of these same-typed values would
        // still compile but would put data in the wrong fields.
        ServiceFactory.getInstance().createService(LoginService.class)
                .register(new UserInfoResp(inviteCode,password,nickname,phone,smsCode,account,gender,birthday,city,province,signature,rawParam,type))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iRegisterView.bind())
                .subscribe(new HttpResultSubscriber<UserBean>(iRegisterView,true) {
                    @Override
                    public void onSuccess(UserBean o) {
                        iRegisterView.registerSuccess(o);
                    }

                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }

    public void addAccount(IAccountView iAccountView, String password, String qrCodePath, String account) {
        // Uses the three-argument UserInfoResp constructor with password, QR code path and
        // account. The flag is false here, and on failure the view's dismissLoading is called
        // directly.
        ServiceFactory.getInstance().createService(LoginService.class)
                .addAccount(new UserInfoResp(password,qrCodePath,account))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iAccountView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iAccountView,false) {
                    @Override
                    public void onSuccess(Object o) {
                        iAccountView.addInfoSuccess();
                    }

                    @Override
                    public void onFailer(Throwable t) {
                        iAccountView.dismissLoading();
                    }
                });
    }

    public void login(ILoginView iLoginView, String account, String password, String userId, String time) {
        // Sends a LoginResp of account, password, userId and time, and hands the returned UserBean
        // to loginSuccess. A failure produces no view callback.
        ServiceFactory.getInstance().createService(LoginService.class)
                .login(new LoginResp(account,password,userId,time))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iLoginView.bind())
                .subscribe(new HttpResultSubscriber<UserBean>(iLoginView,true) {
                    @Override
                    public void onSuccess(UserBean o) {
                        iLoginView.loginSuccess(o);
                    }

                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }

    public void codeLogin(ICodeLoginView iLoginView, String userId, String account, String smsCode, String time) {
        // Posts to the same login endpoint as login, but fills LoginResp in the order userId,
        // account, smsCode, time. The four strings therefore land in different constructor slots
        // than they do in login.
        ServiceFactory.getInstance().createService(LoginService.class)
                .login(new LoginResp(userId,account,smsCode,time))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iLoginView.bind())
                .subscribe(new HttpResultSubscriber<UserBean>(iLoginView,true) {
                    @Override
                    public void onSuccess(UserBean o) {
                        iLoginView.loginSuccess(o);
                    }

                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }

    public void fgpassword(IPasswordView iPasswordView, String phone, String password, String smsCode) {
        // The new password goes into both of PasswordResp's last two slots, so those two values
        // always match.
        ServiceFactory.getInstance().createService(LoginService.class)
                .fgpassword(new PasswordResp(phone,smsCode,password,password))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iPasswordView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iPasswordView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iPasswordView.success();
                    }

                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }

    /**
     * Fetches the agreement text as an untyped body and converts it by string concatenation. A
     * null body therefore reaches the view as the four-character text "null" rather than as null.
     */
    public void userAgreement(ITextView iTextView) {
        ServiceFactory.getInstance().createService(LoginService.class)
                .userAgreement()
                .compose(TransformUtil.defaultSchedulers())
                .compose(iTextView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iTextView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iTextView.getHtmlSuccess(""+o);
                    }

                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }
    /**
     * Does the same as userAgreement for the privacy policy endpoint, including the same string
     * conversion of the body.
     */
    public void privacyPolicy(ITextView iTextView) {
        ServiceFactory.getInstance().createService(LoginService.class)
                .privacyPolicy()
                .compose(TransformUtil.defaultSchedulers())
                .compose(iTextView.bind())
                .subscribe(new HttpResultSubscriber<Object>(iTextView,true) {
                    @Override
                    public void onSuccess(Object o) {
                        iTextView.getHtmlSuccess(""+o);
                    }

                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }
    /**邀请列表*/
    public void inviteList(IInviteView iInviteView, String pageSize, int pageIndex, int currPageIndex){
        // Loads one page of invited users. pageSize is sent as a string and both page indices as
        // ints, and only the list taken from the DataPageBean reaches the view.
        ServiceFactory.getInstance().createService(LoginService.class)
                .inviteList(pageSize,pageIndex,currPageIndex)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iInviteView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<UserBean>>(iInviteView,pageIndex==1) {
                    @Override
                    public void onSuccess(DataPageBean<UserBean> o) {
                        iInviteView.getSuccess(o.getList());
                    }
                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }
}
