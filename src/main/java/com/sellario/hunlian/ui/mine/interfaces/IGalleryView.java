/*
 * Callback contract for a view receiving gallery URLs and uploaded URLs.
 */
package com.sellario.hunlian.ui.mine.interfaces;

import com.sellario.hunlian.base.IBaseView;

import java.util.List;

public interface IGalleryView extends IBaseView {

    void getSuccess(List<String> galleries);

    void uploadSuccess(String url);
}
