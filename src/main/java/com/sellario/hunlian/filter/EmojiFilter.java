/*
 * Replaces emoji characters in an EditText with emoji image spans sized to the editor's font. Each
 * filter call first removes the old EmojiSpans from the changed offset onward. It then matches the
 * same tail with EmojiDisplay's regex and draws every match.
 */
package com.sellario.hunlian.filter;

import android.text.Spannable;
import android.widget.EditText;

import com.sj.emoji.EmojiDisplay;
import com.sj.emoji.EmojiSpan;
import com.sellario.hunlian.widget.keyboard.interfaces.EmoticonFilter;
import com.sellario.hunlian.widget.keyboard.utils.EmoticonsKeyboardUtils;

import java.util.regex.Matcher;

public class EmojiFilter extends EmoticonFilter {
    /**
     * -1 means unmeasured; the first filter call stores the font height, and later calls reuse it.
     */
    private int emojiSize=-1;

    @Override
    public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // 先正则筛选出表情
        emojiSize=emojiSize==-1?EmoticonsKeyboardUtils.getFontHeight(editText):emojiSize;
        // 清除该范围内的emotionSpan
        clearSpan(editText.getText(), start, text.toString().length());
        // Offsets found in this tail get start added back: with start 4, a match at 0..2 is drawn
        // at 4..6.
        String input = text.toString().substring(start, text.toString().length());
        Matcher matcher = EmojiDisplay.getMatcher(input);
        if (matcher != null) {
            String unicode;
            while (matcher.find()) {
                // 取出emotion的16进制Unicode码
                unicode = Integer.toHexString(Character.codePointAt(matcher.group(), 0));
                // 显示emotion
                EmojiDisplay.emojiDisplay(editText.getContext(), editText.getText(), unicode, emojiSize, start + matcher.start(), start + matcher.end());
            }
        }
    }
    private void clearSpan(Spannable spn, int start, int end) {
        if(start==end){
            return;
        }
        EmojiSpan[] spans = spn.getSpans(start, end, EmojiSpan.class);
        for (int i = 0; i < spans.length; i++) {
            spn.removeSpan(spans[i]);
        }
    }
}
