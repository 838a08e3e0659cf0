/*
 * Shows a guide screen whose title comes from the "title" string extra of the starting intent; it
 * has no presenter, and tapping the next button does nothing.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.widget.EnableTextView;

public class UseGuideActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_guide;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The starting intent is expected to carry a "title" string extra.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
    }
}
