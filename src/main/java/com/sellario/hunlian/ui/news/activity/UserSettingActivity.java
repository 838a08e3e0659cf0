/*
 * Settings screen for another user, opened with "userId" and "username" extras; it finishes at
 * once when userId is empty. It shows that user's avatar from getSomeUserInfo, sets the shield
 * switch from the JMessage blacklist, and adds or removes the username from that blacklist when
 * the switch changes. The report row opens a ReportDialog, fetches report reasons through
 * MinePresenter when the dialog has none, and submits the chosen reason with a remark. Many of the
 * view callbacks have empty bodies.
 */
package com.sellario.hunlian.ui.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.mine.interfaces.IReportView;
import com.sellario.hunlian.ui.mine.interfaces.IUserEditView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

public class UserSettingActivity extends BaseActivity implements IUserEditView, IReportView {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.fl_user)
    FrameLayout flUser;
    @BindView(R.id.btn_totop)
    SwitchCompat btnTotop;
    @BindView(R.id.fl_totop)
    FrameLayout flTotop;
    @BindView(R.id.btn_shield)
    SwitchCompat btnShield;
    @BindView(R.id.fl_shield)
    FrameLayout flShield;
    @BindView(R.id.fl_report)
    FrameLayout flReport;

    private UserBean userBean;
    private String userId, username;

    private MinePresenter minePresenter;

    private ReportDialog reportDialog;

    @BindView(R.id.v_vip)
    View vVip;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userBean = UserCache.getUser();
        userId = getIntent().getStringExtra("userId");
        username = getIntent().getStringExtra("username");

        // Everything below needs userId, so the screen closes before any request is sent.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }

        List<String> blacks = new ArrayList<>();
        // This one-name list is used both to add to and to remove from the blacklist.
        blacks.add(username);

        JMessageClient.getBlacklist(new GetBlacklistCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list) {
                // Checks the switch if the username is found; a null or empty list unchecks it,
                // and a non-empty list without the name leaves it as it is.
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        UserInfo info = list.get(j);
                        if (info.getUserName().equals(username)) {
                            btnShield.setChecked(true);
                        }
                    }
                } else {
                    btnShield.setChecked(false);
                }

            }
        });

        minePresenter.getSomeUserInfo(this, userBean.getToken(), userId);

        // Each change calls JMessage with the one-name list; results are only logged, and the
        // switch keeps its new position either way.
        btnShield.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                JMessageClient.addUsersToBlacklist(blacks, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        KLog.d(s);
                    }
                });

            } else {
                JMessageClient.delUsersFromBlacklist(blacks, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        KLog.d(s);
                    }
                });
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }


    @OnClick({R.id.fl_report, R.id.fl_shield, R.id.fl_totop, R.id.fl_user})
    public void onViewClicked(View view) {
        // Repeats the guard from initView before any click uses userId.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        switch (view.getId()) {
            case R.id.fl_report:
                // The dialog is built once and reused; its callback sends the reason's id as a
                // string, the remark and this userId to addReport.
                if (reportDialog == null) {
                    reportDialog = new ReportDialog(mActivity, (bean, remark) -> {
                        minePresenter.addReport(this, userBean.getToken(),
                                userBean.getId(), bean.getId() + "", "1",
                                userId, null, remark, null
                        );
                    });
                }
                // With reasons already loaded the dialog shows at once; otherwise getReport
                // fetches them and getReporeSuccess shows it.
                if (reportDialog.isHadData()) {
                    reportDialog.show();
                } else {
                    minePresenter.getReport(this, userBean.getToken());
                }

                break;
            // The shield and pin rows do nothing on click; the shield switch handles its own
            // changes.
            case R.id.fl_shield:
                break;
            case R.id.fl_totop:
                break;
            case R.id.fl_user:
                Bundle bundle = new Bundle();
                bundle.putString("id", userId);
                openActivity(UserDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean bean) {

    }

    @Override
    public void getSomeUserInfoSuccess(UserBean bean) {
        // An avatar_status of 1 shows vVip, and any other value hides it.
        if (bean.getAvatar_status() == 1) {
            vVip.setVisibility(View.VISIBLE);
        } else {
            vVip.setVisibility(View.GONE);
        }
        // An empty avatar falls back to a local drawable path; otherwise the avatar path is joined
        // to an image host with resize parameters for a 250-pixel width.
        if (TextUtils.isEmpty(bean.getAvatar())) {
            GlideUtil.display_circle(ivAvatar, "drawable://2131231294");
        } else {
            String avatar = "https://images.example/" + bean.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png";
            GlideUtil.display_circle(ivAvatar, avatar);
        }
    }

    @Override
    public void getUserInfoFailed() {

    }

    @Override
    public void editSuccess(String edit) {

    }

    @Override
    public void editNameSuccess() {

    }

    @Override
    public void editStateSuccess(String state) {

    }

    @Override
    public void editFailed() {

    }

    @Override
    public void getBizTokenSuccess(String bizToken) {

    }

    @Override
    public void getResultSuccess(double wxScore) {

    }

    @Override
    public void authFailed(String errorMsg) {

    }

    @Override
    public void getReporeSuccess(List<ReportBean> list) {
        // getReport is only called from the report click after the dialog is created, so
        // reportDialog is set here; show is skipped if the dialog is already open.
        reportDialog.setData(list);
        if (!reportDialog.isShowing()) {
            reportDialog.show();
        }
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showToast("提交成功");
    }
}
