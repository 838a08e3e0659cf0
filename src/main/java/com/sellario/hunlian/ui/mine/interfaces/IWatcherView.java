/*
 * Callback contract for a view receiving WatcherBean lists and a token on auth failure.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.WatcherBean;

import java.util.List;

public interface IWatcherView extends IBaseView {
    void getWatchersSuccess(List<WatcherBean> watchers);

    void authFailed(String token);
}
