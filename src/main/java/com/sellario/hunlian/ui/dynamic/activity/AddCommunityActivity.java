/*
 * Lets the user write a new post for a community or edit an existing one, then publishes it. The
 * title is typed in place. The body text and the topics come back from TextActivity and
 * TagActivity through onActivityResult and are kept in content and tags. Pictures live in the
 * adapter's list, which ends in a null entry that acts as the add cell while fewer than 9 entries
 * are held. Publishing runs release, which uploads one picture lacking a URL per round through
 * upload and, once every picture has one, hands the post to the presenter, whose callbacks fill
 * the screen or finish it.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.AddCommunityAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CommunityBean;
import com.sellario.hunlian.bean.FileBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.OSSUpload;
import com.sellario.hunlian.ui.dynamic.interfaces.IAddCommuntyView;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.utils.FileChooseUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.PostAddResp;
import com.sellario.hunlian.vo.PostEditResp;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖 / 编辑帖子: a title, the text (TextActivity), topics (TagActivity) and up to 9 pictures. The
 * "typeId" extra names the community posted to; the "id" extra opens one's own post for editing.
 */
public class AddCommunityActivity extends BaseActivity implements IAddCommuntyView {
    /**
     * Request codes that tell the text editor's and topic editor's results apart in
     * onActivityResult; the gallery result uses PictureConfig.CHOOSE_REQUEST instead.
     */
    private static final int REQUEST_TEXT = 11;
    private static final int REQUEST_TAG = 12;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    private CommunityPresenter communityPresenter;
    private AddCommunityAdapter adapter;
    private UserBean userBean;
    /**
     * Community id from the "typeId" extra, sent unchanged with both new and edited posts.
     */
    private String typeId;
    /**
     * Post id from the "id" extra; empty means a new post, otherwise the post is loaded and
     * publishing sends an edit of it.
     */
    private String id;
    /**
     * Body text and comma-joined topics are held here rather than read from the views, because
     * they are handed back to the editor screens and into the request.
     */
    private String content;
    private String tags;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_community;
    }

    @Override
    protected void initPresenter() {
        communityPresenter = new CommunityPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userBean = UserCache.getUser();
        typeId = getIntent().getStringExtra("typeId");
        id = getIntent().getStringExtra("id");
        tvTitle.setText(TextUtils.isEmpty(id) ? "发帖" : "编辑帖子");
        tvRightBar.setText("发布");

        adapter = new AddCommunityAdapter(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddCommunityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Only the null add cell opens the gallery, and the pick is limited to the free
                // slots: with 4 pictures held, up to 5 more may be chosen.
                if (adapter.getItem(position) == null) {
                    FileChooseUtil.openGallery(mActivity, 9 - pictureCount());
                }
            }

            @Override
            public void delClick(int position) {
                // After a removal from a full grid of 9 pictures, 8 remain and the add cell comes
                // back; the indexOf check keeps a second null out when one is already there.
                adapter.removeItem(position);
                if (adapter.getItemCount() < 9 && adapter.getDatas().indexOf(null) < 0) {
                    adapter.add(null);
                }
            }
        });
        // The grid starts with just the add cell.
        adapter.add(null);

        // The upload client is set up on a separate thread while the screen is built.
        new Thread(() -> OSSUpload.getUpload().init(AddCommunityActivity.this)).start();
        // Editing loads the existing post; getPostSuccess then replaces the fields and the picture
        // list.
        if (!TextUtils.isEmpty(id)) {
            communityPresenter.getPostDetail(this, userBean.getToken(), id);
        }
    }

    /**
     * Counts the real pictures and leaves out the null add cell.
     */
    private int pictureCount() {
        int count = 0;
        for (FileBean bean : adapter.getDatas()) {
            if (bean != null) {
                count++;
            }
        }
        return count;
    }

    @OnClick({R.id.tv_right_bar, R.id.tv_content, R.id.tv_tag})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_content:
                bundle.putString("text", content);
                openActivityForResult(TextActivity.class, REQUEST_TEXT, bundle);
                break;
            case R.id.tv_tag:
                bundle.putString("tags", tags);
                openActivityForResult(TagActivity.class, REQUEST_TAG, bundle);
                break;
            case R.id.tv_right_bar:
                hideKeyboard();
                release();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a result without data leaves the current values unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TEXT) {
            content = data.getStringExtra("text");
            tvContent.setText(content);
        } else if (requestCode == REQUEST_TAG) {
            tags = data.getStringExtra("tag");
            tvTag.setText(tags);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // The add cell is taken out first so new pictures land before it; it is appended again
            // if fewer than 9 entries remain.
            adapter.getDatas().remove(null);
            for (LocalMedia localMedia : result) {
                // On Android Q and later the copied path is preferred, with a fallback to the
                // plain path when it is empty.
                String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? localMedia.getAndroidQToPath() : localMedia.getPath();
                if (TextUtils.isEmpty(path)) {
                    path = localMedia.getPath();
                }
                adapter.getDatas().add(new FileBean("", path, ""));
            }
            if (adapter.getItemCount() < 9) {
                adapter.getDatas().add(null);
            }
            // The list was changed directly, so the whole grid is redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    /** Uploads the pictures not yet uploaded, one at a time, then sends the post. */
    private void release() {
        String title = etTitle.getText().toString().trim();
        // Title and body text are required; pictures and topics may be left empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请完善帖子信息");
            return;
        }
        List<String> images = new ArrayList<>();
        // Stops at the first picture that has no URL yet and uploads it; the upload's success
        // calls release again, so each round handles one more picture. With two new pictures, the
        // post is sent on the third call.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FileBean bean = adapter.getItem(i);
            if (bean == null) {
                continue;
            }
            if (TextUtils.isEmpty(bean.getImgUrl())) {
                upload(bean);
                return;
            }
            images.add(bean.getImgUrl());
        }
        // Once every picture has a URL, the URLs in grid order go with a new post or, when an id
        // is set, with an edit of that post.
        if (TextUtils.isEmpty(id)) {
            communityPresenter.postAdd(this, new PostAddResp(userBean.getToken(), title, typeId, content, images, tags));
        } else {
            communityPresenter.postEdit(this, new PostEditResp(userBean.getToken(), id, title, typeId, content, images, tags));
        }
    }

    private void upload(FileBean bean) {
        showLoading();
        OSSUpload.getUpload().request("Community", bean.getImgPath(), new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {
            }

            @Override
            public void onSuccess(String url) {
                // The callback moves onto the main thread before it touches the bean and restarts
                // release, which reads the views.
                runOnUiThread(() -> {
                    bean.setImgUrl(url);
                    release();
                });
            }

            @Override
            public void onFailure() {
                // On failure, publishing stops; tapping publish again retries from the first
                // picture that still lacks a URL.
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtil.showToast("图片上传失败");
                });
            }
        });
    }

    @Override
    public void applySuccess() {
        ToastUtil.showToast("发布成功");
        // RESULT_OK tells the screen that opened this one to reload its post lists.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getPostSuccess(CommunityBean dataBean) {
        if (dataBean == null) {
            return;
        }
        etTitle.setText(dataBean.getTitle());
        content = dataBean.getContent();
        tvContent.setText(content);
        // Topics are joined with commas, so ["a", "b"] shows as "a,b"; a missing or empty topic
        // list leaves tags as they were.
        if (dataBean.getTopic() != null && !dataBean.getTopic().isEmpty()) {
            tags = TextUtils.join(",", dataBean.getTopic());
            tvTag.setText(tags);
        }
        // The post's own images replace the whole grid, followed by the add cell while there are
        // fewer than 9.
        adapter.getDatas().clear();
        if (dataBean.getImages() != null) {
            for (String image : dataBean.getImages()) {
                adapter.getDatas().add(new FileBean("", "", image));
            }
        }
        if (adapter.getDatas().size() < 9) {
            adapter.getDatas().add(null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void editSuccess() {
        ToastUtil.showToast("修改成功");
        setResult(RESULT_OK);
        finish();
    }
}
