/*
 * Singleton that puts an emoticon image into an ImageView by uri, decoding asset files itself,
 * setting drawable resources directly and passing all other uris to GlideUtil.
 */
package com.sellario.hunlian.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows emoticon images by uri: "assets://path" is read from the app's assets, "drawable://name"
 * is a drawable resource by name or id, anything else goes to Glide.
 */
public class ImageLoadUtils {
    private static final String ASSETS_PREFIX = "assets://";
    private static final String DRAWABLE_PREFIX = "drawable://";

    private static volatile ImageLoadUtils instance;

    private final Context context;

    private ImageLoadUtils(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the activity
        // passed first.
        this.context = context.getApplicationContext();
    }

    public static ImageLoadUtils getInstance(Context context) {
        // Double-checked locking on the volatile field creates one instance even when first called
        // from several threads.
        if (instance == null) {
            synchronized (ImageLoadUtils.class) {
                if (instance == null) {
                    instance = new ImageLoadUtils(context);
                }
            }
        }
        return instance;
    }

    public void displayImage(String uri, ImageView imageView) throws IOException {
        if (uri.startsWith(ASSETS_PREFIX)) {
            // The stream is closed by try-with-resources; a missing asset throws IOException to
            // the caller.
            try (InputStream in = context.getAssets().open(uri.substring(ASSETS_PREFIX.length()))) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            }
        } else if (uri.startsWith(DRAWABLE_PREFIX)) {
            String name = uri.substring(DRAWABLE_PREFIX.length());
            // An all-digit name such as "123" is used as the id itself; any other name is looked
            // up among the package's drawables.
            int resId = name.matches("\\d+") ? Integer.parseInt(name)
                    : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            imageView.setImageResource(resId);
        } else {
            GlideUtil.display(imageView, uri);
        }
    }
}
