/*
 * Shows and submits an offline verification whose kind is set by three protected fields. initView
 * asks the presenter for the state under statusKey, and getStateSuccess then shows either a status
 * line or the form. Submitting a non-empty WeChat id calls authOffline, and commitSuccess asks for
 * the state again so the page moves on from the form. The right bar calls skip, which a subclass
 * may override.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.IAuthOfflineView;
import com.sellario.hunlian.ui.mine.interfaces.IAuthStateView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.EnableTextView;

/**
 * 真人认证: an offline verification. The user leaves a WeChat id, a verifier checks offline, and
 * the page shows the server's state for "meet_offline". AuthWhiteListActivity is the same screen
 * with its own name, hint and status key.
 */
public class AuthPersonActivity extends BaseActivity implements IAuthOfflineView, IAuthStateView {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;

    /**
     * Subclass constructors overwrite these defaults before initView reads them, so the title,
     * hint and key follow the subclass.
     */
    protected String name = "真人认证";
    protected String remind = "审核员将通过微信与您视频，确认是本人后即通过真人认证";
    protected String statusKey = "meet_offline";

    private MinePresenter minePresenter;
    private UserBean userBean;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_offline;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(name);
        tvRightBar.setText("跳过");
        tvRemind.setText(remind);
        userBean = UserCache.getUser();
        // The form's visibility waits on the state reply; until getStateSuccess runs, the layout's
        // own defaults apply.
        minePresenter.authState(this, userBean.getToken(), statusKey);
    }

    /** The right bar's "skip" or "next": on to the high-net-worth verification. */
    protected void skip() {
        // AuthWhiteListActivity overrides this to finish, so skipping from there does not open
        // another copy of itself.
        openActivity(AuthWhiteListActivity.class);
    }

    @OnClick({R.id.tv_right_bar, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_bar:
                skip();
                break;
            case R.id.tv_next:
                // The id is trimmed, so input made only of spaces is rejected as empty.
                String wechat = etWechat.getText().toString().trim();
                if (TextUtils.isEmpty(wechat)) {
                    ToastUtil.showToast("请输入微信号");
                    return;
                }
                // The phone comes from the cached user, not from input.
                minePresenter.authOffline(this, userBean.getToken(), userBean.getPhone(), null, wechat, statusKey);
                break;
        }
    }

    @Override
    public void commitSuccess() {
        // Asking again instead of changing the views locally keeps the page on whatever state the
        // server reports after the submission.
        minePresenter.authState(this, userBean.getToken(), statusKey);
    }

    @Override
    public void getStateSuccess(int state) {
        // 0 审核中，1 认证通过，其他显示认证表单
        if (state == 0) {
            tvState.setText("认证资料已提交，请等待审核...");
            tvState.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
        } else if (state == 1) {
            tvState.setText(name + "审核已通过");
            tvState.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
        } else {
            // Any value other than 0 or 1, for example 2, hides the status line and shows the form
            // again.
            tvState.setVisibility(View.GONE);
            llRoot.setVisibility(View.VISIBLE);
        }
    }
}
