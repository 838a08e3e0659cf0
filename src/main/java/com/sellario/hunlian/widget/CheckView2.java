package com.sellario.hunlian.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.sellario.hunlian.R;

/**
 * Same as CheckView, except the unchecked state shows bg_circle_select_normal instead of
 * bg_circle_translate. State changes only through setChecked.
 */
public class CheckView2 extends View implements Checkable {

    private boolean mChecked = false;
    private boolean ischeck;

    public CheckView2(Context context) {
        this(context, null);
    }

    public CheckView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.Switch, defStyle, 0);
        // Reads index 0 of the Switch styleable and defaults to unchecked. The TypedArray is
        // recycled right after reading.
        this.ischeck = typedArray.getBoolean(0, mChecked);
        typedArray.recycle();

        setChecked(ischeck);
    }


    @Override
    public void setChecked(boolean checked) {
        this.ischeck = checked;
        if (ischeck) {
            setBackgroundResource(R.drawable.ic_checkbox_selected);
        }else {
            setBackgroundResource(R.drawable.bg_circle_select_normal);
        }
    }

    @Override
    public boolean isChecked() {
        return ischeck;
    }

    @Override
    public void toggle() {
    }
}
