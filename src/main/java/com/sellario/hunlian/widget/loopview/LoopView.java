/*
 * Keeps the wheel as a float position in rows plus the settled selectedIndex. Touch moves change
 * position directly. Release, tap and cancel all go through smoothScrollTo, which animates
 * position to a whole row. Only when that animation finishes without being cancelled does it wrap
 * the row into an item index, store it and call onItemSelected. onDraw reads position on each
 * frame to place, scale and fade the rows around the centre. cancelScroll runs before any change
 * to position made outside the animation, so a running animation cannot overwrite it.
 */
package com.sellario.hunlian.widget.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: the items are drawn one per row with the selected one centred between two lines,
 * rows fading and shrinking away from the centre. Dragging or flinging turns the wheel, a tap on
 * a row turns it to that row, and when the wheel comes to rest the listener gets the index of
 * the centred item. By default the list repeats endlessly; after setNotLoop it stops at both
 * ends. setItems and setInitPosition do not call the listener.
 */
public class LoopView extends View {

    /**
     * Rows in the view's default height. onDraw also draws partly visible rows that are up to
     * three rows from centre.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Sets how far a fling carries: release velocity times this many seconds gives the extra
     * distance in pixels.
     */
    private static final float FLING_SECONDS = 0.25f;

    /**
     * Width used when measuring, in pixels; 0 or less takes the width from the layout.
     */
    public int measuredWidth;

    protected final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float textSize;
    private int centerTextColor = Color.parseColor("#333333");
    private int outerTextColor = Color.parseColor("#AAAAAA");
    private boolean loop = true;
    private OnItemSelectedListener listener;

    private int selectedIndex;
    /** Wheel position in rows; the item at round(position) sits in the centre. */
    private float position;
    private float lastY;
    private float downY;
    private VelocityTracker velocityTracker;
    private ValueAnimator scrollAnimator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        cancelScroll();
        // Keeps the old selection if it still fits the new list, otherwise clamps it: index 7 in a
        // 5-item list becomes 4.
        selectedIndex = clamp(selectedIndex);
        position = selectedIndex;
        requestLayout();
        invalidate();
    }

    /**
     * Centres the item at the given index without calling the listener.
     */
    public void setInitPosition(int initPosition) {
        cancelScroll();
        selectedIndex = clamp(initPosition);
        position = selectedIndex;
        invalidate();
    }

    /**
     * Returns the index of the centred item.
     */
    public int getSelectedItem() {
        return selectedIndex;
    }

    public void setNotLoop() {
        loop = false;
        invalidate();
    }

    /**
     * Sets the text size in sp.
     */
    public void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the wheel comes to rest after a touch.
     */
    protected void onItemSelected(int index) {
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    private int clamp(int index) {
        if (items.isEmpty()) {
            // On an empty list the index is only floored at 0, so an index set before setItems is
            // kept until setItems clamps it against the real list.
            return Math.max(0, index);
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private static int mod(int value, int size) {
        // Also wraps negative values: mod(-1, 5) is (-1 + 5) % 5 = 4, where plain % would give -1.
        return ((value % size) + size) % size;
    }

    private int itemHeight() {
        // Each row is twice the text size: 16sp at density 2 is 32px text in 64px rows.
        return (int) (textSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measuredWidth > 0 ? measuredWidth : MeasureSpec.getSize(widthMeasureSpec);
        // Asks for five rows plus padding, 320px in the example above, and lets resolveSize fit
        // that to the parent's limit.
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // Rows are laid out around the nearest whole row. A half of 3 also covers the rows that
        // slide in while position sits between two rows.
        int base = Math.round(position);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int row = base + i;
            // Without looping, rows before the first item or after the last item stay empty
            // instead of wrapping.
            if (!loop && (row < 0 || row >= items.size())) {
                continue;
            }
            float distance = row - position;
            // Skips rows more than three rows from centre, which fall outside the default five-row
            // height.
            if (Math.abs(distance) > VISIBLE_ITEMS / 2f + 0.5f) {
                continue;
            }
            // Text shrinks 12% and fades 25% for each row of distance: one row away it is drawn at
            // 88% size and 75% opacity, two rows away at 76% and 50%.
            float scale = 1f - 0.12f * Math.abs(distance);
            textPaint.setTextSize(textSize * scale);
            textPaint.setColor(Math.abs(distance) < 0.5f ? centerTextColor : outerTextColor);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - 0.25f * Math.abs(distance))));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row
            // instead of putting the baseline there.
            float y = centerY + distance * itemHeight - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(items.get(mod(row, items.size())), centerX, y, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                lastY = downY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down moves to earlier items: with 64px rows, a 64px downward move
                // lowers position by one. Wheels that don't loop stop at the first and last item.
                position = limit(position - (event.getY() - lastY) / itemHeight());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release within the touch slop of the press counts as a tap. The tapped row's
                // offset from centre, rounded, picks the target, so a tap one row below centre
                // scrolls forward one item.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    smoothScrollTo(Math.round(position) + rows);
                    performClick();
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    // An upward fling of -1280 px/s with 64px rows gives 1280 × 0.25 / 64 = 5
                    // extra rows toward later items.
                    float extra = -velocityTracker.getYVelocity() * FLING_SECONDS / itemHeight();
                    smoothScrollTo(Math.round(position + extra));
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps to the nearest row, so it still reports a
                // selection when the animation ends.
                smoothScrollTo(Math.round(position));
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private float limit(float target) {
        // On a looping wheel position has no bounds; mod maps it to an item only when drawing or
        // settling.
        return loop ? target : Math.max(0, Math.min(items.size() - 1, target));
    }

    private void smoothScrollTo(int target) {
        // limit of a whole number is whole, so the cast drops nothing.
        final int end = (int) limit(target);
        cancelScroll();
        scrollAnimator = ValueAnimator.ofFloat(position, end);
        // 150 ms plus 60 ms for each row travelled, capped at 600 ms: 3 rows takes 330 ms, and 7.5
        // rows or more takes 600 ms.
        scrollAnimator.setDuration((long) Math.min(600, 150 + 60 * Math.abs(end - position)));
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after a cancel as well, so this flag keeps a
            // cancelled scroll from selecting anything.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Folds a looped row back into the list and resets position to it, so position
                    // stays small: ending at row -1 with 5 items selects item 4.
                    selectedIndex = mod(end, items.size());
                    position = selectedIndex;
                    invalidate();
                    onItemSelected(selectedIndex);
                }
            }
        });
        scrollAnimator.start();
    }

    private void cancelScroll() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here sets the end listener's flag, so a running scroll neither keeps
        // redrawing nor reports to the listener once the view is detached.
        cancelScroll();
        super.onDetachedFromWindow();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
