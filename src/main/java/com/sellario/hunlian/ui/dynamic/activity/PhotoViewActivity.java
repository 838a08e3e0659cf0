/*
 * Shows full-screen images in a swipeable pager on a black status bar. initView reads the intent
 * extras: a comma-separated "strs" list becomes one page per entry, starting at page "index";
 * otherwise a single page renders "bitmapUri" as a QR code. The inner adapter builds a PhotoView
 * for each page when the pager asks for it and removes the view when the pager discards that page.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.QRCodeUtil;
import com.sellario.hunlian.widget.ImageOriginPager;
import com.sellario.hunlian.widget.PhotoView;

import qiu.niorgai.StatusBarCompat;

public class PhotoViewActivity extends BaseActivity {

  @BindView(R.id.viewPager)
  ImageOriginPager viewPager;
  private String[] images;
  private String strs;
  private String bitmapUri;
  private int index = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_photoview;
  }

  @Override
  protected void initPresenter() {

  }

  @Override
  protected void initView(Bundle bundle) {
    StatusBarCompat.setStatusBarColor(this, Color.parseColor("#000000"));
    strs = getIntent().getStringExtra("strs");
    bitmapUri = getIntent().getStringExtra("bitmapUri");
    index = getIntent().getIntExtra("index", 0);
    // Without a "strs" extra, "bitmapUri" must be present, since it is used whole as the QR content.
    if (!TextUtils.isEmpty(strs)) {
      // For example, "a.jpg,b.jpg" gives two pages, and an index of 1 then opens on the second.
      images = strs.split(",");
    } else {
      images = new String[]{bitmapUri};
    }
    viewPager.setAdapter(new SamplePagerAdapter());
    viewPager.setCurrentItem(index);
  }

  private class SamplePagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return images.length;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
      final PhotoView photoView = new PhotoView(true, container.getContext());
      if (!TextUtils.isEmpty(strs)) {
        if (images[position].contains("drawable://")) {
          GlideUtil.display_withDur(photoView, images[position], 200);
        } else {
          Glide.with(mActivity)
              .asDrawable()
              .load("https://media-bucket.example/" + images[position])
              .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                  return false;
                }

                @Override
                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                  // The loaded drawable is applied through runOnUiThread so the view is only
                  // touched on the main thread; returning false lets Glide finish the request
                  // normally.
                  PhotoViewActivity.this.runOnUiThread(() -> photoView.setImageDrawable(resource));
                  return false;
                }
              })
              .submit();
        }
      } else {
        // In QR mode there is exactly one page, so images[0] is the whole bitmapUri string, drawn
        // as an 800 by 800 bitmap.
        GlideUtil.display(photoView, QRCodeUtil.createQRCodeBitmap(images[0], 800, 800));
      }
      container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
      return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the PhotoView itself as the page key, so an identity comparison is
      // enough.
      return view == object;
    }

  }

}
