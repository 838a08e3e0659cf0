/*
 * Checkable text box that restyles itself on each setChecked. A new drawable with 4dp corners is
 * filled and, only when checked, given a 1dp border, and the text colour is switched to match. The
 * unchecked drawable has no stroke, so going from checked to unchecked removes the border instead
 * of recolouring it.
 */
package com.sellario.hunlian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Option box: checked, red text on a pale red box with a red border; unchecked, dark text on
 * light grey.
 */
public class SwitchTextView extends AppCompatTextView implements Checkable {

    private boolean checked;

    public SwitchTextView(Context context) {
        this(context, null);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()));
        if (checked) {
            background.setColor(Color.parseColor("#FFF0EE"));
            background.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics()), Color.parseColor("#F3513E"));
            setTextColor(Color.parseColor("#F3513E"));
        } else {
            background.setColor(Color.parseColor("#F5F5F5"));
            setTextColor(Color.parseColor("#333333"));
        }
        // The constructor's setChecked(false) means any XML background and text colour are
        // overridden from the start.
        setBackground(background);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the background and text colour follow the flag.
        setChecked(!checked);
    }
}
