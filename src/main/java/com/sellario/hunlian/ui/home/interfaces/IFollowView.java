package com.sellario.hunlian.ui.home.interfaces;

import com.sellario.hunlian.base.IBaseView;

/**
 * Receives the follow state after following or unfollowing a user.
 */
public interface IFollowView extends IBaseView {
    void addFollowSuccess(int followStatus);
}
