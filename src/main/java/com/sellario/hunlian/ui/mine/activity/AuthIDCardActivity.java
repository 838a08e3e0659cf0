/*
 * Shows the real-person verification status screen for the cached user. initView asks the
 * presenter for the "idcard_status" state, and the answer arrives in getStateSuccess, which
 * switches between an explanation panel and a status text. Tapping next opens
 * AuthIDCardRuleActivity with request code 1055. When that screen returns RESULT_OK, the state is
 * fetched again so the panel shows the new result. The right bar skips ahead to
 * AuthEducationActivity.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.IAuthStateView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.widget.EnableTextView;

public class AuthIDCardActivity extends BaseActivity implements IAuthStateView {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;
    @BindView(R.id.tv_p1)
    TextView tvP1;

    private MinePresenter minePresenter;
    private UserBean userBean;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvTitle.setText("实人认证");
        tvRightBar.setText("跳过");
        userBean = UserCache.getUser();

        // The cached user is dereferenced here for its token. The screen's content is set only
        // when the presenter reports back through getStateSuccess.
        minePresenter.authState(this, userBean.getToken(), "idcard_status");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_remind;
    }

    @OnClick({R.id.tv_right_bar, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_bar:
                openActivity(AuthEducationActivity.class);
                break;
            case R.id.tv_next:
                // Code 1055 is matched in onActivityResult to reload the state after the rule
                // screen closes.
                openActivityForResult(AuthIDCardRuleActivity.class, 1055);
                break;
        }
    }

    @Override
    public void getStateSuccess(int state) {
        // 2 或 -1 显示认证说明，1 审核已通过，其他为已提交待审核
        if (state == 2 || state == -1) {
            tvState.setVisibility(View.GONE);
            llRoot.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the font tags, so the middle phrase appears in red between two
            // grey sentences.
            tvP1.setText(Html.fromHtml("<font color= '#333333'>本服务全程由阿里云提供，过程需要</font>" +
                    "<font color= '#F3513E'> 您本人 </font>" +
                    "<font color= '#333333'>亲自完成仅需1分钟，期间平台并不接触或保存任何认证影像信息，请大家放心使用。</font>"));
        } else if (state == 1) {
            tvState.setText("实人认证审核已通过");
            tvState.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
        } else {
            tvState.setText("实名认证资料已提交，请等待审核...");
            tvState.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as leaving the rule screen with back, keeps the
        // current display. AuthIDCardRuleActivity sets RESULT_OK in every branch of
        // getStateSuccessOther.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1055:
                    minePresenter.authState(this, userBean.getToken(), "idcard_status");
                    break;
            }
        }
    }
}
