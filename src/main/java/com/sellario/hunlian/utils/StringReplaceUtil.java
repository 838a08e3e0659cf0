/*
 * Masks personal text for display and escapes text for HTML markup.
 */
package com.sellario.hunlian.utils;

import android.text.TextUtils;

public class StringReplaceUtil {

    /**
     * The text with HTML's special characters escaped, for user text placed inside Html.fromHtml
     * markup. Null gives "null", as concatenation would.
     */
    public static String escapeHtml(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Keeps the first character and adds one "*" per later character, so "abc" gives "a**"; a
     * single character comes back as is, and null or empty gives "".
     */
    public static String hideNameSome(String name) {
        String str = "";
        if (TextUtils.isEmpty(name)) {
            return str;
        }

        if (name.length() > 1) {
            String temp = null;
            for (int i = 0; i < name.length(); i++) {
                if (TextUtils.isEmpty(temp)) {
                    temp = name.substring(0, 1);
                } else {
                    temp += "*";
                }
            }

            str = temp;
        } else {
            str = name;
        }

        return str;
    }

    /**
     * An 18-character value keeps characters 0-2 and 6-13 and masks 3-5 and 14-17, so
     * "123456789012345678" gives "123***78901234****"; other lengths come back unchanged.
     */
    public static String hideIdCardSome(String cardNumber) {

        String str = "";
        if (TextUtils.isEmpty(cardNumber)) {
            return str;
        }

        if (cardNumber.length() == 18) {
            String a1 = cardNumber.substring(0, 3);
            String a2 = cardNumber.substring(6, 14);
            str = a1 + "***" + a2 + "****";
        } else {
            str = cardNumber;
        }

        return str;
    }
}
