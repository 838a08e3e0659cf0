/*
 * Callback contract for a view receiving a total, a MoneyBean list, and an order's sign and trade
 * number.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.MoneyBean;

import java.util.List;

public interface IMoneyView extends IBaseView {
   void getTotalSuccess(String total);

   void getSuccess(List<MoneyBean> monies);

   void getOrderInfoSuccess(String sign, String tradeNo);
}
