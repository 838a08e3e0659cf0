package com.sellario.hunlian.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text folded to its first lines (5 unless the layout sets maxLines), ending in "…" when
 * longer; a tap is left to the caller, which opens the full post.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 5;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(COLLAPSED_LINES);
        }
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
