/*
 * Checkable container whose only visual state is its background. Each setChecked builds a new
 * GradientDrawable with 6dp corners and a 1dp border in the checked or unchecked colours. The
 * constructor and toggle both call setChecked, so the stored flag and the drawn box stay in step.
 */
package com.sellario.hunlian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * Row box: checked, a red border on pale red; unchecked, a light grey border on white. The texts
 * inside are coloured by the caller.
 */
public class SwitchRelativeLayout extends RelativeLayout implements Checkable {

    private boolean checked;

    public SwitchRelativeLayout(Context context) {
        this(context, null);
    }

    public SwitchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics()));
        background.setColor(Color.parseColor(checked ? "#FFF0EE" : "#FFFFFF"));
        // The stroke width is truncated toward zero: 1dp is 1px at density 1 and 2px at density
        // 2.5.
        background.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()), Color.parseColor(checked ? "#F3513E" : "#EEEEEE"));
        // Because the constructor calls setChecked(false), any background given in XML is replaced
        // from the start.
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
