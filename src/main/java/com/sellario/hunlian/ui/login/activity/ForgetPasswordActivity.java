/*
 * Runs a three-step password reset inside a pager whose pages are, in order, an image-code page, a
 * register page and a login page. Steps move forward only when a MessageEvent arrives on the main
 * thread through EventBus. "remove_image_code" goes to page 1, paints the first connector and
 * second marker red, and hands the phone number from page 0 to page 1. "remove_register" goes to
 * page 2 and paints the rest. The adapter serves fragmentList, and when a page is instantiated it
 * re-points the matching field at the fragment the pager actually shows.
 */
package com.sellario.hunlian.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.ui.login.fragment.ImageCodeFragment;
import com.sellario.hunlian.ui.login.fragment.LoginTwiceFragment;
import com.sellario.hunlian.ui.login.fragment.RegisterFragment;
import com.sellario.hunlian.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.vl_1)
    View vl1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.vl_2)
    View vl2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    private List<Fragment> fragmentList;
    private ImageCodeFragment imageCodeFragment;
    private RegisterFragment registerFragment;
    private LoginTwiceFragment loginFragment;
    private String type;
    @BindView(R.id.tv_inout_pwd)
    TextView tvInoutPwd;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        setStatusBarMode(true);
        vp.setNoScroll(true);
        fragmentList = new ArrayList<>();
        imageCodeFragment = new ImageCodeFragment();
        registerFragment = new RegisterFragment();
        loginFragment = new LoginTwiceFragment();
        // The order of these adds fixes the page indices 0, 1 and 2 that the event handler and
        // instantiateItem rely on.
        fragmentList.add(imageCodeFragment);
        fragmentList.add(registerFragment);
        fragmentList.add(loginFragment);
        // The adapter must be set before setCurrentItem, or the pager has no pages to select.
        vp.setAdapter(pagerAdapter);
        // Registration here is paired with unregister in onDestroy. Events are only delivered
        // while the activity is registered.
        EventBus.getDefault().register(this);
        vp.setCurrentItem(0);

    }

    /**
     * Ignores a null event or an empty message. Any message other than the two handled cases also
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }

        String eventMessage = messageEvent.getMessage();
        if (TextUtils.isEmpty(eventMessage)) {
            return;
        }
        switch (eventMessage) {
            case "remove_image_code":
                // Both fragments must exist, because the phone is read from one and written to the
                // other.
                if (imageCodeFragment != null && registerFragment != null) {
                    vp.setCurrentItem(1);
                    vl1.setBackgroundResource(R.color.red);
                    v2.setBackgroundResource(R.drawable.bg_circle_red);
                    // Reads the fields that instantiateItem keeps pointed at the displayed
                    // fragments, so the phone comes from the page the user actually filled in.
                    registerFragment.setPhone(imageCodeFragment.getPhone());
                }
                break;
            // This is the last case, so it has no break and simply leaves the switch.
            case "remove_register": {
                vp.setCurrentItem(2);
                v3.setBackgroundResource(R.drawable.bg_circle_red);
                vl2.setBackgroundResource(R.color.red);
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to, or keeping
        // a reference to, a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page replaces the field's instance, so the steps read the shown one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Position 0 is the image-code page and 1 is the register page. Every other position
            // falls to the login page, and with three pages that can only be 2.
            if (position == 0) {
                imageCodeFragment = (ImageCodeFragment) fragment;
            } else if (position == 1) {
                registerFragment = (RegisterFragment) fragment;
            } else {
                loginFragment = (LoginTwiceFragment) fragment;
            }
            return fragment;
        }
    };
}
