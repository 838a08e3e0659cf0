package com.sellario.hunlian.utils;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * Orders conversations by their extra field read as an integer, smaller values first.
 */
public class SortTopConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        int result = 0;
        // An empty extra sorts after a non-empty one, and two empty extras count as equal; a
        // non-numeric extra makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(o1.getExtra()) && !TextUtils.isEmpty(o2.getExtra())) {
            if (Integer.parseInt(o1.getExtra()) > Integer.parseInt(o2.getExtra())) {
                result = 1;
            } else if (Integer.parseInt(o1.getExtra()) < Integer.parseInt(o2.getExtra())) {
                result = -1;
            }
        } else if (TextUtils.isEmpty(o1.getExtra()) != TextUtils.isEmpty(o2.getExtra())) {
            result = TextUtils.isEmpty(o1.getExtra()) ? 1 : -1;
        }
        return result;
    }
}
