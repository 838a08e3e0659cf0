/*
 * Keeps the tab strip and a ViewPager in step in both directions. setViewPager registers the page
 * listener and builds one tab per adapter page; tab taps and setCurrentTab move the pager, and the
 * pager's callbacks update the strip. mCurrentTab and mCurrentPositionOffset are shared state: the
 * listener writes them during a drag, updateTabSelection resets them when a page settles, and
 * onDraw reads them to place the bar. updateTabSelection also restyles every tab and scrolls the
 * strip to centre the chosen one. setViewPager must run before taps or setCurrentTab can reach a
 * pager.
 */
package com.sellario.hunlian.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one TextView per page, titled from the adapter's getPageTitle. A tap
 * on a tab shows its page; the selected tab is dark and bold with a red bar under it, the others
 * grey.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_UNSELECTED = Color.parseColor("#999999");
    private static final int COLOR_INDICATOR = Color.parseColor("#F3513E");

    /**
     * Holds only the tab TextViews, since updateTabSelection casts every child to TextView.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indicator and padding sizes are dp values turned into pixels once, in the constructor.
     */
    private final int mIndicatorWidth;
    private final int mIndicatorHeight;
    private final int mTabPadding;

    private ViewPager mViewPager;
    private int mCurrentTab;
    /**
     * Fraction from 0 to 1 of the way from mCurrentTab toward the next tab; 0 once a page has
     * settled.
     */
    private float mCurrentPositionOffset;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag, position is the left page of the pair on screen, so the bar can be
            // drawn between it and the next tab.
            mCurrentTab = position;
            mCurrentPositionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Settling on a page zeroes the drag offset, so the bar snaps under the selected tab.
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the weighted tabs stretch over the whole width when they are too few
        // to scroll.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorWidth = dp2px(20);
        mIndicatorHeight = dp2px(3);
        mTabPadding = dp2px(15);
        mIndicatorPaint.setColor(COLOR_INDICATOR);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first. Calling it again rebuilds
     * them.
     */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        mViewPager = vp;
        // Removing before adding keeps a repeated call from registering the listener twice.
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        buildTabs();
    }

    public void setCurrentTab(int currentTab) {
        // A page change updates the tabs through onPageSelected.
        if (mViewPager != null && mViewPager.getCurrentItem() != currentTab) {
            mViewPager.setCurrentItem(currentTab);
        } else {
            // Also reached with no pager, or when the page is already current and the pager would
            // send no onPageSelected.
            updateTabSelection(currentTab);
        }
    }

    private void buildTabs() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tabView = new TextView(getContext());
            tabView.setText(title == null ? "" : title);
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(mTabPadding, 0, mTabPadding, 0);
            final int position = i;
            // Tapping the current tab still restyles it and scrolls it back to the centre.
            tabView.setOnClickListener(v -> {
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                } else {
                    updateTabSelection(position);
                }
            });
            // Weight 1 shares any spare width evenly among tabs that fit on screen.
            mTabsContainer.addView(tabView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // The first styling follows the pager's current page.
        updateTabSelection(mViewPager.getCurrentItem());
    }

    private void updateTabSelection(int position) {
        mCurrentTab = position;
        mCurrentPositionOffset = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tabView = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tabView.setSelected(selected);
            tabView.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 17 : 15);
            tabView.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Puts the tab's centre at the view's centre; e.g. tab left 600, width 200, view width
            // 1080 gives 600 - 440 = 160. Negative or too-large targets are clamped by the scroll
            // view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there are no tabs or the index is out of range, in which case no bar is drawn.
        View currentTab = mTabsContainer.getChildAt(mCurrentTab);
        if (currentTab == null) {
            return;
        }
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // While the pager is dragged, the bar slides toward the next tab.
        View nextTab = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (nextTab != null && mCurrentPositionOffset > 0) {
            // Interpolates both edges; e.g. tab 0..200, next 200..360, offset 0.5 gives 100..280,
            // so the centre is 190.
            left += (nextTab.getLeft() - left) * mCurrentPositionOffset;
            right += (nextTab.getRight() - right) * mCurrentPositionOffset;
        }
        // The canvas is in content coordinates, so the bar scrolls with the tabs; the container's
        // left offset is added to tab positions.
        float center = mTabsContainer.getLeft() + (left + right) / 2;
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - mIndicatorWidth / 2f, bottom - mIndicatorHeight,
                center + mIndicatorWidth / 2f, bottom, mIndicatorPaint);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
