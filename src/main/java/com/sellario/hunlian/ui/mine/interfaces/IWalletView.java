/*
 * Callback contract for a view receiving a total, a CreditBean, a RecoedBean list, and an order's
 * sign and trade number.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.CreditBean;
import com.sellario.hunlian.bean.RecoedBean;

import java.util.List;

public interface IWalletView extends IBaseView {

   void getTotalSuccess(String total);

   void getCreditSuccess(CreditBean creditBean);

   void getSuccess(List<RecoedBean> recoedBeans);

   void getOrderInfoSuccess(String sign, String tradeNo);
}
