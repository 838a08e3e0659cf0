/*
 * Keeps a checked flag and repaints the frame's background whenever it changes, using a rounded
 * GradientDrawable in the checked or unchecked colour. setChecked is the only writer of the flag,
 * and both the constructor and toggle go through it, so the drawn colour follows the flag.
 */
package com.sellario.hunlian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Age badge background: blue when checked (male), pink otherwise.
 */
public class GenerFrameLayout extends FrameLayout implements Checkable {

    private boolean checked;

    public GenerFrameLayout(Context context) {
        this(context, null);
    }

    public GenerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // A new drawable is built on every call instead of recolouring the previous one, so no
        // drawable state is shared between calls.
        GradientDrawable background = new GradientDrawable();
        // 8dp is converted to pixels for the current screen density; for example, at density 2.0
        // the radius is 16px.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
        background.setColor(Color.parseColor(checked ? "#5CA8FF" : "#FF7BAC"));
        setBackground(background);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
