/*
 * Shows one drawable through a matrix built from two parts: baseMatrix fits the picture centred in
 * the padded view, and suppMatrix holds the user's zoom and pan on top of that. Gesture callbacks
 * change suppMatrix. applyMatrix then combines the two into drawMatrix, pulls the picture back
 * into view and passes the result to the ImageView. A new drawable or a new size rebuilds the base
 * and resets the user transform. The non-zoomable form skips all of this and uses FIT_CENTER with
 * plain ImageView touch handling.
 */
package com.sellario.hunlian.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for a full-screen photo: the picture is fitted in the centre and, when zoomable,
 * can be pinched up to 3x, panned while zoomed, and double-tapped between 1x and 2x. While
 * zoomed it keeps the touch from the parent pager.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fixed for each instance; when false, the detectors stay null and onTouchEvent never reaches
     * them.
     */
    private final boolean zoomable;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array reused by getScale, so no array is allocated on each call.
     */
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(true, context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(true, context, attrs);
    }

    public PhotoView(boolean zoomable, Context context) {
        this(zoomable, context, null);
    }

    private PhotoView(boolean zoomable, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.zoomable = zoomable;
        if (!zoomable) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The new total is clamped to 1..3, and the step applied is target/scale, so zoom
                // never goes below the fitted size or above MAX_SCALE. Example: at 2.5x with
                // factor 1.4, the product 3.5 clamps to 3 and the post-scale is 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 returns to the fitted view; at exactly 1, the picture doubles
                // around the tap point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // distanceX and distanceY are the old position minus the new one, so they are
                    // negated to move the picture with the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                // Scrolls are consumed even at 1x; they just leave the matrix unchanged there.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new drawable is fitted afresh and loses any zoom or pan from the previous one.
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent may intercept only when the picture is at its fitted scale and one finger
            // is down. A pager can then swipe between photos but cannot take over a pinch or a
            // pan.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Every touch is consumed so the detectors see the full gesture from down to up.
        return true;
    }

    /**
     * Fits the picture in the centre and drops any zoom. zoomable is still false during the
     * ImageView constructor, whose calls come before the matrices exist.
     */
    private void updateBaseMatrix() {
        if (!zoomable) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or for a drawable with no intrinsic size such as a plain colour, the
        // previous matrices are kept unchanged.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        // CENTER scales uniformly so the whole picture fits, then centres it. For example,
        // 2000x1000 in a 1000x1600 view scales by 0.5 and shifts down by 550.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        applyMatrix();
    }

    private float getScale() {
        suppMatrix.getValues(matrixValues);
        // Only the X scale is read; every scaling call here scales both axes equally, so X stands
        // for both.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed picture over the view: centred along an axis where it is smaller than the
     * view, with no gap at the edges where it is larger.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = offset(rect.left, rect.right, viewWidth);
            float dy = offset(rect.top, rect.bottom, viewHeight);
            // The correction is added to suppMatrix as well, so the next gesture starts from the
            // corrected position.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // Example for an axis smaller than the view: the image spans 100..500 in an 800 view,
            // so its size is 400 and it moves by (800-400)/2 - 100 = 100, to span 200..600.
            return (viewSize - size) / 2 - start;
        }
        // When the picture is larger than the view, a gap at the start is closed by shifting back
        // to 0, and a gap at the far edge by shifting out to meet it. Only one of the two gaps can
        // occur, since the size exceeds viewSize.
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
