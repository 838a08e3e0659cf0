/*
 * Shows the dating rules as HTML rendered into a TextView. initPresenter creates the
 * DatePresenter, and initView uses it to request the rules with the cached user's token. The text
 * comes back through getSuccess, and initX5WebView parses it with Html.fromHtml. URLImageParser
 * gives fromHtml an empty URLDrawable for each image and fills it in later from Glide. When an
 * image arrives, the TextView's text is set again so the image spans are measured again at their
 * real size.
 */
package com.sellario.hunlian.ui.date.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.date.presenter.DatePresenter;
import com.sellario.hunlian.ui.mine.interfaces.ICreditRuleView;

public class DateRuleWebActivity extends BaseActivity implements ICreditRuleView {

    /**
     * Must be set by initPresenter before initView calls datingRule on it.
     */
    private DatePresenter datePresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Receives the rendered HTML; it is a TextView even though its id has a different prefix.
     */
    @BindView(R.id.rl_root)
    TextView rlRoot;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_web;
    }

    @Override
    protected void initPresenter() {
        datePresenter = new DatePresenter();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("约会须知");
        // UserCache.getUser() is dereferenced here, so a cached user must exist when this screen
        // opens.
        datePresenter.datingRule(this, UserCache.getUser().getToken());
    }




    /**
     * Renders into rlRoot; on API 24 and up the flags overload is called with 0, the legacy
     * parsing mode, and older versions use the two-argument form.
     */
    private void initX5WebView(String spec) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(spec, 0, new URLImageParser(rlRoot), null);
        } else {
            spanned = Html.fromHtml(spec, new URLImageParser(rlRoot), null);
        }
        rlRoot.setText(spanned);
    }

    @Override
    public void getSuccess(String info) {
        // A null or empty answer leaves the TextView as it is.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        initX5WebView(info);

    }

    /**
     * fromHtml calls getDrawable once for each image tag and uses the returned drawable at once,
     * before any download has finished.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView t) {
            mTextView = t;

        }

        @Override
        public Drawable getDrawable(String source) {
            Log.e("sources", source);
            // The placeholder has a null bitmap and zero bounds, so it takes no space and draws
            // nothing until Glide fills it.
            URLDrawable urlDrawable = new URLDrawable();
            Glide.with(DateRuleWebActivity.this).load(source)
                    .apply(new RequestOptions())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false keeps Glide's normal failure handling, and the
                            // placeholder stays empty.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            DateRuleWebActivity.this.runOnUiThread(() -> {
                                // The loaded drawable is drawn into a bitmap at its own size;
                                // ARGB_8888 keeps alpha for a drawable that is not opaque, and
                                // opaque images use the smaller RGB_565.
                                Bitmap mBitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(),
                                        resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(mBitmap);
                                resource.setBounds(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
                                resource.draw(canvas);
                                urlDrawable.bitmap = mBitmap;
                                // Setting the bounds gives the span its real size; while they stay
                                // zero the image takes no space.
                                urlDrawable.setBounds(0, 0,
                                        mBitmap.getWidth(),
                                        mBitmap.getHeight());
                                mTextView.invalidate();
                                // Setting the same text again makes the TextView measure the image
                                // spans again with their new bounds, which invalidate alone would
                                // not do.
                                mTextView.setText(mTextView.getText());
                            });

                            return false;
                        }
                    }).submit();

            return urlDrawable;

        }
    }

    /**
     * A drawable whose bitmap is set after creation; it draws that bitmap at the origin with its
     * own paint, and draws nothing while the bitmap is null.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

}
