/*
 * Callback contract for a view receiving order results from three payment paths.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.WeChatPayOrderBean;

public interface IPayView extends IBaseView {
    void alipaySuccess(String orderInfo);

    void wechatSuccess(WeChatPayOrderBean order);

    void walletSuccess();
}
