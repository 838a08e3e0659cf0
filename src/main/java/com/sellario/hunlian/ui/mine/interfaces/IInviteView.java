/*
 * Callback contract for a view receiving a user list and a rules string.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.UserBean;

import java.util.List;

public interface IInviteView extends IBaseView {
   void getSuccess(List<UserBean> users);

   void getRulesSuccess(String rule);
}
