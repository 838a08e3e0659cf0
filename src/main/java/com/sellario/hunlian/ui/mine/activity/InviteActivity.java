/*
 * Invitation screen: it loads the invitation rules text through MinePresenter and draws a QR code
 * for an invite link that carries the current user id. It lets the user share the link to WeChat,
 * open the QR code full screen, or open the invite record list. A long press on the QR code opens
 * a sheet that asks for storage permissions and then saves the bitmap. As the page scrolls, the
 * top bar fades from transparent to opaque over the first thumbHeight pixels. Of the IInviteView
 * callbacks, only getRulesSuccess does anything here.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sellario.base.utils.ScreenUtil;

import com.luck.picture.lib.tools.SdkVersionUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.PhotoViewActivity;
import com.sellario.hunlian.ui.mine.interfaces.IInviteView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.DownloadSaveImg;
import com.sellario.hunlian.utils.QRCodeUtil;
import com.sellario.hunlian.utils.ShareUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.dialog.SheetDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请注册页面
 */
public class InviteActivity extends BaseActivity implements IInviteView, NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.iv_invite_code)
    ImageView ivInviteCode;
    @BindView(R.id.fl_invite_code)
    FrameLayout flInviteCode;

    /**
     * Scroll distance in pixels, converted from 135, over which the bar fades in; onScrollChange
     * divides by it.
     */
    private int thumbHeight = ScreenUtil.toPx(135.0F);
    private MinePresenter minePresenter;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        scrollView.setOnScrollChangeListener(this);
        // The rule text comes back later through getRulesSuccess.
        minePresenter.inviteRule(this, UserCache.getUser().getToken());
        // The QR code is 500 by 500 pixels; a null result leaves the image view as it was.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("http://www.app.example/invitation_register?inviter_uid=" + UserCache.getUser().getId(), 500, 500);
        if (bitmap != null) {
            ivInviteCode.setImageBitmap(bitmap);
        }
        ivInviteCode.setOnLongClickListener(v -> {
            // requestEach reports each permission on its own, so the image is saved only on the
            // WRITE_EXTERNAL_STORAGE grant and not once per permission.
            new SheetDialog(mActivity, () -> new RxPermissions(this)
                    .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            KLog.d(TAG, permission.name + " is granted.");
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                                // On Android Q and later a different save routine is used; in
                                // either case a result of 2 selects the success toast.
                                int resultCode = SdkVersionUtils.checkedAndroid_Q() ? DownloadSaveImg.saveSignImage(this, bitmap) : DownloadSaveImg.saveFile(this, bitmap);
                                ToastUtil.showToast(resultCode == 2 ? "图片保存成功！" : "图片保存失败！");
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            KLog.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            KLog.d(TAG, permission.name + " is denied.");
                        }
                    })).show();
            // Returning true consumes the long press, so the same touch is not also handled as a
            // click.
            return true;
        });
    }

    @Override
    public void getSuccess(List<UserBean> bean) {

    }

    @Override
    public void getRulesSuccess(String detail) {
        // The rules arrive as HTML and are rendered with Html.fromHtml.
        tvRules.setText(Html.fromHtml(detail));
    }

    @OnClick({R.id.tv_right_bar, R.id.iv_invite_code, R.id.tv_invite})
    public void onViewClicked(View view) {
        // One handler serves three ids, told apart by view id: tv_invite shares the invite link,
        // iv_invite_code opens PhotoViewActivity, and the right bar, the only other bound id,
        // opens InviteListActivity.
        if (view.getId() == R.id.tv_invite)
            ShareUtil.wechat("邀请注册送红包", "邀请好友注册，完善信息后即可赢得50元红包，多邀得红包雨", "http://chuantu.xyz/t6/702/1562826253x992245975.png",
                    "http://www.app.example/invitation_register?inviter_uid=" + UserCache.getUser().getId(),
                    new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
        else if (view.getId() == R.id.iv_invite_code) {
            Bundle bundle = new Bundle();
            // The invite link text is passed under the "bitmapUri" key, with index 0.
            bundle.putString("bitmapUri", "http://www.app.example/invitation_register?inviter_uid=" + UserCache.getUser().getId());
            bundle.putInt("index", 0);
            openActivity(PhotoViewActivity.class, bundle);
        } else openActivity(InviteListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_invite;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Alpha follows the scroll: 0 at the top, rising linearly up to thumbHeight, then 255.
        // E.g. with thumbHeight 405 and scrollY 135, scale is 1/3 and alpha is 85. The RGB value
        // stays at (243, 81, 62) throughout.
        if (scrollY <= 0) {   //设置标题的背景颜色
            llBar.setBackgroundColor(Color.argb((int) 0, 243, 81, 62));
        } else if (scrollY > 0 && scrollY <= thumbHeight) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
            float scale = (float) scrollY / thumbHeight;
            float alpha = (255 * scale);
            llBar.setBackgroundColor(Color.argb((int) alpha, 243, 81, 62));
        } else {
            llBar.setBackgroundColor(Color.argb((int) 255, 243, 81, 62));
        }
    }
}
