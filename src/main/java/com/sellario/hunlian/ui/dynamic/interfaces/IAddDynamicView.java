/*
 * Defines the single callback CommunityPresenter.addDynamic calls, without data, once a new
 * dynamic has been released.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IAddDynamicView extends IBaseView{
    void releaseSuccess();
}
