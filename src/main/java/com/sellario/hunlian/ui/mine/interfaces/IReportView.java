/*
 * Callback contract for a view receiving a submit success and ReportBean lists.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.ReportBean;

import java.util.List;

public interface IReportView extends IBaseView {
    void submitSuccess();

    void getReporeSuccess(List<ReportBean> reportBeans);
}
