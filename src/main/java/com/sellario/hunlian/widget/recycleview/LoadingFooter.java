package com.sellario.hunlian.widget.recycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row of a paged list: a spinner with "加载中..." while loading, "没有更多了" at the end,
 * a retry hint after a network error, and nothing in the Normal state. Built in code, no layout.
 */
public class LoadingFooter extends LinearLayout {

    private State mState = State.Normal;
    private ProgressBar progressBar;
    private TextView tvText;
    private int padding;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = padding / 2;
        addView(progressBar, params);

        tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvText.setTextColor(Color.parseColor("#999999"));
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    /**
     * In the Normal state the children are hidden and the padding dropped, so the row takes no
     * height (a GONE row would still be measured by the RecyclerView).
     */
    public void setState(State state) {
        mState = state;
        progressBar.setVisibility(state == State.Loading ? VISIBLE : GONE);
        tvText.setVisibility(state == State.Normal ? GONE : VISIBLE);
        int vertical = state == State.Normal ? 0 : padding;
        setPadding(0, vertical, 0, vertical);
        switch (state) {
            case Loading:
                tvText.setText("加载中...");
                break;
            case TheEnd:
                tvText.setText("没有更多了");
                break;
            case NetWorkError:
                tvText.setText("网络不给力，点击重试");
                break;
            default:
                tvText.setText("");
                break;
        }
    }

    public enum State {
        /** Nothing shown. */
        Normal,
        /** No more pages. */
        TheEnd,
        /** A page request is in flight. */
        Loading,
        /** The last request could not go out; a tap retries. */
        NetWorkError
    }
}
