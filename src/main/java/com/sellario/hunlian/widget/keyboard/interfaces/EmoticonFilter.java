package com.sellario.hunlian.widget.keyboard.interfaces;

import android.widget.EditText;

/**
 * Turns emoticon text typed into an EditText into pictures.
 */
public abstract class EmoticonFilter {
    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
