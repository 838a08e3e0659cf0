/*
 * Callback contract for a view receiving VerifierBean lists and pass, refuse or ignore outcomes,
 * each keyed by an id.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.VerifierBean;

import java.util.List;

public interface IVerifierView extends IBaseView {
    void getSuccess(List<VerifierBean> verifiers);

    void pass(String fId);

    void refuse(String fId);

    void ignore(String fId);
}
