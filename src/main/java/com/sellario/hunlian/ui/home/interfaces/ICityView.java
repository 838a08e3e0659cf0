package com.sellario.hunlian.ui.home.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CityBean;

import java.util.List;

/**
 * Receives one page of the operated cities.
 */
public interface ICityView extends IBaseView {
    void getCitySuccess(List<CityBean> cityBeans);
}
