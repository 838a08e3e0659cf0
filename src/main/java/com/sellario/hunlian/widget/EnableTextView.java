package com.sellario.hunlian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button-like TextView whose checked state is its enabled state: unchecked, it takes no taps and
 * is drawn faded. It starts as android:enabled says (enabled by default), and its drawable state
 * carries state_checked for selector backgrounds.
 */
public class EnableTextView extends AppCompatTextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public EnableTextView(Context context) {
        this(context, null);
    }

    public EnableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EnableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
        refreshDrawableState();
    }

    @Override
    public void setChecked(boolean checked) {
        setEnabled(checked);
    }

    @Override
    public boolean isChecked() {
        return isEnabled();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isEnabled()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
