/*
 * Login screen that shows two login fragments in a ViewPager under a sliding tab bar, with a
 * checkbox for agreement consent. On entry it clears the cached user and chat session, reports the
 * stored consent to MobSDK, and shows the agreement dialog when none is stored. The checkbox, the
 * dialog callbacks and the "agreement" preference are kept in step: "read" means agreed, an empty
 * string means not agreed, and both fragments are told through setRead. An "agreement_unread"
 * EventBus message reopens the dialog; the subscription is registered at the end of initView and
 * removed in onDestroy.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.sellario.base.manager.ActivityManager;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.login.fragment.CodeLoginFragment;
import com.sellario.hunlian.ui.login.fragment.LoginFragment;
import com.sellario.hunlian.utils.SPUtils;
import com.sellario.hunlian.widget.dialog.PrivateAgreementDialog;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements PrivateAgreementDialog.CallBack {

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.cb_rule)
    CheckBox cbRule;
    /**
     * Page titles; their count sets both getCount and the offscreen page limit.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * Created in initView, then replaced in instantiateItem by whichever fragment the pager
     * actually attached, so setRead and login reach the live instances.
     */
    private LoginFragment loginFragment;
    private CodeLoginFragment codeLoginFragment;
    /**
     * Stays null until needed; it is built in initView when no consent is stored, or lazily in
     * getExitResult, and then reused.
     */
    private PrivateAgreementDialog agreementDialog;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarMode(true);
        // The adapter's getItem returns loginFragment and codeLoginFragment, which are only
        // assigned below, so no page may be requested before they are set.
        resolveViewPager();

        loginFragment = new LoginFragment();
        codeLoginFragment = new CodeLoginFragment();

        // Both calls share one try, so if clear throws, logout is skipped; the error is only
        // printed.
        try {
            UserCache.clear();
            //每次进来都清除极光im状态
            JMessageClient.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each toggle persists consent: checked writes "read", unchecked writes "", which later
        // reads treat as not agreed.
        cbRule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.put("agreement", isChecked ? "read" : "");
            loginFragment.setRead(isChecked);
            codeLoginFragment.setRead(isChecked);
        });

        // Policy consent is reported to MobSDK from the stored agreement flag when this screen
        // opens; accepting the dialog reports it again. The callback result is only logged.
        MobSDK.submitPolicyGrantResult(!TextUtils.isEmpty((String) SPUtils.get("agreement", "")), new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                KLog.d("隐私协议同意");
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("隐私协议拒绝");
            }
        });

        // An empty or missing value means consent was never given or was withdrawn, so the dialog
        // is shown.
        String agreement = (String) SPUtils.get("agreement", "");
        if (TextUtils.isEmpty(agreement)) {
            agreementDialog = new PrivateAgreementDialog(mActivity);
            agreementDialog.setCallBack(this);
            agreementDialog.show();
        }

        registerEventBus();
    }

    /**
     * 设置ViewPager
     */
    private void resolveViewPager() {
        // tabs is only appended to, so this method must run once per activity instance or the page
        // count doubles.
        tabs.add("密码登录");
        tabs.add("验证码登录");
        vp.removeAllViews();
        // A limit equal to the tab count (2) keeps both pages instantiated while either one is
        // shown.
        vp.setOffscreenPageLimit(tabs.size());
        // With this behavior only the visible page's fragment reaches the resumed state; the other
        // stops at started.
        vp.setAdapter(new PagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        vp.setCurrentItem(0, false);
        tab.setViewPager(vp);
        tab.setCurrentTab(0);
    }


    @OnClick({R.id.tv_service_desc, R.id.tv_private_desc})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Both links open HtmlActivity with only a title extra; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_service_desc:
                bundle.putString("title", "用户协议");
                openActivity(HtmlActivity.class, bundle);
                break;
            case R.id.tv_private_desc:
                bundle.putString("title", "隐私条款");
                openActivity(HtmlActivity.class, bundle);
                break;
        }
    }


    @Override
    public void unAgreement() {
        SPUtils.put("agreement", "");
        cbRule.setChecked(false);
        ActivityManager.getActivity().finishAll();
    }

    @Override
    public void agreement() {
        SPUtils.put("agreement", "read");
        MobSDK.submitPolicyGrantResult(true, null);
        cbRule.setChecked(true);
        if (vp != null) {
            if (vp.getCurrentItem() == 0) {
                loginFragment.login();
            } else {
                codeLoginFragment.login();
            }
        }
    }

    /**
     * getItem returns the two fragment instances created in initView(); instantiateItem keeps the
     * fields pointing at the attached ones. Any position other than 0 maps to
     * the code-login fragment, so the tabs list must stay at two entries.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super.instantiateItem returns the fragment the FragmentManager already holds for
            // this position, and calls getItem only when there is none.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                loginFragment = (LoginFragment) fragment;
            } else {
                codeLoginFragment = (CodeLoginFragment) fragment;
            }
            return fragment;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return loginFragment;
            } else {
                return codeLoginFragment;
            }
        }

        //tab Title 设置
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }

        //设置TabLayout的个数
        @Override
        public int getCount() {
            return tabs.size();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent messageEvent) {
        // A null event or an empty message is ignored; only "agreement_unread" triggers any
        // action.
        if (messageEvent == null) {
            return;
        }
        String message = messageEvent.getMessage();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        KLog.e("执行了getExitResult()");
        switch (message) {
            case "agreement_unread":
                if (agreementDialog == null){
                    agreementDialog = new PrivateAgreementDialog(mActivity);
                    agreementDialog.setCallBack(this);
                }
                // Calling show on the existing dialog avoids building a second one.
                agreementDialog.show();
                break;
        }
    }

    @Override
    public void viewServiceAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户协议");
        openActivity(HtmlActivity.class, bundle);
    }

    @Override
    public void viewPrivateAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私条款");
        openActivity(HtmlActivity.class, bundle);
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity.
        unregisterEventBus();
        super.onDestroy();
    }
}
