/*
 * Callback contract for a view told that a commit succeeded.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IAuthView extends IBaseView {
    void commitSuccess();
}
