/*
 * Runs the authorization step of real-person verification. initView sets up the RPVerify SDK.
 * Tapping next requests storage and camera permissions, and a granted camera permission makes the
 * presenter fetch a certify id, delivered to getTokenSuccess. With a non-empty id the SDK flow
 * starts. A pass or fail result asks the presenter for the card state, and getStateSuccessOther
 * returns RESULT_OK with a "result" extra and closes, so the caller reloads.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.IAliTokenView;
import com.sellario.hunlian.ui.mine.interfaces.IAuthCardStateView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.EnableTextView;

public class AuthIDCardRuleActivity extends BaseActivity implements IAuthCardStateView, IAliTokenView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    EnableTextView tvNext;
    private MinePresenter minePresenter;
    private UserBean userBean;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvTitle.setText("授权声明");
        userBean = UserCache.getUser();

        // The SDK is initialized here, before getTokenSuccess can call RPVerify.start.
        RPVerify.init(mActivity);

    }

    @Override
    public void getTokenSuccess(String certifyId) {
        // A null or empty id only shows a toast asking the user to contact support, and no
        // verification flow starts.
        if (TextUtils.isEmpty(certifyId)) {
            ToastUtil.showToast("获取认证账号识别码失败,请联系客服");
        } else {
            RPVerify.start(mActivity, certifyId, new RPEventListener() {
                @Override
                public void onFinish(RPResult auditResult, String code, String message) {
                    //认证结果回调
                    if (auditResult == RPResult.AUDIT_PASS) {
                        minePresenter.authCardStateNew(AuthIDCardRuleActivity.this, userBean.getToken());
                    } else if (auditResult == RPResult.AUDIT_FAIL) {
                        minePresenter.authCardStateNew(AuthIDCardRuleActivity.this, userBean.getToken());
                    } else if (auditResult == RPResult.AUDIT_NOT) {
                        // 未认证时不做处理
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_id_card_rule;
    }

    @OnClick({R.id.tv_right_bar, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_bar:
                openActivity(AuthEducationActivity.class);
                break;
            case R.id.tv_next:
                // requestEach emits one Permission per name. Storage grants only log. The token is
                // fetched only when the CAMERA emission is granted.
                new RxPermissions(this)
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.CAMERA")
                        .subscribe(permission -> { // will emit 3 Permission objects
                            if (permission.granted) {
                                // `permission.name` is granted !
                                if ("android.permission.CAMERA".equals(permission.name)) {
                                    minePresenter.getAliYunToken(this, userBean.getToken());
                                }
                                KLog.d(TAG, permission.name + " is granted.");
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                KLog.d(TAG, permission.name + " is denied. More info should be provided.");
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                KLog.d(TAG, permission.name + " is denied.");
                                // Any of the three permissions denied with "don't ask again" shows
                                // this toast. A plain denial only logs.
                                ToastUtil.showToast("应用读写权限被禁止，无法正常开启");
                            }
                        });
                break;
        }
    }

    @Override
    public void getStateSuccessOther(int status) {
        // Maps status 2 to "failed", -1 to "init", 1 to "success" and any other value to
        // "waiting". Every branch returns RESULT_OK so the caller always refreshes.
        if (status == 2 || status == -1) {
            setResult(RESULT_OK, new Intent().putExtra("result", status == 2 ? "failed" : "init"));
            finish();
        } else if (status == 1) {
            setResult(RESULT_OK, new Intent().putExtra("result", "success"));
            finish();
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", "waiting"));
            finish();
        }
    }
}
