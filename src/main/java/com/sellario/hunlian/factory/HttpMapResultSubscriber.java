package com.sellario.hunlian.factory;

import com.sellario.hunlian.base.IBaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps HttpMapResult: status 0 goes to onSuccess, any other status to onFailer with the map
 * service's message. The view's loading shows while the call runs when showLoading is true.
 */
public abstract class HttpMapResultSubscriber<T> implements Observer<HttpMapResult<T>> {

    private final IBaseView view;
    private final boolean showLoading;

    public HttpMapResultSubscriber(IBaseView view, boolean showLoading) {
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
    public void onNext(HttpMapResult<T> result) {
        dismiss();
        if (result.status == 0) {
            onSuccess(result.data);
        } else {
            onFailer(new Exception(result.message));
        }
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
