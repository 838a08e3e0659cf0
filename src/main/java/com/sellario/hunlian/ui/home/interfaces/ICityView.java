package com.sellario.hunlian.ui.home.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CityBean;

import java.util.List;

public interface ICityView extends IBaseView {
    void getCitySuccess(List<CityBean> data);
}
