package com.sellario.hunlian.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.sellario.hunlian.widget.loopview.LoopView;

import java.util.List;

/**
 * Wheel picker over a list that does not repeat. The listener hears of every selection: when
 * the wheel comes to rest after a touch and when setCurrentIndex moves it.
 */
public class Wheel3DView extends LoopView {

    private OnWheelChangedListener onWheelChangedListener;

    public Wheel3DView(Context context) {
        this(context, null);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNotLoop();
    }

    public void setEntries(List<String> entries) {
        setItems(entries);
    }

    public void setCurrentIndex(int index) {
        setInitPosition(index);
        onItemSelected(getSelectedItem());
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    @Override
    protected void onItemSelected(int index) {
        super.onItemSelected(index);
        if (onWheelChangedListener != null && index >= 0 && index < items.size()) {
            onWheelChangedListener.onChanged(this, items.get(index), index);
        }
    }

    public interface OnWheelChangedListener {
        void onChanged(Wheel3DView view, String item, int position);
    }
}
