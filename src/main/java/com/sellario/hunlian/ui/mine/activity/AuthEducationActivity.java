/*
 * Drives a verification screen whose content depends on the server's review state. initView asks
 * for the state under statusKey, builds a three-column image grid ending in a null add slot, and
 * initialises OSS uploads on a background thread. Picking and deleting images edit the adapter
 * list. The next button starts uploadIndex(), which works with upload() to walk the list, and a
 * successful submit re-reads the state through commitSuccess(). getStateSuccess() then shows
 * either a status message or the form, while the right bar always calls skip().
 */
package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.sellario.hunlian.ui.mine.interfaces.IAuthStateView;
import com.sellario.hunlian.ui.mine.interfaces.IAuthView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.FileChooseUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.EnableTextView;

import java.util.List;

/**
 * 学历认证, built like AuthJobActivity: up to 3 images are uploaded to OSS one at a time, then
 * their paths are submitted comma-joined with "education_status". AuthHouseActivity is the same
 * screen with its own name, hint, status key and upload folder.
 */
public class AuthEducationActivity extends BaseActivity implements IAuthView, IAuthStateView {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    EnableTextView tvNext;

    /**
     * Holds a FileBean for each picked image plus at most one null entry that serves as the add
     * slot.
     */
    private AddEducationAdapter adapter;

    private MinePresenter minePresenter;
    private UserBean userBean;
    /**
     * name is the title and the prefix of the approved message, and remind is the hint. statusKey
     * goes with both the state query and the submit, and catalog is the OSS folder for each
     * upload.
     */
    protected String name = "学历认证";
    protected String remind = "请上传学历证书或学信网截图";
    protected String statusKey = "education_status";
    protected String catalog = "Auth/Education";

    // -1 表示新增图片，否则为被替换图片的位置
    private int curIndex = 0;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(name);
        tvRightBar.setText("跳过");
        tvRemind.setText(remind);
        userBean = UserCache.getUser();

        // The state is requested first so the form can give way to a status message if material
        // was already submitted.
        minePresenter.authState(this, userBean.getToken(), statusKey);

        initRecyclerView();

        new Thread(() -> OSSUpload.getUpload().init(this)).start();
    }

    private void initRecyclerView() {
        adapter = new AddEducationAdapter(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);
        adapter.add(null);
        adapter.setOnItemClickListener(new AddEducationAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (adapter.getItem(position) == null) {
                    curIndex = -1;
                    // getItemCount() includes the add slot, so this allows picks up to 3 images in
                    // total. With only the slot, 4 - 1 = 3; with two images and the slot, 4 - 3 =
                    // 1.
                    FileChooseUtil.openGallery(mActivity, 4 - adapter.getItemCount());
                } else {
                    curIndex = position;
                    FileChooseUtil.openGallery(mActivity, 1);
                }
            }

            @Override
            public void delClick(int position) {
                adapter.removeItem(position);
                // Counts the null entries left after the removal. The add slot returns only if
                // none remains and there is room, e.g. deleting one of 3 images leaves 2 items and
                // no slot, so one is added.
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

    /**
     * Uploads the next image that has a local path but no URL; once all are up, submits them.
     */
    private void uploadIndex() {
        // Uploads only the first entry with a local path and no URL. Its onSuccess sets the URL
        // and calls back here, so the walk resumes with the next pending entry.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null && TextUtils.isEmpty(adapter.getItem(i).getImgUrl())
                    && !TextUtils.isEmpty(adapter.getItem(i).getImgPath())) {
                upload(adapter.getItem(i).getImgPath(), i);
                return;
            }
        }
        String ids = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null && !TextUtils.isEmpty(adapter.getItem(i).getImgUrl())) {
                // URLs are joined in list order, e.g. "a" then "b" gives "a,b".
                ids = TextUtils.isEmpty(ids) ? adapter.getItem(i).getImgUrl() : ids + "," + adapter.getItem(i).getImgUrl();
            }
        }
        // Reached only when no upload is pending. If no entry has a URL, the user is asked for
        // images instead.
        if (!TextUtils.isEmpty(ids)) {
            minePresenter.authEduJobHouse(this, userBean.getToken(), ids, statusKey);
        } else {
            ToastUtil.showToast("请提供认证图片");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_material;
    }

    @OnClick({R.id.tv_right_bar, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_bar:
                skip();
                break;
            case R.id.tv_next:
                uploadIndex();
                break;
        }
    }

    /** The right bar's "skip" or "next": on to the job verification. */
    protected void skip() {
        openActivity(AuthJobActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that return RESULT_OK with request code 188 are handled; any other result
        // leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias.isEmpty()) {
                return;
            }
            int index = 0;
            // The add slot is removed and its position kept in index, so new images go where the
            // slot was.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) == null) {
                    adapter.removeItem(i);
                    index = i;
                }
            }
            for (LocalMedia media : localMedias) {
                String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getAndroidQToPath() : media.getPath();
                // When replacing, each picked item is written to position curIndex; the gallery
                // was opened for a single item in that case.
                if (curIndex >= 0) {
                    adapter.set(new FileBean("", path, ""), curIndex);
                } else {
                    // index++ keeps the picked order, e.g. with the slot at 1, two picks land at 1
                    // and 2.
                    adapter.add(new FileBean("", path, ""), index++);
                }
            }
            if (adapter.getItemCount() < 3) {
                adapter.add(null);
            }
            // Since there is at most one null entry, more than one entry means at least one image
            // is present.
            if (adapter.getItemCount() > 1) {
                tvNext.setChecked(true);
            }
        }
    }

    private void upload(String path, int index) {
        showLoading();
        OSSUpload.getUpload().request(catalog, path, new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                KLog.e("---->Oss：", progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                // index was captured when the upload started, so the URL lands on that entry.
                adapter.getItem(index).setImgUrl(path);
                uploadIndex();
            }

            @Override
            public void onFailure() {
                // A failure stops the chain. Entries already uploaded keep their URLs, so tapping
                // next again resumes at the first entry still without one.
                dismissLoading();
                ToastUtil.showToast("上传失败，请检查网络");
            }
        });
    }

    @Override
    public void commitSuccess() {
        // Re-reading the state lets getStateSuccess() swap the form for the pending message.
        minePresenter.authState(this, userBean.getToken(), statusKey);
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
            tvState.setText(name + "审核已通过");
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
