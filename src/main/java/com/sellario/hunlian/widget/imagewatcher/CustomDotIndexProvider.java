/*
 * Supplies the viewer's index label. initialView creates the text view and must run before
 * onPageChanged, which updates that view on each page change.
 */
package com.sellario.hunlian.widget.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The viewer's index: "2 / 5" at the bottom, shown when there is more than one picture.
 */
public class CustomDotIndexProvider implements ImageWatcher.IndexProvider {
    private TextView tvIndex;

    @Override
    public View initialView(Context context) {
        tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 30 dp to pixels. At a density of 3.0 the bottom margin is 90 px, and the cast
        // truncates any fraction toward zero.
        params.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 30);
        tvIndex.setLayoutParams(params);
        return tvIndex;
    }

    @Override
    public void onPageChanged(ImageWatcher imageWatcher, int position, List<String> dataList) {
        // A list of one picture, or an empty one, hides the label.
        if (dataList.size() > 1) {
            tvIndex.setVisibility(View.VISIBLE);
            // position is zero-based, so the third of five pictures reads "3 / 5".
            tvIndex.setText((position + 1) + " / " + dataList.size());
        } else {
            tvIndex.setVisibility(View.GONE);
        }
    }
}
