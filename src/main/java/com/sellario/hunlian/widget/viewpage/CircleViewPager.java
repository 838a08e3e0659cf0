/*
 * Drives a looping banner. setCirclePageAdapter sets the adapter and jumps to its start position;
 * scrollRunnable, posted on this view's queue, advances one page and reposts itself. autoScroll
 * records whether scrolling was requested, so touch handling and reattachment repost only then.
 * Every repost first removes pending callbacks, so one copy at most is queued.
 */
package com.sellario.hunlian.widget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager over a SimpleCirclePageAdapter. Auto scroll moves one page every 3 s, waits while
 * a finger is down, and stops while the pager is off the window.
 */
public class CircleViewPager extends ViewPager {

    private static final long AUTO_SCROLL_INTERVAL = 3000;

    private SimpleCirclePageAdapter circlePageAdapter;
    private boolean autoScroll;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With one banner or no adapter nothing moves, but the runnable keeps reposting.
            if (circlePageAdapter != null && circlePageAdapter.getRealCount() > 1) {
                int next = getCurrentItem() + 1;
                // E.g. 3 banners: count 3000, start 1500. From 2999 (banner 2), next is 3000, so
                // it jumps to 1500 (banner 0) without animation.
                if (next >= circlePageAdapter.getCount()) {
                    setCurrentItem(circlePageAdapter.getStartPosition(), false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public CircleViewPager(Context context) {
        super(context);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the adapter's pages, starting at its first view.
     */
    public void setCirclePageAdapter(SimpleCirclePageAdapter adapter) {
        circlePageAdapter = adapter;
        setAdapter(adapter);
        // The adapter must be non-null, since its start position is read.
        setCurrentItem(adapter.getStartPosition(), false);
    }

    SimpleCirclePageAdapter getCirclePageAdapter() {
        return circlePageAdapter;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated calls from stacking runnables.
        removeCallbacks(scrollRunnable);
        postDelayed(scrollRunnable, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A finger down pauses scrolling; release or cancel restarts the full 3 s wait.
                removeCallbacks(scrollRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(scrollRunnable);
                postDelayed(scrollRunnable, AUTO_SCROLL_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach removed the callbacks, so reattaching resumes if scrolling was requested.
        if (autoScroll) {
            removeCallbacks(scrollRunnable);
            postDelayed(scrollRunnable, AUTO_SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScroll stays set, so scrolling resumes on reattach.
        removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
