/*
 * Checkable title that changes only text colour and weight, leaving the background to the layout.
 * The constructor starts it unchecked, and toggle flips the state through setChecked.
 */
package com.sellario.hunlian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Row title: checked, bold red text; unchecked, plain dark text. The background is left alone.
 */
public class SwitchTextView4 extends AppCompatTextView implements Checkable {

    private boolean checked;

    public SwitchTextView4(Context context) {
        this(context, null);
    }

    public SwitchTextView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setTextColor(Color.parseColor(checked ? "#F3513E" : "#333333"));
        // Typeface.DEFAULT is the base in both states, so any font family set in XML is replaced
        // by the default family.
        setTypeface(Typeface.DEFAULT, checked ? Typeface.BOLD : Typeface.NORMAL);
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
