/*
 * Wraps Glide loads into an ImageView with optional sizing, circle or rounded crop, blur and
 * cross-fade. Every string url first passes through model, which turns the drawable prefix into a
 * resource id. The blur is a private BitmapTransformation that downsamples, runs repeated box
 * blurs on a pixel array and returns a pooled bitmap.
 */
package com.sellario.hunlian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Image loading through Glide. A url of the form "drawable://N" loads drawable resource id N;
 * anything else (http url, file:// uri or local path) is handed to Glide as is.
 */
public class GlideUtil {
    private static final String DRAWABLE_PREFIX = "drawable://";

    private static Object model(String url) {
        if (url != null && url.startsWith(DRAWABLE_PREFIX)) {
            return Integer.valueOf(url.substring(DRAWABLE_PREFIX.length()));
        }
        return url;
    }

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(model(url)).into(imageView);
    }

    /**
     * Loads the image resized to width x height pixels.
     */
    public static void display(Context context, ImageView imageView, String url, int width, int height) {
        Glide.with(context).load(model(url)).override(width, height).into(imageView);
    }

    public static void display(ImageView imageView, String url) {
        Glide.with(imageView).load(model(url)).into(imageView);
    }

    public static void display(ImageView imageView, Bitmap bitmap) {
        Glide.with(imageView).load(bitmap).into(imageView);
    }

    public static void display_circle(ImageView imageView, String url) {
        Glide.with(imageView).load(model(url)).circleCrop().into(imageView);
    }

    /**
     * Center-crops the image and rounds its corners by radius pixels.
     */
    public static void display_corner(ImageView imageView, String url, int radius) {
        Glide.with(imageView).load(model(url)).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Loads a blurred copy: the image is scaled down by sampling, then box-blurred with radius.
     */
    public static void display_vague(Context context, ImageView imageView, String url, int radius, int sampling) {
        Glide.with(context).load(model(url)).transform(new CenterCrop(), new BlurTransformation(radius, sampling)).into(imageView);
    }

    /**
     * Loads the image with a cross-fade of duration milliseconds.
     */
    public static void display_withDur(ImageView imageView, String url, int duration) {
        Glide.with(imageView).load(model(url)).transition(DrawableTransitionOptions.withCrossFade(duration)).into(imageView);
    }

    private static class BlurTransformation extends BitmapTransformation {
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Dividing by sampling shrinks the work, e.g. 400x300 with sampling 4 gives 100x75;
            // max keeps each side at least 1 pixel.
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Two horizontal and vertical box passes approximate a gaussian blur.
            for (int pass = 0; pass < 2; pass++) {
                // The first call blurs rows (length width, neighbours 1 apart, rows width apart);
                // the second blurs columns (length height, neighbours width apart, columns 1
                // apart).
                boxBlur(pixels, width, height, 1, width);
                boxBlur(pixels, height, width, width, 1);
            }
            // The result keeps the downsampled size; the pooled bitmap's old content is fully
            // overwritten by setPixels.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            // createScaledBitmap can return the input itself when the size is unchanged, as with
            // sampling 1; that bitmap belongs to Glide and must not be recycled here.
            if (bitmap != toTransform) {
                bitmap.recycle();
            }
            return result;
        }

        /**
         * Averages each pixel with its radius neighbours along lines of length pixels; step is the
         * index distance between neighbours on a line and lineStep between line starts.
         */
        private void boxBlur(int[] pixels, int length, int lines, int step, int lineStep) {
            // Each line is copied first, because results are written back into pixels while the
            // window sums still need the original values.
            int[] line = new int[length];
            for (int l = 0; l < lines; l++) {
                int start = l * lineStep;
                for (int i = 0; i < length; i++) {
                    line[i] = pixels[start + i * step];
                }
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // Seeds the window for index 0 with line[0..radius], clipped to the line; with
                // radius 2 that is three pixels and count 3.
                for (int i = 0; i <= radius && i < length; i++) {
                    int c = line[i];
                    // Alpha is shifted unsigned so it stays within 0 to 255.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                for (int i = 0; i < length; i++) {
                    // Channels are averaged separately; count is how many pixels the clipped
                    // window holds, so edge pixels average fewer neighbours.
                    pixels[start + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                    // After writing index i the window slides: i-radius leaves and i+radius+1
                    // enters, e.g. with radius 2 at i=2 pixel 0 leaves and pixel 5 enters, giving
                    // the window 1..5 for i=3.
                    int out = i - radius;
                    if (out >= 0) {
                        int c = line[out];
                        a -= c >>> 24;
                        r -= (c >> 16) & 0xff;
                        g -= (c >> 8) & 0xff;
                        b -= c & 0xff;
                        count--;
                    }
                    int in = i + radius + 1;
                    if (in < length) {
                        int c = line[in];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        count++;
                    }
                }
            }
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Radius and sampling go into the cache key so blurs with other settings are not
            // served from the same disk cache entry.
            messageDigest.update(("GlideUtil.Blur" + radius + "," + sampling).getBytes(StandardCharsets.UTF_8));
        }
    }
}
