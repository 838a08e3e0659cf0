/*
 * Receives one street-view result; callers drop null results before calling it.
 */
package com.sellario.hunlian.ui.date.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.MapPanoBean;

public interface IPanoView extends IBaseView {
    void getSuccess(MapPanoBean bean);
}
