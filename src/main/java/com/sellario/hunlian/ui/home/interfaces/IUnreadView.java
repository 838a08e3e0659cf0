package com.sellario.hunlian.ui.home.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.DynamicUnreadBean;

/**
 * Receives the unread counts the main screen's dots show.
 */
public interface IUnreadView extends IBaseView {
    void getDynamicUnreadSuccess(DynamicUnreadBean bean);

    void getNoticeUnreadSuccess(int num);
}
