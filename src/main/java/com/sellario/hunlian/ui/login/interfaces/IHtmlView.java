/*
 * A single callback that hands an HtmlBean result to the view.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.HtmlBean;

public interface IHtmlView extends IBaseView {
    void getHtmlSuccess(HtmlBean htmlBean);
}
