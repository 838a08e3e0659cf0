/*
 * Shows a local image scaled to the screen width and uploads it through OSSUpload, showing
 * progress in a bar and a percentage label. upload starts the request and keeps its task. On
 * success the callback stores the object key, posts an IMAGE MessageEvent on EventBus and hides
 * the progress views. On failure it resets progress and shows the retry text. Detaching the view
 * from the window cancels the pending task.
 */
package com.sellario.hunlian.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sellario.base.utils.ScreenUtil;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.factory.OSSUpload;
import com.sellario.hunlian.utils.GlideUtil;

import org.greenrobot.eventbus.EventBus;

public class UploadView extends FrameLayout {
    /**
     * Label text shown in pctTv after a failed upload.
     */
    private static final String AGAIN = "重新上传";
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.pct)
    TextView pctTv;
    @BindView(R.id.imgIv)
    ImageView imgIv;
    @BindView(R.id.imgDeleteView)
    View imgDeleteView;
    private String catalog;
    private String imagePath;
    private String imageUrl;
    private OSSAsyncTask task;
    /**
     * Progress and failure handlers change views only inside progressBar.post, so those changes
     * run on the UI thread whichever thread calls back.
     */
    private OSSUpload.OnOSSUploadCallbac ossUploadCallbac = new OSSUpload.OnOSSUploadCallbac() {
        @Override
        public void onProgress(long currentSize, long totalSize, int progress) {
            progressBar.post(() -> {
                progressBar.setProgress(progress);
                pctTv.setText(progress + "%");
            });
        }

        @Override
        public void onSuccess(String objectKey) {
            // The key is stored before the event is posted, so subscribers can already read it
            // through getImageUrl. The event carries the delete view's tag as its object and the
            // key as its type.
            imageUrl = objectKey;
            MessageEvent messageEvent = new MessageEvent("IMAGE");
            messageEvent.setO(imgDeleteView.getTag());
            messageEvent.setType(imageUrl);
            EventBus.getDefault().post(messageEvent);
            progressBar.post(() -> {
                progressBar.setVisibility(GONE);
                pctTv.setVisibility(GONE);
            });
        }

        @Override
        public void onFailure() {
            progressBar.post(() -> {
                progressBar.setProgress(0);
                pctTv.setText(AGAIN);
            });
        }
    };

    public UploadView(Context context) {
        super(context);
        init(context);
    }

    public UploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_img_information, this, true);
        ButterKnife.bind(this, view);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // The file is decoded only to measure it. If decoding fails, the path is still kept, but
        // the view keeps its old size and no image is loaded.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) return;
        int with = ScreenUtil.getWith();
        // Keeps the aspect ratio at full screen width, with integer division truncating: a
        // 1000x500 image on a 1080 wide screen gives 500*1080/1000 = 540.
        int height = (bitmap.getHeight() * with) / bitmap.getWidth();
        LayoutParams layoutParams = (LayoutParams) imgIv.getLayoutParams();
        layoutParams.width = with;
        layoutParams.height = height;
        imgIv.setLayoutParams(layoutParams);
        // The bitmap is released once measured, because Glide loads the file again for display.
        bitmap.recycle();
        GlideUtil.display(imgIv, imagePath);
    }

    public void setImageUrl(String imageUrl) {
        GlideUtil.display(imgIv, imageUrl);
    }

    public void upload(String catalog, String imagePath) {
        this.catalog = catalog;
        this.imagePath = imagePath;
        // The returned task is kept so cancel can stop it on detach.
        task = OSSUpload.getUpload().request(catalog, imagePath, ossUploadCallbac);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isUpload() {
        // Returns true while no object key has been stored, which is the case before any
        // successful upload.
        return TextUtils.isEmpty(imageUrl);
    }

    private void cancel() {
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    public View getImgDeleteView() {
        return imgDeleteView;
    }

    /**
     * This overloads View.setTag rather than overriding it, and stores the id on the delete view;
     * getTag reads it back from there, and onSuccess sends it with the event.
     */
    public void setTag(int id) {
        imgDeleteView.setTag(id);
    }

    @Override
    public Object getTag() {
        return imgDeleteView.getTag();
    }
}
