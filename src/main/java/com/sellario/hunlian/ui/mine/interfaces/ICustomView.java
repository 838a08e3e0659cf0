/*
 * Callback contract for a view that receives a list of CustomBean items.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CustomBean;

import java.util.List;

public interface ICustomView extends IBaseView {

    void getCustomSuccess(List<CustomBean> customBeans);
}
