package com.sellario.hunlian.ui.home.interfaces;

import com.sellario.hunlian.base.IBaseView;
import com.sellario.hunlian.bean.VersionBean;

/**
 * getVersionFailed fires when the version request fails.
 */
public interface IVersionView extends IBaseView {
    void getVersionSuccess(VersionBean versionBean);

    void getVersionFailed();
}
