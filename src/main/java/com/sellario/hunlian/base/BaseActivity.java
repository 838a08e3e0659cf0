/*
 * Shared base for screens: onCreate sets a transparent status bar, sets the subclass layout, binds
 * views, registers the instance with ActivityManager and calls initPresenter before initView. When
 * the system recreates the activity from saved state, initView is skipped and the app restarts
 * from SplashActivity in a cleared task. The class also implements IBaseView with one lazily
 * created WaitDialog, which showLoading and dismissLoading share and which onPause and onDestroy
 * dismiss. It adds intent helpers, keyboard hiding, a cached skeleton screen and a status-bar text
 * mode switch.
 */
package com.sellario.hunlian.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import cn.sellario.base.manager.ActivityManager;

import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellario.hunlian.R;
import com.sellario.hunlian.ui.login.activity.SplashActivity;
import com.sellario.hunlian.widget.dialog.WaitDialog;
import com.sellario.hunlian.widget.skeleton.Skeleton;
import com.sellario.hunlian.widget.skeleton.SkeletonScreen;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * @Description: Activity基类
 */
public abstract class BaseActivity extends RxFragmentActivity implements IBaseView {

    /**
     * Refers to this same instance and is set first in onCreate; getContext returns it, so it is
     * null before onCreate runs.
     */
    protected FragmentActivity mActivity;

    /**
     * Created by the first showLoading call and then reused by the loading methods, onPause and
     * onDestroy.
     */
    private WaitDialog waitDialog;
    /**
     * Built by the first getSkeletonScreen call with a non-zero layout and cached for later calls.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Runtime subclass name, so log lines name the concrete screen rather than the base class.
     */
    protected final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        StatusBarCompat.translucentStatusBar(this, true); //设置状态栏全透明

        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(getLayoutId());

        ButterKnife.bind(this);

        // Registered before the restart branch so ActivityManager tracks this instance; onDestroy
        // removes it again.
        ActivityManager.getActivity().add(this);

        // Runs before initView so initView can use the presenter; it also runs on the restart
        // path, where initView is skipped.
        initPresenter();

        // A non-null bundle means the system is restoring this screen, so the app jumps back to
        // the splash screen with type "restart" instead of rebuilding it.
        if (null != savedInstanceState) { // 被系统重建时从闪屏页重新启动
            getWindow().setBackgroundDrawableResource(R.drawable.bg_splash_list); // 重启时显示闪屏背景
            Bundle bundle = new Bundle();
            bundle.putString("type", "restart");
            // NEW_TASK together with CLEAR_TASK drops the existing task stack, so SplashActivity
            // becomes its root.
            openActivity(SplashActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
            // Zero enter and exit animations make the switch to the splash screen immediate.
            overridePendingTransition(0, 0);
            // Asks ActivityManager to finish the tracked activities except SplashActivity.
            ActivityManager.getActivity().finishExceptOne(SplashActivity.class);
        } else {
            initView(savedInstanceState);
        }
    }

    @Override
    public Resources getResources() {
        // Runs before each return, so every caller of getResources gets metrics after AutoSize's
        // global density conversion.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    /**
     * 布局文件
     * @return 布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initPresenter();

    /**
     * 注册事件总线
     */
    protected void registerEventBus() {
        // The base class never calls this or unregisterEventBus itself, so subclasses that
        // register must also unregister.
        EventBus.getDefault().register(this);
    }

    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    protected void openActivity(Class<?> pClass) {
        // A null bundle means the intent carries no extras.
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) intent.putExtras(pBundle);
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    /**
     * Only builds and returns an Intent with the extras; it sets no target class and starts
     * nothing.
     */
    protected Intent openActivity(Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) intent.putExtras(pBundle);
        return intent;
    }

    protected void openActivity(Class<?> pClass, int flags) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        // setFlags replaces any existing flags rather than adding to them.
        intent.setFlags(flags);
        startActivity(intent);
    }

    protected void openActivity(Class<?> pClass, int flags, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (pBundle != null) intent.putExtras(pBundle);
        intent.setFlags(flags);
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        // Delegates with a null bundle, so no extras are attached.
        openActivityForResult(pClass, requestCode, null);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode, Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) intent.putExtras(pBundle);
        intent.setClass(this, pClass);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach this method, so tapping empty space closes the
        // soft keyboard before normal handling.
        hideKeyboard();
        return super.onTouchEvent(event);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view, because its window token identifies the window whose input to
        // hide; without focus nothing is done.
        if (imm.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public void showLoading() {
        // The isShowing check makes repeated calls idempotent, so nested loads show one dialog.
        if (null == waitDialog) {
            waitDialog = new WaitDialog(this);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (null == waitDialog) {
            waitDialog = new WaitDialog(this);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The null check covers dismissing before any showLoading call.
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Callers compose this transformer into Rx streams; bindToLifecycle completes them at the
     * event opposite to the one where they subscribed, for example a subscription made in onCreate
     * ends at onDestroy.
     */
    @Override
    public <T> LifecycleTransformer<T> bind() {
        //绑定到生命周期
        return this.bindToLifecycle();
    }

    @Deprecated
    public void requestPermissions(String... permissions) {
        // requestEach emits one result per requested name; results are only logged and nothing is
        // returned to the caller.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted !
                        KLog.d(TAG, permission.name + " is granted.");
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        KLog.d(TAG, permission.name + " is denied. More info should be provided.");
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        KLog.d(TAG, permission.name + " is denied.");
                    }
                });
    }

    /**
     * 骨架屏
     * @param layoutResId 加载框布局
     * @return
     */
    public SkeletonScreen getSkeletonScreen(View targetView, @LayoutRes int layoutResId) {
        // Only the first call with a non-zero layout builds the skeleton; later calls return the
        // cached one even for another target or layout, and a zero layout before that returns
        // null.
        if (null == skeletonScreen && 0 != layoutResId) {
            skeletonScreen = Skeleton.bind(targetView)
                    .load(layoutResId)
                    .duration(1000)
                    .color(R.color.shimmer_color)
                    .angle(0)
                    .show();
        }
        return skeletonScreen;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed and the keyboard hidden as the screen leaves the foreground.
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // Removed before super.onDestroy, matching the add in onCreate.
        ActivityManager.getActivity().remove(this);
        super.onDestroy();

    }


    /**
     * 设置状态栏模式(Android M以上版本使用)
     * @param isLightMode
     *      true:浅色主题(文字深色)，false深色主题(文字浅色)
     */
    public void setStatusBarMode(boolean isLightMode) {
        // android M version only support
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light status-bar mode only exists from API 23 (M), so older devices keep their
            // current colours.
            View decorView = getWindow().getDecorView();
            if (null != decorView) {
                //获取之前的systemuivisibility
                int systemUiVisibility = decorView.getSystemUiVisibility();
                // Only the light-status-bar bit changes: OR sets it (dark icons), AND with its
                // complement clears it, and other flags are kept; for example flags 0x0 with true
                // become 0x2000.
                decorView.setSystemUiVisibility(isLightMode
                        ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

}
