/*
 * Runs a chain of presenter calls driven by callbacks. A click opens the camera, and the captured
 * photo is read into bytes and sent with a timestamp to getBizToken. The returned token goes to
 * verify, and the confidence from that step either triggers editAvatarStatus or ends with a toast.
 * The loading indicator is shown once before the first request and stays up through the chain
 * until editSuccess, editFailed, authFailed or a low score dismisses it. userBean, read from
 * UserCache in initView, supplies the token and is written back to the cache on success.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.IUserEditView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.FileChooseUtil;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.UserInfoResp;
import com.sellario.hunlian.widget.EnableTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Avatar verification: a photo taken here is the reference for the Face ID check; a comparison
 * confident enough marks the avatar as verified.
 */
public class AuthHeadPortActivity extends BaseActivity implements IUserEditView {
    /** Lowest Face ID confidence that counts as the same person. */
    private static final double PASS_CONFIDENCE = 80;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_headport)
    ImageView ivHeadport;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;

    private MinePresenter minePresenter;
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_headport;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("头像认证");
        // initView must run before any callback, since the later steps read userBean's token.
        userBean = UserCache.getUser();
        GlideUtil.display_circle(ivHeadport, "https://oss.example/" + userBean.getAvatar()
                + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
        // Only status 1 counts as passed. Any other value keeps the next button visible and shows
        // the photo prompt.
        if (userBean.getAvatar_status() == 1) {
            tvState.setText("头像认证已通过");
            tvNext.setVisibility(View.GONE);
        } else {
            tvState.setText("请拍摄一张本人正脸照片，与头像进行比对");
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        FileChooseUtil.openCaremaSingle(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 188 is handled; cancellations and other requests
        // return untouched.
        if (resultCode != RESULT_OK || requestCode != 188) return;
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        // Only the first returned item is used.
        if (result.isEmpty()) return;
        String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? result.get(0).getAndroidQToPath() : result.get(0).getPath();
        byte[] image = read(path);
        if (image == null) {
            ToastUtil.showToast("读取照片失败");
            return;
        }
        showLoading();
        // The timestamp is in whole seconds, so 5,250 ms becomes 5.
        minePresenter.getBizToken(this, "1", "", "hmac_sha1", (int) (System.currentTimeMillis() / 1000), "", image);
    }

    /**
     * Returns the whole file as bytes, or null for an empty path or any read error. A zero-length
     * file yields an empty array, not null, so it still reaches the presenter.
     */
    private static byte[] read(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            // A single read may return fewer bytes than asked, so the loop advances off until the
            // array is full or the stream ends.
            for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) != -1; ) {
                off += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void getBizTokenSuccess(String biztoken) {
        minePresenter.verify(this, "1", "", "hmac_sha1", biztoken);
    }

    @Override
    public void getResultSuccess(double result) {
        // The comparison is inclusive: 80.0 passes and 79.9 does not.
        if (result >= PASS_CONFIDENCE) {
            // Loading stays visible here; editSuccess or editFailed dismisses it.
            minePresenter.editAvatarStatus(this, new UserInfoResp(userBean.getToken(), "1", 0L));
        } else {
            dismissLoading();
            ToastUtil.showToast("人脸比对未通过");
        }
    }

    @Override
    public void editSuccess(String value) {
        dismissLoading();
        // Storing status 1 in the cached user is what initView checks the next time this screen
        // opens.
        userBean.setAvatar_status(1);
        UserCache.putUserInfo(userBean);
        ToastUtil.showToast("头像认证已通过");
        finish();
    }

    @Override
    public void editFailed() {
        dismissLoading();
    }

    @Override
    public void authFailed(String biztoken) {
        dismissLoading();
    }

    /**
     * These IUserEditView callbacks belong to other flows, and this screen takes no action on
     * them.
     */
    @Override
    public void editNameSuccess() {
    }

    @Override
    public void editStateSuccess(String state) {
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
    }

    @Override
    public void getSomeUserInfoSuccess(UserBean userBean) {
    }

    @Override
    public void getUserInfoFailed() {
    }
}
