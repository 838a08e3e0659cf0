/*
 * Watches a RecyclerView until scrolling settles. If the layout manager is a LinearLayoutManager
 * showing the last adapter item, it calls onLoadNextPage. That method is empty here, so subclasses
 * supply the loading.
 */
package com.sellario.hunlian.widget.recycleview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadNextPage when scrolling stops with the last item of the list visible.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checking only when scrolling stops fires once per scroll rather than on every scrolled
        // frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        // An empty list or one with no laid-out children never triggers a load; with 20 items, a
        // last visible position of 19 does.
        if (layoutManager.getChildCount() > 0 && totalItemCount > 0 && lastVisible >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    public void onLoadNextPage(View view) {
    }
}
