package com.sellario.hunlian.ui.home.presenter;

import com.sellario.hunlian.bean.CityBean;
import com.sellario.hunlian.bean.DataPageBean;
import com.sellario.hunlian.factory.HttpResultSubscriber;
import com.sellario.hunlian.factory.ServiceFactory;
import com.sellario.hunlian.ui.home.apiservice.HomeService;
import com.sellario.hunlian.ui.home.interfaces.ICityView;
import com.sellario.hunlian.utils.TransformUtil;

public class HomePresenter {

    /**运营城市*/
    public void cities(ICityView iCityView, int page, int pageSize) {
        ServiceFactory.getInstance().createService(HomeService.class)
                .cities(page, pageSize)
                .compose(TransformUtil.defaultSchedulers())
                .compose(iCityView.bind())
                .subscribe(new HttpResultSubscriber<DataPageBean<CityBean>>(iCityView, page == 1) {
                    @Override
                    public void onSuccess(DataPageBean<CityBean> o) {
                        iCityView.getCitySuccess(o == null ? null : o.getList());
                    }

                    @Override
                    public void onFailer(Throwable t) {

                    }
                });
    }
}
