/*
 * Defines a single callback, getImapressSuccess, that delivers a list of strings to the view.
 */
package com.sellario.hunlian.ui.dynamic.interfaces;

import com.sellario.hunlian.base.IBaseView;

import java.util.List;

public interface ImpressionView extends IBaseView {
    void getImapressSuccess(List<String> data);
}
