/*
 * Callback contract for a view receiving ImpressBean lists and a single added ImpressBean.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.ImpressBean;

import java.util.List;

public interface IImpressView extends IBaseView {
    void getImpressSuccess(List<ImpressBean> impressBeans);

    void addSuccess(ImpressBean impressBean);
}
