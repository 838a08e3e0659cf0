/*
 * Receives a loaded page of interaction entries with the page number that was requested.
 */
package com.sellario.hunlian.ui.news.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.PointsBean;

import java.util.List;

/**
 * Describe: 互动消息
 */
public interface IPointMsgView extends IBaseView {
    void getSuccess(List<PointsBean> list, int page);
}
