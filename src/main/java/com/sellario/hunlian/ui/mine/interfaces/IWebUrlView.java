/*
 * Callback contract for a view that receives a URL string.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IWebUrlView extends IBaseView {

    void getUrlSuccess(String url);
}
