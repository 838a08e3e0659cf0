/*
 * Collects up to three work-proof images and submits them for "work_status" verification. The
 * adapter list holds picked FileBeans plus at most one null placeholder that opens the gallery.
 * curIndex records whether a pick adds images or replaces one. On next, uploadIndex uploads the
 * first image that has a local path but no URL, and each success stores the URL and calls
 * uploadIndex again, so images go up one at a time. Once none are pending, the comma-joined URLs
 * go to the presenter. commitSuccess re-reads the state, which getStateSuccess shows as either the
 * form or a status text.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sellario.hunlian.adapter.AddEducationAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.FileBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.OSSUpload;
import com.sellario.hunlian.ui.dynamic.activity.PhotoViewActivity;
import com.sellario.hunlian.ui.mine.interfaces.IAuthStateView;
import com.sellario.hunlian.ui.mine.interfaces.IAuthView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.FileChooseUtil;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.EnableTextView;

import java.util.List;

public class AuthJobActivity extends BaseActivity implements IAuthView, IAuthStateView {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;

    private AddEducationAdapter adapter;

    private MinePresenter minePresenter;
    private UserBean userBean;
    /**
     * Three sample image references. Entries 0 to 2 fill the three example image views. The whole
     * string plus an index is passed to PhotoViewActivity.
     */
    private String strs = "drawable://2131231269,drawable://2131231270,drawable://2131231271";
    // -1 表示新增图片，否则为被替换图片的位置
    private int curIndex = 0;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("工作认证");
        tvRightBar.setText("跳过");
        userBean = UserCache.getUser();

        minePresenter.authState(this, userBean.getToken(), "work_status");

        initRecyclerView();

        // OSS upload setup runs off the main thread, so opening the screen does not block on it.
        new Thread(() -> OSSUpload.getUpload().init(this)).start();

        GlideUtil.display_withDur(ivPic1, strs.split(",")[0], 0);
        GlideUtil.display_withDur(ivPic2, strs.split(",")[1], 0);
        GlideUtil.display_withDur(ivPic3, strs.split(",")[2], 0);

    }

    private void initRecyclerView() {
        adapter = new AddEducationAdapter(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);
        // A null item is the "add" placeholder, so the grid starts with just that one slot.
        adapter.add(null);
        adapter.setOnItemClickListener(new AddEducationAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (adapter.getItem(position) == null) {
                    //open pic
                    curIndex = -1;
                    // A tap on the placeholder adds images, up to 4 minus the current count.
                    // Example: with only the placeholder (count 1) the limit is 3; with two images
                    // and the placeholder (count 3) it is 1.
                    FileChooseUtil.openGallery(mActivity, 4 - adapter.getItemCount());
                } else {
                    // A tap on an existing image replaces it, so only one pick is allowed.
                    curIndex = position;
                    FileChooseUtil.openGallery(mActivity, 1);
                }
            }

            @Override
            public void delClick(int position) {
                adapter.removeItem(position);
                // After a delete, placeholders are counted. If there are none and fewer than 3
                // items remain, one is appended. Example: three images, delete one, and two images
                // get a placeholder back.
                int index = 0;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) == null) {
                        index++;
                    }
                }
                if (index == 0 && adapter.getItemCount() < 3) {
                    adapter.add(null);
                }
            }
        });
    }

    private void uploadIndex() {
        // The first pass uploads only the first pending image and stops. Its success callback
        // re-enters this method for the next one.
        boolean isNext = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null && TextUtils.isEmpty(adapter.getItem(i).getImgUrl())
                    && !TextUtils.isEmpty(adapter.getItem(i).getImgPath())) {
                isNext = true;
                upload(adapter.getItem(i).getImgPath(), i);
                break;
            }
        }
        if (!isNext) {
            // The second pass runs only when nothing is pending. It joins the uploaded URLs with
            // commas, for example "a,b". With no URLs it asks for images instead of submitting.
            String ids = null;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) != null && !TextUtils.isEmpty(adapter.getItem(i).getImgUrl())) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = adapter.getItem(i).getImgUrl();
                    } else {
                        ids += "," + adapter.getItem(i).getImgUrl();
                    }
                }
            }
            if (!TextUtils.isEmpty(ids)) {
                minePresenter.authEduJobHouse(this, userBean.getToken(), ids, "work_status");
            } else {
                ToastUtil.showToast("请提供认证图片");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_job;
    }

    @OnClick({R.id.tv_right_bar, R.id.tv_next,
            R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_right_bar:
                openActivity(AuthHouseActivity.class);
                break;
            case R.id.iv_pic1:
                bundle = new Bundle();
                bundle.putString("strs", strs);
                bundle.putInt("index", 0);
                openActivity(PhotoViewActivity.class, bundle);
                break;
            case R.id.iv_pic2:
                bundle = new Bundle();
                bundle.putString("strs", strs);
                bundle.putInt("index", 1);
                openActivity(PhotoViewActivity.class, bundle);
                break;
            case R.id.iv_pic3:
                bundle = new Bundle();
                bundle.putString("strs", strs);
                bundle.putInt("index", 2);
                openActivity(PhotoViewActivity.class, bundle);
                break;
            case R.id.tv_next:
                uploadIndex();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.isEmpty()) {
                        return;
                    }
                    KLog.d(GsonUtil.GsonString(localMedias));
                    // The placeholder is removed, and its position is kept as the insertion point
                    // for added images. If there is no placeholder, index stays 0.
                    int index = 0;
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (adapter.getItem(i) == null) {
                            adapter.removeItem(i);
                            index = i;
                        }
                    }
                    // In replace mode each returned media is set at curIndex. The gallery limit of
                    // 1 means that is a single image.
                    if (curIndex >= 0) {
                        for (LocalMedia media : localMedias) {
                            String path;
                            // From Android Q the copied path from getAndroidQToPath is used;
                            // earlier versions use getPath.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                path = media.getAndroidQToPath();
                            } else {
                                path = media.getPath();
                            }
                            adapter.set(new FileBean("", path, ""), curIndex);
                        }
                    } else {
                        for (LocalMedia media : localMedias) {
                            String path;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                path = media.getAndroidQToPath();
                            } else {
                                path = media.getPath();
                            }
                            // Adds are inserted where the placeholder was. Example: [img, null]
                            // plus two picks removes the null at 1, inserts at 1 and 2 to give
                            // [img, a, b], and count 3 adds no placeholder.
                            adapter.add(new FileBean("", path, ""), index++);
                        }
                    }
                    if (adapter.getItemCount() < 3) {
                        adapter.add(null);
                    }
                    // With at most one placeholder, more than one item means at least one picked
                    // image, so the next button is enabled.
                    if (adapter.getItemCount() > 1) {
                        tvNext.setChecked(true);
                    }
                    break;
            }
        }
    }

    private void upload(String path, int index) {
        showLoading();
        // onSuccess stores the returned path as the item's URL and continues the chain. onFailure
        // closes the loading and says so, and the remaining images wait for the next tap.
        OSSUpload.getUpload().request("Auth/Work", path, new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                KLog.e("---->Oss：", progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                KLog.e("---->Oss：", "https://oss-bucket.example/" + path);
                // index is the position captured in uploadIndex. The returned object path is
                // stored as the item's URL, which takes it out of the pending set before the next
                // pass.
                adapter.getItem(index).setImgUrl(path);
                uploadIndex();
            }

            @Override
            public void onFailure() {
                KLog.e("---->Oss：", "failed");
                // The failure UI is posted to the main thread.
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtil.showToast("上传失败，请检查网络");
                });
            }
        });
    }

    @Override
    public void commitSuccess() {
        // Re-reading the state switches the screen to the submitted status after a successful
        // commit.
        minePresenter.authState(this, userBean.getToken(), "work_status");
    }

    @Override
    public void getStateSuccess(int state) {
        // 0 审核中，1 认证通过，其他显示认证表单
        if (state == 0) {
            tvState.setText("认证资料已提交，请等待审核...");
            tvState.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
            tvRightBar.setText("下一步");
        } else if (state == 1) {
            tvState.setText("工作认证审核已通过");
            tvState.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
            tvRightBar.setText("下一步");
        } else {
            tvState.setVisibility(View.GONE);
            llRoot.setVisibility(View.VISIBLE);
            tvRightBar.setText("跳过");
        }
    }
}
