/*
 * Receives the base ConfigBean from the presenter, or a failure notice when that request fails.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.ConfigBean;

public interface IConfigView extends IBaseView {
    void getConfig(ConfigBean configBean);
    void getConfigFailed();
}
