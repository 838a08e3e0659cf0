/*
 * Callback contract for a view that receives a token string.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IAliTokenView extends IBaseView {
    void getTokenSuccess(String token);
}
