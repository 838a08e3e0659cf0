/*
 * Every tap dismisses first. A camera or album tap then opens the matching picker through
 * FileChooseUtil on the hosting activity. type chooses between a single cropped avatar path and a
 * multi-picture path limited by maxPhoto. index is never read here and is only stored for the
 * caller. Because the result arrives later in the activity, the caller sets type, index and
 * maxPhoto before showing.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;
import com.sellario.hunlian.utils.FileChooseUtil;

/**
 * Bottom sheet offering camera or album. The picker's result goes to the activity's
 * onActivityResult (PictureConfig.CHOOSE_REQUEST); the caller reads getType and getIndex there.
 * An avatar ("HEADPORT_PHOTO") is one picture cropped square, the others take up to maxPhoto.
 */
public class PhotoChooseDialog extends BaseDialog {

    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private String type;
    /**
     * Defaults to 1, so without setMaxPhoto the non-avatar paths allow a single picture.
     */
    private int maxPhoto = 1;
    /**
     * Stored only so the caller can read it back when the picker result arrives.
     */
    private int index;

    public PhotoChooseDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_photo_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.DialogAnimBottom);
    }

    @OnClick({R.id.tv_camera, R.id.tv_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Cancel has no case below, so it only reaches this dismiss.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_camera:
                // Putting the constant first means a null type does not throw; it falls to the
                // multi-picture branch.
                if ("HEADPORT_PHOTO".equals(type)) {
                    FileChooseUtil.openCameraWithCircleCrop(mActivity, null);
                } else {
                    FileChooseUtil.openCamera(mActivity, maxPhoto);
                }
                break;
            case R.id.tv_album:
                if ("HEADPORT_PHOTO".equals(type)) {
                    // Same split as the camera case: avatar takes the crop path, anything else the
                    // multi-picture path.
                    FileChooseUtil.openGalleryWithCircleCrop(mActivity);
                } else {
                    FileChooseUtil.openGallery(mActivity, maxPhoto);
                }
                break;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMaxPhoto(int maxPhoto) {
        this.maxPhoto = maxPhoto;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
