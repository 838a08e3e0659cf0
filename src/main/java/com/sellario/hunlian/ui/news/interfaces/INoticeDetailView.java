/*
 * Receives a single notice loaded for a detail screen, on top of the base view contract.
 */
package com.sellario.hunlian.ui.news.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.NoticeBean;

/**
 * Describe: 消息详情
 */
public interface INoticeDetailView extends IBaseView {
    void getNewsSuccess(NoticeBean list);
}
