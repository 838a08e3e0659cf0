package com.sellario.hunlian.widget.keyboard.interfaces;

/**
 * A tap on an emoticon cell, or on the delete cell when isDelBtn.
 */
public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
