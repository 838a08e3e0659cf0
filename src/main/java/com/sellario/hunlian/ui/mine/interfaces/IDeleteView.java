/*
 * Callback contract for a view that receives the id of a deleted item.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface IDeleteView extends IBaseView {
    void deleteSuccess(String dId);
}
