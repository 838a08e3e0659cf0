/*
 * Mirrors a CircleViewPager's position as dots. setCircleViewPager reads the banner count from the
 * pager's adapter, builds that many dots and listens for page changes. The listener maps each
 * pager position onto a banner with a modulo, then calls setRealCurrentItem. realCount is shared
 * between setup and listener; zero leaves the listener idle.
 */
package com.sellario.hunlian.widget.viewpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per banner, with the dot of the shown banner opaque and the others faded.
 */
public class CircleIndicator extends LinearLayout {

    private CircleViewPager viewPager;
    /**
     * Count of distinct banners, not of pager pages.
     */
    private int realCount;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Guards the modulo against zero when the pager has no adapter.
            if (realCount > 0) {
                // E.g. pager position 1502 with 3 banners marks dot 2.
                setRealCurrentItem(position % realCount);
            }
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Makes one dot per view of the pager's adapter, which must be set first, and follows page
     * changes. A single banner gets no dots.
     */
    public void setCircleViewPager(CircleViewPager viewPager) {
        // Detaches from the previous pager so it no longer drives these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);

        removeAllViews();
        SimpleCirclePageAdapter adapter = viewPager.getCirclePageAdapter();
        realCount = adapter == null ? 0 : adapter.getRealCount();
        // Old dots are already removed, so one banner or none shows an empty row.
        if (realCount <= 1) {
            return;
        }
        int size = dp2px(6);
        for (int i = 0; i < realCount; i++) {
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.WHITE);
            dot.setBackground(drawable);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = dp2px(3);
            params.rightMargin = dp2px(3);
            addView(dot, params);
        }
        // Marks the dot for the pager's current position right away, without waiting for a page
        // change.
        setRealCurrentItem(viewPager.getCurrentItem() % realCount);
    }

    /**
     * Marks the dot of the given banner, counted from 0.
     */
    public void setRealCurrentItem(int item) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            dot.setSelected(i == item);
            // An item outside the dot range leaves every dot faded.
            dot.setAlpha(i == item ? 1f : 0.5f);
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
