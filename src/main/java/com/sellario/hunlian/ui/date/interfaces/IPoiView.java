/*
 * Receives place-search pages tagged with the page index that was requested, and a single
 * reverse-lookup result.
 */
package com.sellario.hunlian.ui.date.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.PoiDataBean;
import com.sellario.hunlian.bean.PoiLocationDataBean;

import java.util.List;

public interface IPoiView extends IBaseView {
    void getPoiSuccess(List<PoiDataBean> list, int pageIndex);

    void getLocationPoiSuccess(PoiLocationDataBean bean);
}
