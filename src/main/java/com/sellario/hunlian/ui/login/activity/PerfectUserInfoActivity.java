/*
 * Saves what the registration chain collected plus a nickname, refreshes the cached user and opens
 * the main screen. The static next decides where any login lands. submit starts a chain of
 * presenter callbacks: edit (only when a gender extra is present), then editSuccess, editName,
 * editNameSuccess, getUserInfo and getUserInfoSuccess. Each step starts only after the one before
 * it succeeds. The failure callbacks are empty, so a failed step leaves the user on this screen,
 * free to submit again.
 */
package com.sellario.hunlian.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.sellario.base.manager.ActivityManager;

import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.mine.interfaces.IUserEditView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.UserInfoResp;

/**
 * 完善资料: a logged-in user whose profile is incomplete saves the chain's answers (when it ran)
 * and a nickname, then goes on to the main screen.
 */
public class PerfectUserInfoActivity extends BaseActivity implements IUserEditView {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    private MinePresenter minePresenter;
    /**
     * Read from the intent. Its token and id feed every request this screen sends.
     */
    private UserBean userBean;
    /**
     * Stored at submit because editSuccess sends it later, once the profile edit has returned.
     */
    private String nickname;

    /**
     * Where a login ends, by SplashActivity.next's rules: no profile yet opens the profile chain,
     * no avatar or nickname opens this screen, otherwise the main screen.
     */
    public static void next(Activity activity, UserBean user) {
        // The user is cached before the chat login and the navigation, whichever screen comes
        // next.
        UserCache.putUserInfo(user);
        // The user's id and phone act as the chat account's credentials. The result is only
        // logged, and navigation does not wait for it.
        JMessageClient.login(user.getId(), user.getPhone(), new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
                KLog.d("IM login: " + code + " " + message);
            }
        });
        Intent intent;
        // No user_info means the profile chain has not run, so it starts at gender choice and
        // carries the user along.
        if (user.getUser_info() == null) {
            intent = new Intent(activity, GenderChooseActivity.class);
            intent.putExtra("userBean", user);
        } else if (TextUtils.isEmpty(user.getAvatar()) || TextUtils.isEmpty(user.getUsername())) {
            intent = new Intent(activity, PerfectUserInfoActivity.class);
            intent.putExtra("userBean", user);
        } else {
            intent = new Intent(activity, MainActivity.class);
            // Clearing the task keeps back from returning to the login screens, and
            // finishExceptOne then closes the rest. The return keeps the shared startActivity
            // below from opening the main screen a second time.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            ActivityManager.getActivity().finishExceptOne(MainActivity.class);
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_user_info;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userBean = getIntent().getParcelableExtra("userBean");
        // Without a user there is no token or id to send, so the screen closes at once.
        if (userBean == null) {
            finish();
            return;
        }
        // Prefills an existing nickname so the user can keep it.
        if (!TextUtils.isEmpty(userBean.getUsername())) {
            etNickname.setText(userBean.getUsername());
        }
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        Intent intent = getIntent();
        // A gender extra marks that the chain ran and passed its answers here. The fields the
        // chain does not collect stay null.
        if (intent.getStringExtra("gender") != null) {
            minePresenter.edit(this, new UserInfoResp(userBean.getToken(), null, intent.getStringExtra("gender"),
                    intent.getStringExtra("birth_year"), intent.getStringExtra("birth_month"), null,
                    null, intent.getStringExtra("height"), null,
                    intent.getStringExtra("education"), null, null,
                    intent.getStringExtra("income"), null, null,
                    intent.getStringExtra("province"), intent.getStringExtra("city"),
                    intent.getStringExtra("marital_status"), null, null,
                    null, null, null,
                    intent.getStringExtra("constellation"), null, null,
                    null, null, null));
        } else {
            // Without chain answers only the nickname is saved, and the chain continues at
            // editNameSuccess.
            minePresenter.editName(this, new UserInfoResp(userBean.getToken(), nickname));
        }
    }

    @Override
    public void editSuccess(String value) {
        // Sends the nickname captured at submit, not the field's current text.
        minePresenter.editName(this, new UserInfoResp(userBean.getToken(), nickname));
    }

    @Override
    public void editFailed() {
    }

    @Override
    public void authFailed(String biztoken) {
    }

    @Override
    public void editNameSuccess() {
        // Re-reads the user so the cache holds the values just saved.
        minePresenter.getUserInfo(this, userBean.getToken(), userBean.getId());
    }

    @Override
    public void editStateSuccess(String state) {
    }

    @Override
    public void getUserInfoSuccess(UserBean user) {
        // Carries the token over from the intent's user before caching, so later requests can
        // still use it.
        user.setToken(userBean.getToken());
        UserCache.putUserInfo(user);
        // The same exit as next's main-screen branch: a cleared task, then every other activity
        // closed.
        openActivity(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityManager.getActivity().finishExceptOne(MainActivity.class);
    }

    @Override
    public void getSomeUserInfoSuccess(UserBean user) {
    }

    @Override
    public void getUserInfoFailed() {
    }

    @Override
    public void getBizTokenSuccess(String biztoken) {
    }

    @Override
    public void getResultSuccess(double result) {
    }
}
