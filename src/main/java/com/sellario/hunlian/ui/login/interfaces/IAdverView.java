/*
 * Callbacks for the ad image request: one takes the image value as a string, the other signals
 * that there is no image.
 */
package com.sellario.hunlian.ui.login.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IAdverView extends IBaseView {
    void getImageSuccess(String s);

    void getImageNull();
}
