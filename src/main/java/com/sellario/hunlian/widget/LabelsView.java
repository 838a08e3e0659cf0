/*
 * Builds label TextViews from a comma-separated string and lays them out left to right. A new row
 * starts when the next label would pass the right padding edge. onMeasure and onLayout walk the
 * children with the same wrap rule and spacing and both skip GONE children, so the rows placed
 * match the size measured. Each label's click handler captures its text and split index and hands
 * them to whichever listener is set at click time.
 */
package com.sellario.hunlian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Flow of small label TextViews that wrap onto new lines when a row is full.
 */
public class LabelsView extends ViewGroup {

    /**
     * Gap in pixels (6dp) used both between labels on a row and between rows.
     */
    private final int spacing;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp2px(6);
    }

    /**
     * Shows one label per comma-separated part, e.g. "a,b" gives "a" and "b". An empty string
     * clears the labels. Empty parts get no label, but positions passed to the click listener stay
     * the indexes of labels.split(","), so "a,,b" reports "b" at position 2.
     */
    public void setLabels(String labels) {
        // Old labels are removed first, so each call replaces the whole set instead of appending.
        removeAllViews();
        if (TextUtils.isEmpty(labels)) {
            return;
        }
        String[] parts = labels.split(",");
        for (int i = 0; i < parts.length; i++) {
            if (TextUtils.isEmpty(parts[i])) {
                continue;
            }
            addView(createLabel(parts[i], i));
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    private TextView createLabel(String text, int position) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.parseColor("#666666"));
        label.setSingleLine();
        label.setPadding(dp2px(8), dp2px(3), dp2px(8), dp2px(3));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(dp2px(10));
        label.setBackground(background);
        // The listener is read when the label is clicked, not when it is built, so it may be set
        // before or after setLabels.
        label.setOnClickListener(v -> {
            if (onLabelClickListener != null) {
                onLabelClickListener.onLabelClick((TextView) v, text, position);
            }
        });
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, all labels fit on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A label that would overflow starts a new row unless the row is still empty, so a
            // label wider than maxWidth gets a row of its own. Example: with maxWidth 100, spacing
            // 6 and widths 40 and 50, 40+6+50 = 96 fits; a third label of 10 gives 106 and wraps.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxWidth) {
                // The finished row's width counts toward the widest row, and its height plus one
                // spacing is added to the total.
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + spacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is added here. With no visible
        // children both values stay 0 and only the padding is requested.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // This is the same test as in onMeasure, because x already includes the spacing added
            // after the previous label.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            // Spacing is added after every label, so the next overflow test already counts the
            // gap.
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * The result is truncated toward zero: 6dp at density 1.5 gives 9px, but 3dp at density 1.75
     * gives 5px, not 5.25.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, String data, int position);
    }
}
