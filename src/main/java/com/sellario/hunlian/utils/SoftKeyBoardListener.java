/*
 * Tracks keyboard show and hide by listening to every global layout of the activity's decor view
 * and comparing the visible frame height with the last recorded height. setListener only creates
 * the instance; the layout listener it registers keeps it reachable.
 */
package com.sellario.hunlian.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the decor view's visible height and reports the soft keyboard opening or closing when it
 * shrinks or grows by more than 200 pixels.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout just records the baseline height, with no callback.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // The baseline moves only when a change passes 200 pixels, e.g. 1920 to 1100 reports
            // keyBoardShow(820) and makes 1100 the baseline; smaller changes are ignored and the
            // baseline kept.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
