/*
 * Composes and publishes a post made of text plus up to nine images, with a chosen visibility. The
 * grid adapter holds FileBean items plus one null entry that acts as the add cell while fewer than
 * nine items exist. Tapping the add cell opens the gallery, tapping an image previews it, and
 * dragging reorders images. On release, images that have a local path but no URL are uploaded one
 * at a time through OSSUpload; each success stores its URL and calls uploadIndex again until none
 * remain, then the URLs are joined with commas and sent with the text through CommunityPresenter.
 * releaseSuccess is the presenter's callback that closes the screen with RESULT_OK.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.AddCommunityAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.FileBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.ImageFactory;
import com.sellario.hunlian.factory.OSSUpload;
import com.sellario.hunlian.ui.dynamic.interfaces.IAddDynamicView;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.utils.FileChooseUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.AddDynamicResp;
import com.sellario.hunlian.widget.dialog.SeeChooseDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 注释：发布动态
 */

public class CreateDynamicActivity extends BaseActivity implements IAddDynamicView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    private AddCommunityAdapter adapter;
    /**
     * Visibility code sent as check_privileges: "0" public, "1" visible to men only, "2" visible
     * to women only. Defaults to public.
     */
    private String mType = "0";
    /**
     * Read once at start; it must be non-null when publishing, because its token is read for each
     * request.
     */
    private UserBean userBean;
    private CommunityPresenter communityPresenter;

    @Override
    protected void initPresenter() {
        communityPresenter = new CommunityPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarMode(true);
        userBean = UserCache.getUser();
        initRecyclerView();

        // Runs the uploader setup on a new background thread rather than the main thread.
        new Thread(() -> OSSUpload.getUpload().init(CreateDynamicActivity.this)).start();
    }

    private void initRecyclerView() {
        //上传图片
        adapter = new AddCommunityAdapter(mActivity);
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.setLongPressDragEnabled(true);
        adapter.setOnItemClickListener(new AddCommunityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A null item is the add cell.
                if (adapter.getItem(position) == null) {
                    int index = 0;
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (adapter.getItem(i) != null) {
                            if (!TextUtils.isEmpty(adapter.getItem(i).getImgUrl())
                                    || !TextUtils.isEmpty(adapter.getItem(i).getImgPath())) {
                                index += 1;
                            }
                        }
                    }
                    // Requests only the free slots: with three images already chosen, 9 - 3 = 6
                    // more may be picked.
                    FileChooseUtil.openGallery(mActivity, 9 - index);
                } else {
                    //放大图片
                    if (TextUtils.isEmpty(adapter.getItem(position).getImgUrl())) {
                        //本地游览
                        List<LocalMedia> medias = new ArrayList<>();
                        // Previews the single local image by its path, as item 0 of a one-item
                        // list.
                        medias.add(new LocalMedia());
                        medias.get(0).setPath(adapter.getItem(position).getImgPath());
                        PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style)
                                .imageEngine(ImageFactory.createImageFactory()).openExternalPreview(0, medias);
                    } else {
                        //默认图片，网络大图 PhotoViewActivity
                        String strs = null;
                        // Builds a comma-joined list of uploaded URLs only. Items that have just a
                        // local path are left out, of the list and of the index passed along.
                        int index = 0;
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (adapter.getItem(i) != null) {
                                if (!TextUtils.isEmpty(adapter.getItem(i).getImgUrl())) {
                                    // Counts uploaded images before the tapped one, so index is
                                    // its place in the URL list. For example, with URLs at 0 and 2
                                    // and a local-only item at 1, tapping position 2 gives index
                                    // 1.
                                    if (i < position) {
                                        index++;
                                    }
                                    if (TextUtils.isEmpty(strs)) {
                                        strs = adapter.getItem(i).getImgUrl();
                                    } else {
                                        strs += "," + adapter.getItem(i).getImgUrl();
                                    }
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("strs", strs);
                        bundle.putInt("index", index);
                        openActivity(PhotoViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void delClick(int position) {
                adapter.removeItem(position);
                // A removal can leave the grid without an add cell, as when nine images filled it,
                // so one null is appended if there is room and none is present.
                if (adapter.getItemCount() < 9 && !adapter.getDatas().contains(null)) {
                    adapter.add(null);
                }
            }
        });
        recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 不同的ViewType不能拖拽换位置。
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // 真实的Position：数据Data在Adapter中的位置。
                int fromPosition = srcHolder.getAdapterPosition() - recyclerView.getHeaderCount();
                int toPosition = targetHolder.getAdapterPosition() - recyclerView.getHeaderCount();

                // The add cell cannot be dragged.
                if (adapter.getItem(fromPosition) == null) return false;

                // Moves the item one step at a time so the items in between shift by one. For
                // example, moving 0 to 2 on [a, b, c] swaps 0 and 1, then 1 and 2, giving [b, c,
                // a].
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

                // Rebinds every cell one second later so each cell is bound again for its new
                // position.
                new Handler().postDelayed(() -> adapter.notifyDataSetChanged(), 1000);

                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
        // Starts with only the add cell, so an item count of 1 later means no image has been
        // chosen.
        adapter.add(null);
    }


    @OnClick({R.id.tv_see, R.id.tv_cancel, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_see:
                new SeeChooseDialog(mActivity, mType -> {
                    // The dialog's code replaces mType; a code other than 0, 1 or 2 is still
                    // stored but leaves the label unchanged.
                    this.mType = mType;
                    if ("0".equals(mType)) {
                        tvSee.setText("公开");
                    } else if ("1".equals(mType)) {
                        tvSee.setText("仅男生可见");
                    } else if ("2".equals(mType)) {
                        tvSee.setText("仅女生可见");
                    }

                }).show();
                break;
            case R.id.tv_release:
                //提交并上传图片
                uploadIndex();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the keyboard on every result, including cancelled ones.
        hideKeyboard();
        // Only successful gallery picks are handled; an empty selection changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result.isEmpty()) return;
            KLog.d(GsonUtil.GsonString(result));
            // Null add cells are removed, and the new images are inserted in order where one was,
            // or at 0 if none was found.
            int index = 0;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) == null) {
                    adapter.removeItem(i);
                    index = i;
                }
            }

            for (LocalMedia localMedia : result) {
                String path = localMedia.getPath();
                // On Android 10 and later, the path from getAndroidQToPath is used in place of
                // getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = localMedia.getAndroidQToPath();
                }
                // index++ keeps the picked order: with the add cell at 2 and picks x, y, x goes to
                // 2 and y to 3. Each item is a FileBean built with the path as its second argument
                // and empty strings for the others.
                adapter.add(new FileBean("", path, ""), index++);
            }

            // A new add cell is appended only while there are fewer than nine items, so a full
            // grid shows none.
            if (adapter.getItemCount() < 9) {
                adapter.add(null);
            }
        }
    }

    //提交或者上传图片
    private void uploadIndex() {
        String s = etContent.getText().toString();
        // Refuses to publish with neither text nor an image; a count of 1 means only the add cell
        // is present.
        if (TextUtils.isEmpty(s) && adapter.getItemCount() == 1) {
            ToastUtil.showToast("请完善动态信息");
            return;
        }
        // Uploads at most one image per call. The first item with a local path and no URL is sent,
        // and its success callback calls this method again, so images go up in grid order until
        // none is pending.
        if (adapter.getItemCount() != 1) {
            boolean isUploadIndex = false;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) != null) {
                    if (TextUtils.isEmpty(adapter.getItem(i).getImgUrl())
                            && !TextUtils.isEmpty(adapter.getItem(i).getImgPath())) {
                        upload(adapter.getItem(i).getImgPath(), i);
                        isUploadIndex = true;
                        break;
                    }
                }
            }

            // Reached once every image in the grid has a URL.
            if (!isUploadIndex) {
                //代表图片已全部上传
                String strs = null;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) != null) {
                        if (!TextUtils.isEmpty(adapter.getItem(i).getImgUrl())) {
                            if (TextUtils.isEmpty(strs)) {
                                strs = adapter.getItem(i).getImgUrl();
                            } else {
                                strs += "," + adapter.getItem(i).getImgUrl();
                            }
                        }
                    }
                }

                // The request is sent only if at least one URL was collected.
                if (!TextUtils.isEmpty(strs)) {
                    AddDynamicResp addDynamicResp = new AddDynamicResp(userBean.getToken());
                    addDynamicResp.setCheck_privileges(mType);
                    addDynamicResp.setContent(s);
                    addDynamicResp.setImages(strs);
                    communityPresenter.addDynamic(CreateDynamicActivity.this, addDynamicResp);
                }
            }
        } else {
            // Text-only post: no images value is set.
            AddDynamicResp addDynamicResp = new AddDynamicResp(userBean.getToken());
            addDynamicResp.setCheck_privileges(mType);
            addDynamicResp.setContent(s);
            communityPresenter.addDynamic(CreateDynamicActivity.this, addDynamicResp);
        }
    }

    private void upload(String ImgPath, int index) {
        // The loading indicator is shown for each upload. On failure it is dismissed and the chain
        // stops; URLs already stored stay on their items, so the next release uploads only what is
        // still missing.
        showLoading();
        OSSUpload.getUpload().request("Dynamic", ImgPath, new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {
                KLog.e("---->Oss：", percent + "%");
            }

            @Override
            public void onSuccess(String url) {
                KLog.e("---->Oss：", "https://uploads.example/" + url);
                // Stores the returned URL on the item at the grid position captured when this
                // upload began, which marks it done, then resumes the chain with the next pending
                // image.
                adapter.getItem(index).setImgUrl(url);
                uploadIndex();
            }

            @Override
            public void onFailure() {
                KLog.e("---->Oss：", "failed");
                // Dismissing the loader and showing the toast are posted to the main thread.
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtil.showToast("图片上传失败");
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_community;
    }

    @Override
    public void releaseSuccess() {
        // Called by the presenter once publishing succeeds; RESULT_OK tells the opening screen
        // that a post was added.
        ToastUtil.showToast("发布成功");
        setResult(RESULT_OK);
        finish();
    }
}
