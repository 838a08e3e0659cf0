/*
 * Callback contract for a view that receives DynamicBean lists and is told about deletions with
 * dynamic id, comment id and comment text.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.DynamicBean;

import java.util.List;

public interface IDynamicView extends IBaseView {
    void getDynamicSuccess(List<DynamicBean> dynamicBeans);

    void delDynamicSuccess(String dynamicId, String commentId, String comment);
}
