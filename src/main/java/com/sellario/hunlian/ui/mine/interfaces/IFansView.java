/*
 * Callback contract for a view receiving fan lists and follow results by position.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.FansBean;

import java.util.List;

public interface IFansView extends IBaseView {
    void getFanSuccess(List<FansBean> fans);

    void addFollowSuccess(int position, int isFollow);
}
