/*
 * Checkable pill whose setChecked builds a new drawable with 15dp corners and switches fill and
 * text colour together. The constructor's setChecked(false) replaces any background or text colour
 * given in XML.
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
 * Pill-shaped choice: checked, white text on red; unchecked, grey text on light grey.
 */
public class SwitchTextView3 extends AppCompatTextView implements Checkable {

    private boolean checked;

    public SwitchTextView3(Context context) {
        this(context, null);
    }

    public SwitchTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        GradientDrawable background = new GradientDrawable();
        // The ends look fully round only while the view is at most 30dp tall; a taller view shows
        // straight sides between the rounded corners.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics()));
        background.setColor(Color.parseColor(checked ? "#F3513E" : "#F5F5F5"));
        setBackground(background);
        setTextColor(Color.parseColor(checked ? "#FFFFFF" : "#666666"));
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
