/*
 * Shows and edits the user's photo album and avatar. initView loads the cached user, asks
 * MinePresenter for the album, and getSuccess fills a three-column grid with up to six FileBean
 * items, followed by a null entry that serves as the add slot while fewer than six are present.
 * Tapping the add slot, a picked but unsaved image, or the avatar opens the shared
 * PhotoChooseDialog, and the dialog's type string later tells onActivityResult how to apply the
 * picked images. The save button runs uploadIndex, which uploads pending local images one at a
 * time, sends the comma-joined URLs, and then uploads and commits a newly chosen avatar.
 * uploadSuccess and editSuccess finish that chain.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.AddGalleryAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.FileBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.OSSUpload;
import com.sellario.hunlian.ui.dynamic.activity.PhotoViewActivity;
import com.sellario.hunlian.ui.mine.interfaces.IGalleryView;
import com.sellario.hunlian.ui.mine.interfaces.IUserEditView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.UserInfoResp;
import com.sellario.hunlian.widget.HeadZoomScrollView;
import com.sellario.hunlian.widget.RoundRectImageView;
import com.sellario.hunlian.widget.dialog.PhotoChooseDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the view for both the album calls and the profile edit calls of MinePresenter; most
 * profile callbacks are left empty here.
 */
public class GalleryActivity extends BaseActivity implements IGalleryView, IUserEditView {

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.iv_headport)
    RoundRectImageView ivHeadport;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    HeadZoomScrollView scrollView;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    private MinePresenter minePresenter;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cached user must be present, because its token is sent with every presenter call in
        // this screen and its avatar key builds both header images.
        userBean = UserCache.getUser();
        minePresenter.gallery(this, userBean.getToken());
        GlideUtil.display(getContext(), ivThumb, "https://media.example/" + userBean.getAvatar() + "?x-oss-process=style/gaosi");
        GlideUtil.display(getContext(), ivHeadport, "https://media.example/" + userBean.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
        initRecyclerView();
        // Prepares the OSS uploader on a background thread so the main thread is not held up.
        new Thread(() -> OSSUpload.getUpload().init(GalleryActivity.this)).start();
    }


    /**
     * Created lazily and shared by the avatar and the grid; onActivityResult reads its type and
     * index back to decide where the picked images go.
     */
    private PhotoChooseDialog photoChooseDialog;
    private UserBean userBean;

    private void initRecyclerView() {
        adapter = new AddGalleryAdapter(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.setLongPressDragEnabled(true);
        adapter.setOnItemClickListener(new AddGalleryAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                if (null == photoChooseDialog) {
                    photoChooseDialog = new PhotoChooseDialog(mActivity);
                }

                if (adapter.getItem(pos) == null) {//添加按钮
                    // Counts filled slots so the picker cannot push the album past six, e.g. four
                    // images plus the add slot give picCount 4 and a maximum of 2.
                    int picCount = 0;
                    for (int j = 0; j < adapter.getItemCount(); j++) {
                        if (adapter.getItem(j) != null && (!TextUtils.isEmpty(adapter.getItem(j).getImgUrl()) || !TextUtils.isEmpty(adapter.getItem(j).getImgPath()))) {
                            picCount++;
                        }
                    }
                    photoChooseDialog.setType("GALLERY_PHOTO");
                    photoChooseDialog.setMaxPhoto(6 - picCount);
                    photoChooseDialog.setIndex(0);
                    photoChooseDialog.show();

                } else {
                    // An item with no URL is a local pick that has not been uploaded yet, so
                    // tapping it replaces that same slot with one new pick.
                    if (TextUtils.isEmpty(adapter.getItem(pos).getImgUrl())) {
                        photoChooseDialog.setType("GALLERY_PHOTO_SINGLE");
                        photoChooseDialog.setIndex(pos);
                        photoChooseDialog.setMaxPhoto(1);
                        photoChooseDialog.show();
                    } else {
                        // Joins only the uploaded URLs and counts how many come before the tapped
                        // one, e.g. items [url, local, url, url, add] with pos 3 give three URLs
                        // and index 2, which is the tapped image.
                        String str = null;
                        int index = 0;
                        for (int j = 0; j < adapter.getItemCount(); j++) {
                            if (adapter.getItem(j) != null && !TextUtils.isEmpty(adapter.getItem(j).getImgUrl())) {
                                if (j < pos) {
                                    index++;
                                }
                                if (TextUtils.isEmpty(str)) {
                                    str = adapter.getItem(j).getImgUrl();
                                } else {
                                    str = str + "," + adapter.getItem(j).getImgUrl();
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("strs", str);
                        bundle.putInt("index", index);
                        openActivity(PhotoViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void delClick(int pos) {
                // After removal the add slot is appended only when no null entry remains and there
                // is room; here count tallies real items and picCount tallies null entries, e.g.
                // deleting one of six full slots leaves five items, no null, so one is added and
                // the text shows 5/6.
                adapter.removeItem(pos);

                int picCount = 0;
                int count = 0;
                for (int j = 0; j < adapter.getItemCount(); j++) {
                    if (adapter.getItem(j) != null) {
                        count++;
                    } else {
                        picCount++;
                    }
                }
                if (picCount == 0) {
                    if (adapter.getItemCount() < 6) {
                        adapter.add(null);
                    }
                }
                tvRemind.setText("点击可以放大看图，拖拽可以更改顺序（" + count + "/6）");
            }
        });
        recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Moves are allowed only between holders of the same view type.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // Header views are subtracted so the positions index the adapter's data list.
                int fromPosition = srcHolder.getAdapterPosition() - recyclerView.getHeaderCount();
                int toPosition = targetHolder.getAdapterPosition() - recyclerView.getHeaderCount();

                // The null add slot cannot be dragged.
                if (adapter.getItem(fromPosition) == null) {
                    return false;
                }

                // Adjacent swaps shift every item in between by one and keep their order, e.g.
                // moving 0 to 2 turns [A,B,C] into [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getDatas(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getDatas(), i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);

                // A full rebind one second later refreshes all cells after the move animation.
                new Handler().postDelayed(() -> adapter.notifyDataSetChanged(), 1000);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });
    }

    @OnClick({R.id.iv_headport, R.id.tv_right_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headport:
                if (null == photoChooseDialog) {
                    photoChooseDialog = new PhotoChooseDialog(mActivity);
                }
                // Only the type is set here; index and maximum keep whatever an earlier grid tap
                // left.
                photoChooseDialog.setType("HEADPORT_PHOTO");
                photoChooseDialog.show();
                break;
            case R.id.tv_right_bar:
                uploadIndex();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideKeyboard();
        // 图片、视频、音频选择结果回调
        List<LocalMedia> selectList = new ArrayList<>();
        // Any result other than RESULT_OK returns at once, and only request code 188 yields a
        // selection; other codes leave the list empty and also return.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    break;
            }
        } else {
            return;
        }
        if (selectList.isEmpty()) {
            return;
        }
        KLog.d(GsonUtil.GsonString(selectList));

        // Relies on photoChooseDialog having been created by the tap that opened the picker.
        if ("HEADPORT_PHOTO".equals(photoChooseDialog.getType())) {
            // The cropped path is stored as a view tag; a non-null tag marks an avatar waiting to
            // be uploaded, until editSuccess clears it.
            ivHeadport.setTag(R.id.IMAGE_TAG, selectList.get(0).getCutPath());
            GlideUtil.display(mActivity, ivHeadport, selectList.get(0).getCutPath(), 500, 500);

        } else if ("GALLERY_PHOTO_SINGLE".equals(photoChooseDialog.getType())) {

            String path = "";
            try {
                // From Android Q the path comes from getAndroidQToPath, otherwise from getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = selectList.get(0).getAndroidQToPath();
                } else {
                    path = selectList.get(0).getPath();
                }
                // Overwrites the slot that was tapped, taken from the dialog's index.
                adapter.set(new FileBean("", path, ""), photoChooseDialog.getIndex());

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Removes the add slot, remembers its position, inserts the picks starting there, and
            // appends a new add slot if under six, e.g. three images plus the slot and two picks
            // give five images and one slot, shown as 5/6.
            int position = 0;

            int hasNullPos = 0;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) == null) {
                    hasNullPos = i;
                    adapter.removeItem(i);
                    position = hasNullPos;
                }
            }

            for (LocalMedia l : selectList) {
                String path = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = l.getAndroidQToPath();
                } else {
                    path = l.getPath();
                }
                adapter.add(new FileBean("", path, ""), position++);
            }
            if (adapter.getItemCount() < 6) {
                adapter.add(null);
            }
            int picCount = 0;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) != null) {
                    picCount++;
                }
            }
            tvRemind.setText("点击可以放大看图，拖拽可以更改顺序（" + picCount + "/6）");
        }
    }

    private AddGalleryAdapter adapter;

    /**
     * 更新相册、头像
     */
    private void uploadIndex() {
        // With a single item nothing is uploaded and an empty album string is sent.
        if (adapter.getItemCount() == 1) {
            minePresenter.addGallery(GalleryActivity.this, userBean.getToken(), "");
            return;
        }

        boolean isUploading = false;

        // Uploads only the first item that has a local path but no URL and stops; upload's
        // onSuccess sets the URL and calls back into this method, so images go up one by one until
        // none are pending.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null && TextUtils.isEmpty(adapter.getItem(i).getImgUrl())
                    && !TextUtils.isEmpty(adapter.getItem(i).getImgPath())) {
                upload(adapter.getItem(i).getImgPath(), i);
                isUploading = true;
                break;
            }
        }
        if (!isUploading) {
            String str = null;
            for (int j = 0; j < adapter.getItemCount(); j++) {
                if (adapter.getItem(j) != null && !TextUtils.isEmpty(adapter.getItem(j).getImgUrl())) {
                    if (TextUtils.isEmpty(str)) {
                        str = adapter.getItem(j).getImgUrl();
                    } else {
                        str = str + "," + adapter.getItem(j).getImgUrl();
                    }
                }
            }
            // With no URLs the album call is skipped and a pending avatar is uploaded directly;
            // otherwise the avatar waits for uploadSuccess.
            if (!TextUtils.isEmpty(str)) {
                minePresenter.addGallery(GalleryActivity.this, userBean.getToken(), str);

            } else {
                if (ivHeadport.getTag(R.id.IMAGE_TAG)!= null) {
                    uploadAvatar();
                }
            }
        }
    }

    /**
     * The index is the adapter position at call time, and the returned key is written into that
     * item. On failure loading is dismissed and the remaining images stay without a URL until the
     * next save.
     */
    private void upload(String url, int index) {
        showLoading();
        OSSUpload.getUpload().request("Albums", url, new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                KLog.e("---->Oss：", progress + "%");
            }

            @Override
            public void onSuccess(String url) {
                KLog.e("---->Oss：", "https://media.example/" + url);
                adapter.getItem(index).setImgUrl(url);
                uploadIndex();
            }

            @Override
            public void onFailure() {
                KLog.e("---->Oss：", "failed");
                dismissLoading();
            }
        });
    }

    /**
     * Requires the avatar tag to be set; the uploaded key is then committed through commitAvatar.
     */
    private void uploadAvatar() {
        showLoading();
        OSSUpload.getUpload().request("Avatar",  ivHeadport.getTag(R.id.IMAGE_TAG).toString(), new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                KLog.e("---->Oss：", progress + "%");
            }

            @Override
            public void onSuccess(String url) {
                KLog.e("---->Oss：", "http://media.example/" + url);
                commitAvatar(url);
            }

            @Override
            public void onFailure() {
                KLog.e("---->Oss：", "failed");
                ToastUtil.showToast("上传失败，请检查网络");
                dismissLoading();
            }
        });
    }

    /**
     * Sends the token and the new avatar key, with every other profile field null.
     */
    private void commitAvatar(String avatar) {
        minePresenter.edit(GalleryActivity.this, new UserInfoResp(userBean.getToken(), avatar, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null));
    }

    /**
     * Splits the saved comma list into the cached album; an empty string caches an empty list.
     * Either way a pending avatar is uploaded next, or the save ends here.
     */
    @Override
    public void uploadSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            List<String> list = new ArrayList<>();
            String[] strs = s.split(",");
            for (int i = 0; i < strs.length; i++) {
                list.add(strs[i]);
            }
            userBean.setAlbums(list);
            UserCache.putUserInfo(userBean);

            if (ivHeadport.getTag(R.id.IMAGE_TAG) != null) {
                uploadAvatar();
            } else {
                dismissLoading();
                ToastUtil.showToast("保存成功");
            }
        } else {
            userBean.setAlbums(new ArrayList<>());
            UserCache.putUserInfo(userBean);

            if (ivHeadport.getTag(R.id.IMAGE_TAG) != null) {
                uploadAvatar();
            } else {
                dismissLoading();
                ToastUtil.showToast("保存成功");
            }
        }
    }

    @Override
    public void getSuccess(List<String> list) {
        // Server entries carry only a URL, in the third FileBean argument; a null add slot follows
        // when the album has fewer than six.
        List<FileBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            beans.add(new FileBean("", "", list.get(i)));
        }
        if (list.size() < 6) {
            beans.add(null);
        }
        adapter.updateData(beans);
        int picCount = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null) {
                picCount++;
            }
        }

        tvRemind.setText("点击可以放大看图，拖拽可以更改顺序（" + picCount + "/6）");
    }

    @Override
    public void editSuccess(String avatar) {
        // Clearing the tag stops the next save from uploading the same avatar again.
        ivHeadport.setTag(R.id.IMAGE_TAG, null);

        userBean.setAvatar(avatar);
        UserCache.putUserInfo(userBean);
        // Only the blurred background is reloaded from the new key.
        GlideUtil.display(getContext(), ivThumb, "https://media.example/" + userBean.getAvatar() + "?x-oss-process=style/gaosi");

        dismissLoading();
        ToastUtil.showToast("保存成功");
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {

    }

    @Override
    public void getSomeUserInfoSuccess(UserBean userBean) {

    }

    @Override
    public void editFailed() {
        // The avatar tag is kept, so saving again retries the avatar upload.
        dismissLoading();
        ToastUtil.showToast("保存失败，请检查网络");
    }

    @Override
    public void getUserInfoFailed() {

    }

    @Override
    public void getResultSuccess(double score) {

    }

    @Override
    public void authFailed(String msg) {

    }

    @Override
    public void editNameSuccess() {

    }

    @Override
    public void editStateSuccess(String nickname) {

    }

    @Override
    public void getBizTokenSuccess(String bizToken) {

    }
}
