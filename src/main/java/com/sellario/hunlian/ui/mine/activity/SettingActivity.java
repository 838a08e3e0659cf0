/*
 * Fills in the settings title and maps taps on five rows to screens; a row's id must appear both
 * in the @OnClick list and in the switch for a tap to do anything.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.manager.ActivityManager;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.ui.login.activity.LoginActivity;

/**
 * Settings: notifications, the use guide, feedback, the deposit, and logging out back to the login
 * screen (which clears the cached user and the IM session).
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("设置");
    }

    @OnClick({R.id.tv_notify_set, R.id.tv_use_guide, R.id.tv_feedback, R.id.tv_deposit, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notify_set:
                openActivity(NotifySetActivity.class);
                break;
            case R.id.tv_use_guide:
                // The use guide screen receives its heading as the "title" extra.
                Bundle bundle = new Bundle();
                bundle.putString("title", "使用指南");
                openActivity(UseGuideActivity.class, bundle);
                break;
            case R.id.tv_feedback:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.tv_deposit:
                openActivity(MyWalletActivity.class);
                break;
            case R.id.tv_logout:
                // Login is started first, and then finishExceptOne is called with LoginActivity as
                // the one class to keep; this order puts a login screen in place before the others
                // are finished.
                openActivity(LoginActivity.class);
                ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
                break;
        }
    }
}
