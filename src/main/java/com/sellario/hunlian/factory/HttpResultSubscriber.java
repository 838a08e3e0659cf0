package com.sellario.hunlian.factory;

import android.app.Activity;
import android.content.Intent;

import cn.sellario.base.manager.ActivityManager;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.login.activity.LoginActivity;
import com.sellario.hunlian.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps HttpResult: code 1 goes to onSuccess, any other code shows the server's message and goes
 * to onFailer, -2 also clears the user and returns to login. The view's loading shows while the
 * call runs when showLoading is true.
 */
public abstract class HttpResultSubscriber<T> implements Observer<HttpResult<T>> {

    private final IBaseView view;
    private final boolean showLoading;

    public HttpResultSubscriber(IBaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(HttpResult<T> result) {
        dismiss();
        if (result.code == 1) {
            onSuccess(result.data);
            return;
        }
        ToastUtil.showToast(result.message);
        if (result.code == -2) {
            UserCache.clear();
            Activity current = ActivityManager.getActivity().get();
            if (current != null && !(current instanceof LoginActivity)) {
                current.startActivity(new Intent(current, LoginActivity.class));
                ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
            }
        }
        onFailer(new Exception(result.message));
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        onFailer(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (showLoading && view != null) {
            view.dismissLoading();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailer(Throwable e);
}
