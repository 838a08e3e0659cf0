/*
 * Hosts a ViewPager on a black full-size frame that stays hidden until show. show copies the url
 * list, builds a fresh adapter and jumps to the tapped position. Each page is built on demand with
 * an image, an optional loading view and click handlers, and the Loader fills it through a
 * LoadCallback that toggles the loading view. The index provider learns of the first page from
 * show and of later pages from the pager's listener. The state listener hears only of entering and
 * leaving the viewer.
 */
package com.sellario.hunlian.widget.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer over the window: pages through the pictures' full-size urls, starting at the
 * tapped one. A tap closes it; a long press reports the picture.
 */
public class ImageWatcher extends FrameLayout {

    /**
     * These are the only two tags sent to OnStateChangedListener: show sends 3 and
     * handleBackPressed sends 4.
     */
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    private final ViewPager pager;
    /**
     * Holds the viewer's own copy of the urls. show replaces its contents, and the adapter and the
     * index provider read it.
     */
    private final List<String> urls = new ArrayList<>();
    private Loader loader;
    /**
     * Zero means no error image, so a failed load leaves the page image as it was.
     */
    private int errorImageRes;
    private IndexProvider indexProvider;
    /**
     * The view last added for the index provider, kept so a new provider replaces it instead of
     * stacking a second one.
     */
    private View indexView;
    private LoadingUIProvider loadingUIProvider;
    private OnPictureLongPressListener onPictureLongPressListener;
    private OnStateChangedListener onStateChangedListener;
    /**
     * The thumbnail passed to the latest show, handed back to the state listener on exit.
     */
    private ImageView clicked;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        // ViewPager needs an id to save and restore its state. generateViewId gives one that is
        // unique within this process.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indexProvider != null) {
                    indexProvider.onPageChanged(ImageWatcher.this, position, urls);
                }
            }
        });
        // The viewer starts hidden, and handleBackPressed uses visibility to tell whether it is
        // open.
        setVisibility(GONE);
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setIndexProvider(IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
        // Removes the old index view first, so calling this twice leaves a single index view.
        // Passing null removes the view altogether.
        if (indexView != null) {
            removeView(indexView);
        }
        indexView = indexProvider == null ? null : indexProvider.initialView(getContext());
        if (indexView != null) {
            // Added after the pager, so the index is drawn above the pictures.
            addView(indexView);
        }
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        // Only pages built after this call get a loading view. Pages already built keep whatever
        // view they had.
        this.loadingUIProvider = loadingUIProvider;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.onPictureLongPressListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    /** Shows the urls, starting at the one whose thumbnail was clicked. */
    public void show(ImageView clicked, int position, List<String> urlList) {
        // position must be a valid index into urlList when a state listener is set, because
        // urls.get(position) below throws otherwise.
        this.clicked = clicked;
        // The list is copied, so later changes to urlList do not reach the pager.
        urls.clear();
        urls.addAll(urlList);
        // A new adapter each time drops the pages from any earlier show and rebuilds them from the
        // new urls.
        pager.setAdapter(new Adapter());
        // false jumps without a scroll animation. The index provider is called directly below, so
        // the index is set even when no page-change event fires.
        pager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        if (indexProvider != null) {
            indexProvider.onPageChanged(this, position, urls);
        }
        if (onStateChangedListener != null) {
            // Both listener calls fire at once, with no steps of animation in between.
            onStateChangedListener.onStateChangeUpdate(this, clicked, position, urls.get(position), 1f, STATE_ENTER_DISPLAYING);
            onStateChangedListener.onStateChanged(this, position, urls.get(position), STATE_ENTER_DISPLAYING);
        }
    }

    /** Closes the viewer when it is showing; true when it was. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        // Reads the current page before hiding, so the exit report names the picture being viewed.
        int position = pager.getCurrentItem();
        setVisibility(GONE);
        // The size check keeps an empty list from throwing when a listener is set.
        if (onStateChangedListener != null && position < urls.size()) {
            onStateChangedListener.onStateChangeUpdate(this, clicked, position, urls.get(position), 0f, STATE_EXIT_HIDING);
            onStateChangedListener.onStateChanged(this, position, urls.get(position), STATE_EXIT_HIDING);
        }
        // True tells the caller that the back press was consumed.
        return true;
    }

    /**
     * Builds one page per url on demand. Each page is a plain frame returned as its own key, so
     * isViewFromObject compares the view with that page directly.
     */
    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Each page gets its own loading view from the provider. With no provider, loading
            // stays null and the callbacks skip it.
            View loading = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
            if (loading != null) {
                page.addView(loading);
            }
            // The url and position are captured here, so a long press reports this page's values
            // even after paging.
            String url = urls.get(position);
            // A tap on any picture closes the whole viewer and reports whichever page is current.
            image.setOnClickListener(v -> handleBackPressed());
            image.setOnLongClickListener(v -> {
                if (onPictureLongPressListener != null) {
                    onPictureLongPressListener.onPictureLongPress(image, url, position);
                }
                // Returning true consumes the long press, so it is not also handled as a click
                // that would close the viewer.
                return true;
            });
            // Without a loader the image is never filled and no loading callbacks run for the
            // page.
            if (loader != null) {
                loader.load(getContext(), url, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        // Hides the loading view before the drawable is shown.
                        stop();
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The placeholder drawable is ignored; only the loading view signals that
                        // the load is under way.
                        if (loading != null) {
                            loadingUIProvider.start(loading);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stop();
                        // With errorImageRes left at 0, a failure keeps whatever the image already
                        // shows. The errorDrawable passed in is ignored in every case.
                        if (errorImageRes != 0) {
                            image.setImageResource(errorImageRes);
                        }
                    }

                    private void stop() {
                        if (loading != null) {
                            loadingUIProvider.stop(loading);
                        }
                    }
                });
            }
            // The page is added to the container and returned as the key that isViewFromObject
            // matches.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the page frame returned by instantiateItem, so removing it drops the image
            // and the loading view together.
            container.removeView((View) object);
        }
    }

    /**
     * Implementations report through lc: onLoadStarted shows the page's loading view, then
     * onResourceReady or onLoadFailed hides it.
     */
    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /**
     * initialView is called once, in setIndexProvider. onPageChanged receives the zero-based
     * position and the viewer's own url list.
     */
    public interface IndexProvider {
        View initialView(Context context);

        void onPageChanged(ImageWatcher imageWatcher, int position, List<String> dataList);
    }

    /**
     * initialView runs once for each page built, and start and stop receive that page's view.
     */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }

    /**
     * animatedValue is 1 with STATE_ENTER_DISPLAYING and 0 with STATE_EXIT_HIDING, and each update
     * call is followed by onStateChanged with the same tag.
     */
    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, String uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, String uri, int actionTag);
    }
}
