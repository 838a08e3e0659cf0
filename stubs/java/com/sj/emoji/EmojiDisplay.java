// Stand-in for the emoji library: finds the emoji that have a mipmap in R and puts an EmojiSpan over them.
package com.sj.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiDisplay {
    private static final String PREFIX = "emoji_0x";
    /** Lower-case hex code point, as Integer.toHexString gives it, to its R.mipmap id. */
    private static final Map<String, Integer> EMOJI = new HashMap<>();
    private static final Pattern PATTERN;

    static {
        StringBuilder regex = new StringBuilder();
        for (Field field : R.mipmap.class.getFields()) {
            if (!field.getName().startsWith(PREFIX)) {
                continue;
            }
            String hex = field.getName().substring(PREFIX.length());
            try {
                EMOJI.put(hex, field.getInt(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (regex.length() > 0) {
                regex.append('|');
            }
            regex.append(Pattern.quote(new String(Character.toChars(Integer.parseInt(hex, 16)))));
        }
        PATTERN = Pattern.compile(regex.toString());
    }

    private EmojiDisplay() {
    }

    public static Matcher getMatcher(CharSequence text) {
        return PATTERN.matcher(text);
    }

    /** Spans start..end of the text with the emoji image for the hex code point; unknown ones are left as text. */
    public static void emojiDisplay(Context context, Spannable spannable, String unicode, int fontSize, int start, int end) {
        Integer resId = EMOJI.get(unicode);
        if (resId == null) {
            return;
        }
        spannable.setSpan(new EmojiSpan(context, resId, fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
