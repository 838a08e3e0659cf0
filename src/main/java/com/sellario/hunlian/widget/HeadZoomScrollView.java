/*
 * Finds the zoom target once inflation ends. Downward drags that start while scrolled to the top
 * then change that target's height instead of scrolling. When a zoom starts, onTouchEvent records
 * the finger position and both the measured and layout-param heights. setZoomHeight writes layout
 * params. springBack animates from the current height to the recorded one and finally restores the
 * saved layout-param value. Scroll offsets are passed unchanged to the optional listener.
 */
package com.sellario.hunlian.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view whose head, the first view inside its content, grows while the list is pulled down
 * at the top and springs back on release. Scroll changes go to the OnScrollListener.
 */
public class HeadZoomScrollView extends NestedScrollView {

    /**
     * Fraction of finger travel that becomes extra height, so a 100px drag adds 40px.
     */
    private static final float ZOOM_RATIO = 0.4f;

    private OnScrollListener onScrollListener;
    private View zoomView;
    private int zoomViewHeight;
    private int zoomViewParamHeight;
    private float startY;
    private boolean zooming;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Turns off the platform edge glow at both ends of the scroll range.
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The zoom target is the first child of the first child. If the layout lacks either level,
        // zoomView stays null and every touch goes to normal scrolling.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                zoomView = content.getChildAt(0);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Normal scrolling applies when there is no target, or when the target has no height yet.
        // A zoom already in progress continues even if the height reads 0.
        if (zoomView == null || (zoomView.getHeight() <= 0 && !zooming)) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!zooming) {
                    // A zoom can only start at scrollY 0; otherwise the move scrolls the content
                    // as usual.
                    if (getScrollY() != 0) {
                        break;
                    }
                    zooming = true;
                    startY = ev.getY();
                    zoomViewHeight = zoomView.getHeight();
                    // The layout-param height may be a negative constant such as WRAP_CONTENT.
                    // Saving it lets the original sizing rule be restored, rather than leaving a
                    // fixed pixel height.
                    zoomViewParamHeight = zoomView.getLayoutParams().height;
                }
                // Example: a start at y=300 and the finger at y=450 give 150*0.4 = 60, so the head
                // is set 60px taller than its starting height.
                int distance = (int) ((ev.getY() - startY) * ZOOM_RATIO);
                // Dragging back above the start point ends the zoom, restores the original param
                // height and lets this move fall through to normal scrolling.
                if (distance < 0) {
                    setZoomHeight(zoomViewParamHeight);
                    zooming = false;
                    break;
                }
                setZoomHeight(zoomViewHeight + distance);
                // Consuming the move keeps NestedScrollView from scrolling while the head grows.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    springBack();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }

    private void springBack() {
        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getHeight(), zoomViewHeight);
        animator.setDuration(200);
        // Intermediate frames set fixed pixel heights. The final frame writes back the saved
        // layout-param value, so the head returns to its original sizing rule and not just its old
        // pixel size.
        animator.addUpdateListener(animation -> setZoomHeight(animation.getAnimatedFraction() < 1f
                ? (int) animation.getAnimatedValue() : zoomViewParamHeight));
        animator.start();
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
