package com.sellario.hunlian.bean;

/**
 * Action types passed to an emoticon click listener.
 */
public class Constants {
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
