/*
 * Callback contract for a view receiving a float rating and a compare signal.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IFaceView extends IBaseView {
    void getFaceRatingSuccess(float userRating);

    void canCompare();
}
