/*
 * Builds a picture viewer for one activity only when it is first needed. The chained setters only
 * store options in fields. The first show call creates the ImageWatcher, copies each stored option
 * into it and adds it over the activity's content at full size. Later calls reuse that same
 * viewer, so options set after the first show are not passed to it. show turns the tapped
 * thumbnail into a starting index, and handleBackPressed passes the back key to the viewer once it
 * exists.
 */
package com.sellario.hunlian.widget.imagewatcher;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Puts an ImageWatcher over the activity's content the first time pictures are shown, configured
 * by the chained setters.
 */
public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    /**
     * Null until the first show; watcher() creates and attaches it.
     */
    private ImageWatcher watcher;
    private int errorImageRes;
    private ImageWatcher.IndexProvider indexProvider;
    private ImageWatcher.LoadingUIProvider loadingUIProvider;
    private ImageWatcher.OnPictureLongPressListener onPictureLongPressListener;
    private ImageWatcher.OnStateChangedListener onStateChangedListener;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** The viewer covers the status bar here, so no offset is kept. */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setIndexProvider(ImageWatcher.IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        this.onPictureLongPressListener = listener;
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
        return this;
    }

    /** Shows urlList from the clicked thumbnail's index in imageGroupList. */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<String> urlList) {
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // Stays 0 when clicked is not one of imageGroupList's values; the match compares
        // references, not equality.
        int position = 0;
        for (int i = 0; i < imageGroupList.size(); i++) {
            if (imageGroupList.valueAt(i) == clicked) {
                // The position is the key, not the loop index, so in a SparseArray with gaps, key
                // 4 stored at index 2 opens picture 4.
                position = imageGroupList.keyAt(i);
                break;
            }
        }
        // Clamps so a key past the end of the url list still opens a valid picture: with 3 urls
        // and key 5, min(5, 2) opens picture 2.
        watcher().show(clicked, Math.min(position, urlList.size() - 1), urlList);
    }

    public boolean handleBackPressed() {
        // Returns false before any show, so the activity handles the back key itself until the
        // viewer exists; after that the viewer decides.
        return watcher != null && watcher.handleBackPressed();
    }

    private ImageWatcher watcher() {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setLoader(loader);
            watcher.setErrorImageRes(errorImageRes);
            watcher.setIndexProvider(indexProvider);
            watcher.setLoadingUIProvider(loadingUIProvider);
            watcher.setOnPictureLongPressListener(onPictureLongPressListener);
            watcher.setOnStateChangedListener(onStateChangedListener);
            // Adding to android.R.id.content with MATCH_PARENT on both sides lays the viewer over
            // everything the activity has set as its content view.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return watcher;
    }
}
