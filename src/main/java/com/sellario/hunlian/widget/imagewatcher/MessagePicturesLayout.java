/*
 * Shows a post's thumbnails in a three-column grid and reports taps on them. set only copies the
 * thumbnail and full-size url lists; notifyDataChanged must follow to rebuild the child views.
 * Each rebuilt thumbnail's click passes the tapped view, a map from index to view and a copy of
 * the urls. These are the arguments ImageWatcherHelper.show takes.
 */
package com.sellario.hunlian.widget.imagewatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.sellario.hunlian.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic's pictures as a grid of thumbnails, three a row. A tap hands the tapped thumbnail, all
 * thumbnails by index and the full-size urls to the callback.
 */
public class MessagePicturesLayout extends GridLayout {

    private final List<String> thumbList = new ArrayList<>();
    private final List<String> urlList = new ArrayList<>();
    private Callback callback;

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /**
     * The lists are copied, so later changes to the caller's lists do not show here; nothing is
     * redrawn until notifyDataChanged.
     */
    public void set(List<String> thumbs, List<String> urls) {
        thumbList.clear();
        thumbList.addAll(thumbs);
        urlList.clear();
        urlList.addAll(urls);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void notifyDataChanged() {
        removeAllViews();
        // Cells are 100dp squares with a 4dp gap. At density 3 that gives 300px cells with 12px
        // right and bottom margins.
        int size = (int) (getResources().getDisplayMetrics().density * 100);
        int gap = (int) (getResources().getDisplayMetrics().density * 4);
        SparseArray<ImageView> imageMap = new SparseArray<>();
        for (int i = 0; i < thumbList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(0, 0, gap, gap);
            addView(imageView, params);
            GlideUtil.display(imageView, thumbList.get(i));
            // All listeners share this one map, which is full before any tap can happen, so a tap
            // sees every thumbnail of the current build.
            imageMap.put(i, imageView);
            imageView.setOnClickListener(v -> {
                if (callback != null) {
                    // A new copy for each tap keeps the receiver from changing this layout's url
                    // list.
                    callback.onThumbPictureClick((ImageView) v, imageMap, new ArrayList<>(urlList));
                }
            });
        }
    }

    public interface Callback {
        void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageGroupList, List<String> urlList);
    }
}
