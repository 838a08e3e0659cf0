/*
 * Callback contract for a view that receives the rules as a string.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

public interface ICreditRuleView extends IBaseView {
    void getSuccess(String rules);
}
