/*
 * Shared base for fragments: onAttach stores the host as a FragmentActivity, and onCreateView
 * inflates the subclass layout, binds views, then calls initPresenter and init. onDestroyView
 * dismisses the loading dialog and releases the bindings. The hidden flag is saved with the state
 * and re-applied on restore, so a restored fragment keeps its visibility. Like BaseActivity, the
 * class implements IBaseView with a lazily created WaitDialog, plus intent helpers and a skeleton
 * screen helper.
 */
package com.sellario.hunlian.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellario.hunlian.R;
import com.sellario.hunlian.app.MyApplication;
import com.sellario.hunlian.widget.dialog.WaitDialog;
import com.sellario.hunlian.widget.skeleton.Skeleton;
import com.sellario.hunlian.widget.skeleton.SkeletonScreen;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * @Description: Fragment基类
 */
public abstract class BaseFragment extends RxFragment implements IBaseView {

    /**
     * Host activity, set on attach and used by the intent helpers and the loading dialog.
     */
    public FragmentActivity mActivity;
    /**
     * Bundle key for the hidden flag written in onSaveInstanceState and read in onCreateView.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "onSavedInstance";
    private WaitDialog waitDialog;
    private SkeletonScreen skeletonScreen;

    public View mRootView;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    private Unbinder mUnbinder;

    protected final String TAG = this.getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assigns only below API 23; onAttach(Context) above assigns on every level.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        // The cast assumes the host is a FragmentActivity; any other host throws
        // ClassCastException.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Both run after binding, so views are ready, and the presenter exists before init runs.
        initPresenter();
        init(savedInstanceState);

        //解决Fragment重叠问题
        if (savedInstanceState != null) {
            // A missing key reads as false, so the fragment is then shown.
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            // Allows the commit even if the manager's state is already saved, at the cost of
            // possibly losing this change.
            ft.commitAllowingStateLoss();
        }

        return mRootView;
    }

    public abstract int getLayoutResId();

    public abstract void init(@Nullable Bundle savedInstanceState);

    public abstract void initPresenter();

    /**
     * 骨架屏
     * @param targetView
     * @param layoutResId
     * @return
     */
    public SkeletonScreen getSkeletonScreen(View targetView, @LayoutRes int layoutResId) {
        // Builds and shows a new skeleton on each call with a non-zero layout and stores it; a
        // zero layout returns the last stored one, or null if none was built.
        if (0 != layoutResId) {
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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Records whether the fragment is hidden so onCreateView can hide or show it on restore.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // Releases the view references bound in onCreateView, after the dialog is dismissed.
        mUnbinder.unbind();
    }

    @Override
    public void onResume() {
        // This class has no getResources override, so the AutoSize density is reapplied on each
        // resume.
        super.onResume();
        // 重新进行屏幕适配
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // Uses the host activity while attached, otherwise the application context; NEW_TASK is
        // added in both branches because starting from a non-activity context needs it.
        if (null != mActivity && !TextUtils.isEmpty(mActivity.getPackageName())) {
            intent.setClass(mActivity, pClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } else {
            intent.setClass(MyApplication.sContext, pClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.sContext.startActivity(intent);
        }
    }

    protected void openActivity(Class<?> pClass, int flags) {
        Intent intent = new Intent();
        // setFlags replaces existing flags; the intent targets mActivity and is started from
        // getActivity(), both the host while attached.
        intent.setFlags(flags);
        intent.setClass(mActivity, pClass);
        getActivity().startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        openActivityForResult(pClass, requestCode, null);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode, Bundle pBundle) {
        Intent intent = new Intent();
        if (pBundle != null) intent.putExtras(pBundle);
        intent.setClass(mActivity, pClass);
        // Started from the host activity, so the result arrives in the activity's
        // onActivityResult, not in this fragment's.
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 加载框
     */
    @Override
    public void showLoading() {
        if (null == waitDialog) {
            // The dialog is built on the host activity and reused afterwards; the isShowing check
            // shows it only once.
            waitDialog = new WaitDialog(mActivity);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (null == waitDialog) {
            waitDialog = new WaitDialog(mActivity);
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

    @Override
    public <T> LifecycleTransformer<T> bind() {
        //绑定到生命周期
        return this.bindToLifecycle();
    }

}
