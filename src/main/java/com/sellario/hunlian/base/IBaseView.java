/*
 * Operations a view offers: show or hide a loading indicator, give its Context, and supply an
 * RxLifecycle transformer.
 */
package com.sellario.hunlian.base;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface IBaseView {
    void showLoading();

    void showLoading(String msg);

    void dismissLoading();

    Context getContext();

    <T> LifecycleTransformer<T> bind();
}
