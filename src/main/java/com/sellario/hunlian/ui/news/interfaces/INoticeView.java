package com.sellario.hunlian.ui.news.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.NoticeBean;

import java.util.List;

/**
 * Describe: 通知消息(系统)
 */
public interface INoticeView extends IBaseView {
    /**
     * page echoes the page number the request was made with.
     */
    void getNewsSuccess(List<NoticeBean> list, int page);

    /**
     * The request failed (network or server), so a refresh or a next page in progress ends.
     */
    void getNewsFailed();
}
