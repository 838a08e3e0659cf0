/*
 * Clips the image to a rounded rectangle through the view outline instead of redrawing the bitmap.
 * The outline provider reads the corners field each time the outline is rebuilt, so changing the
 * field plus invalidateOutline is enough to change the radius.
 */
package com.sellario.hunlian.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a rounded rectangle; the corner radius is 4dp until setCorners changes it.
 */
public class RoundRectImageView extends AppCompatImageView {

    private int corners;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        corners = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        // The outline spans the whole view bounds, padding included, so the padding lies inside
        // the rounded clip.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corners);
            }
        });
        setClipToOutline(true);
    }

    /**
     * Sets the corner radius in pixels.
     */
    public void setCorners(int corners) {
        this.corners = corners;
        // Without this call, the outline keeps the old radius until something else rebuilds it.
        invalidateOutline();
    }
}
