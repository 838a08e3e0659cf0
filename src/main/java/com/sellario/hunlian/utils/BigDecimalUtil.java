package com.sellario.hunlian.utils;

import java.math.BigDecimal;

public class BigDecimalUtil {

    /**
     * v1 / v2 rounded half-up to scale decimal places, e.g. div(2500, 1000, 2) is 2.5.
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
