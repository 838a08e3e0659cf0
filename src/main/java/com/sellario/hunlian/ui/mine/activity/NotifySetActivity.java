/*
 * Notification settings screen that only sets its title; its three bound switches get no listeners
 * or saved state here.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;

/**
 * 消息通知
 */
public class NotifySetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_toggle)
    SwitchCompat btnToggle;
    @BindView(R.id.btn_dynamic)
    SwitchCompat btnDynamic;
    @BindView(R.id.btn_night)
    SwitchCompat btnNight;


    /**
     * No presenter is created because the screen makes no requests.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("消息管理");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_setting;
    }
}
