package com.sellario.hunlian.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.sellario.hunlian.R;

/**
 * Checkable circle whose state is ischeck alone, shown only through its background drawable.
 * toggle changes nothing, so only setChecked changes the state.
 */
public class CheckView extends View implements Checkable {

    private boolean mChecked = false;
    private boolean ischeck;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.Switch, defStyle, 0);
        // Reads index 0 of the Switch styleable and defaults to unchecked. recycle is required
        // after reading so the TypedArray returns to the pool.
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
            setBackgroundResource(R.drawable.bg_circle_translate);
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
