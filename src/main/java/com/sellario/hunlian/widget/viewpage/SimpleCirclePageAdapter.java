package com.sellario.hunlian.widget.viewpage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages that repeat over and over: position p shows view p % n. With two or more views the
 * pager gets LOOP_TIMES rounds of them and starts in the middle, so it can be swiped either way.
 * A view can stand at one position at a time; it belongs to the position that placed it last.
 */
public class SimpleCirclePageAdapter extends PagerAdapter {

    private static final int LOOP_TIMES = 1000;

    private final List<View> views;
    private final Map<View, Integer> owners = new HashMap<>();

    public SimpleCirclePageAdapter(List<View> views) {
        this.views = views;
    }

    int getRealCount() {
        return views.size();
    }

    /**
     * A position in the middle rounds that shows the first view.
     */
    int getStartPosition() {
        return getRealCount() > 1 ? getRealCount() * (LOOP_TIMES / 2) : 0;
    }

    @Override
    public int getCount() {
        return getRealCount() > 1 ? getRealCount() * LOOP_TIMES : getRealCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position % getRealCount());
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        owners.put(view, position);
        return position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = views.get(position % getRealCount());
        Integer owner = owners.get(view);
        if (owner != null && owner == position) {
            container.removeView(view);
            owners.remove(view);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        Integer owner = owners.get(view);
        return owner != null && owner.equals(object);
    }
}
