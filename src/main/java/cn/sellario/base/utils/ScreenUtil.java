package cn.sellario.base.utils;

import android.content.res.Resources;

/**
 * Screen metrics read from the system resources, so no Context is needed.
 */
public class ScreenUtil {

    /**
     * Screen width in pixels.
     */
    public static int getWith() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel.
     */
    public static int toPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
