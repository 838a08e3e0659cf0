/*
 * Formats numbers as display strings: three methods share one cached DecimalFormat for one, two or
 * three fixed decimal places, and three build a new formatter on each call that zero-pads
 * integers.
 */
package com.sellario.hunlian.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtil {
    /**
     * Shared by the three decimal methods. Each one rebuilds it when the cached minimum fraction
     * digits belongs to another method, so alternating calls build a new formatter every time.
     */
    private static NumberFormat nf;

    /**
     * Always shows exactly one decimal place, e.g. 3 gives "3.0".
     */
    public static String getOneSpotNumber(double number) {
        if (nf == null || nf.getMinimumFractionDigits() == 2 || nf.getMinimumFractionDigits() == 3) {
            nf = null;
            nf = new DecimalFormat("#.#");
            nf.setMinimumFractionDigits(1);
        }
        return nf.format(number);
    }

    public static String getTwoSpotNumber(double number) {
        if (nf == null || nf.getMinimumFractionDigits() == 3 || nf.getMinimumFractionDigits() == 1) {
            nf = null;
            nf = new DecimalFormat("##.##");
            nf.setMinimumFractionDigits(2);
        }
        return nf.format(number);
    }

    public static String getWeightNumber(double number) {
        if (nf == null || nf.getMinimumFractionDigits() == 2 || nf.getMinimumFractionDigits() == 1) {
            nf = null;
            nf = new DecimalFormat("##.###");
            nf.setMinimumFractionDigits(3);
        }
        return nf.format(number);
    }

    public static String getOrderWeightId(int number) {
        NumberFormat nf = new DecimalFormat("00000");
        nf.setMinimumIntegerDigits(5);
        return nf.format(number);
    }

    public static String getTwoLNumber(int number) {
        NumberFormat nf = new DecimalFormat("00");
        nf.setMinimumIntegerDigits(2);
        return nf.format(number);
    }

    public static String getOneLNumber(int number) {
        NumberFormat nf = new DecimalFormat("0");
        // The minimum of 2 overrides the one-digit pattern, so 7 gives "07", the same as
        // getTwoLNumber.
        nf.setMinimumIntegerDigits(2);
        return nf.format(number);
    }

}
