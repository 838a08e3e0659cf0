/*
 * Shows the paged dynamics feed and lets the user like, comment on and reply to items, open an
 * item or a user, view pictures full-screen and save one by long press. CommunityPresenter makes
 * every feed request and reports back through getDynamicsSuccess, pointDynamicSuccess and
 * commentSuccess. The feed pages ten items at a time: pageNum holds the next page to ask for, and
 * isLoad decides whether the next onResume fetches. Likes and new comments are not reloaded from
 * the server; the callbacks edit the matching item's lists in the adapter and redraw just that
 * row.
 */
package com.sellario.hunlian.ui.dynamic.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.CommunityNewAdapter;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.bean.PointsBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.CreateDynamicActivity;
import com.sellario.hunlian.ui.dynamic.activity.DynamicsDetailActivity;
import com.sellario.hunlian.ui.dynamic.interfaces.IAddCommentView;
import com.sellario.hunlian.ui.dynamic.interfaces.IDynamicsView;
import com.sellario.hunlian.ui.dynamic.interfaces.IPointView;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.utils.DownloadSaveImg;
import com.sellario.hunlian.vo.AddCommentResp;
import com.sellario.hunlian.widget.dialog.CommentDialog;
import com.sellario.hunlian.widget.dialog.SheetDialog;
import com.sellario.hunlian.widget.imagewatcher.CustomDotIndexProvider;
import com.sellario.hunlian.widget.imagewatcher.CustomLoadingUIProvider;
import com.sellario.hunlian.widget.imagewatcher.GlideSimpleLoader;
import com.sellario.hunlian.widget.imagewatcher.ImageWatcher;
import com.sellario.hunlian.widget.imagewatcher.ImageWatcherHelper;
import com.sellario.hunlian.widget.imagewatcher.MessagePicturesLayout;
import com.sellario.hunlian.widget.popupwindow.DMorePopup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class DynamicsFragment extends BaseFragment implements IDynamicsView, IAddCommentView, IPointView,
        MessagePicturesLayout.Callback, ImageWatcher.OnPictureLongPressListener {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private CommunityPresenter communityPresenter;

    private CommunityNewAdapter communityAdapter;
    private UserBean userBean;
    /**
     * dId is the id of the item whose more menu was opened last; toDiscuss reads it when the
     * comment is sent, not when the menu opened.
     */
    private String dId;

    private ImageWatcherHelper iwHelper;

    /**
     * The page to request next, reset to 1 on refresh and advanced by getDynamicsSuccess after a
     * non-empty first page or a full later page.
     */
    private int pageNum = 1;
    /**
     * Unlike the board list, isLoad is set as soon as the first request goes out in onResume, so a
     * failed first load is not retried on the next resume; setReLoad or setLoad(false) sets it
     * back to false.
     */
    private boolean isLoad = false;

    public void setLoad(boolean load) {
        isLoad = load;
    }

    @Override
    public void initPresenter() {
        communityPresenter = new CommunityPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getData(true);
            isLoad = true;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecyclerView();
        userBean = UserCache.getUser();
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh waits 1 second before asking for page 1; getDynamicsSuccess closes
            // the header.
            lyRefresh.postDelayed(() -> getData(true), 1000);
        }).setOnLoadMoreListener(refreshLayout -> {
            getData(false);
            // Closes the footer after 500 ms whatever happens to the request.
            refreshLayout.finishLoadMore(500);
        });

        // Configures the full-screen picture viewer used by onThumbPictureClick and isShowOn, with
        // this fragment handling long presses on pictures.
        iwHelper = ImageWatcherHelper.with(mActivity, new GlideSimpleLoader())
                .setTranslucentStatus(0)
                .setErrorImageRes(R.drawable.error_picture) // 配置error图标
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, String uri, float animatedValue, int actionTpye) {

                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, String uri, int state) {

                    }
                }) // 监听函数，图片查看器状态的变化
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    private void initRecyclerView() {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        communityAdapter = new CommunityNewAdapter(mActivity);
        communityAdapter.setPictureClickCallback(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(communityAdapter);
        communityAdapter.setOnItemClickListener(new CommunityNewAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", communityAdapter.getItem(position).getId());
                bundle.putParcelable("dynamicBean", communityAdapter.getItem(position));
                openActivity(DynamicsDetailActivity.class, bundle);
            }

            @Override
            public void moreClick(View view, int position) {
                dId = communityAdapter.getItem(position).getId();
               DMorePopup dMorePopup = new DMorePopup(mActivity, new DMorePopup.CallBack() {
                    @Override
                    public void toZan() {
                        // Likes the item at the clicked position with a request holding only the
                        // token and d_id; the result comes back through pointDynamicSuccess.
                        AddCommentResp addCommentResp = new AddCommentResp(userBean.getToken());
                        addCommentResp.setD_id(communityAdapter.getItem(position).getId());
                        communityPresenter.dynamicPoint(DynamicsFragment.this, addCommentResp);
                    }

                    @Override
                    public void toDiscuss() {
                        // The comment targets dId, which holds this item's id unless another
                        // item's menu was opened since.
                        CommentDialog dialog = new CommentDialog(mActivity, content -> {
                            AddCommentResp addCommentResp = new AddCommentResp(userBean.getToken());
                            addCommentResp.setD_id(dId);
                            addCommentResp.setContent(content);
                            communityPresenter.addComments(DynamicsFragment.this, addCommentResp);
                        });
                        dialog.setHint("评论");
                        dialog.show();
                    }
                });

                // status is 1 when the current user's id is among the item's likers and 0
                // otherwise, and is passed to the popup before it is shown. For example, likers
                // [u5, u9] and user u9 give index 1, so status is 1.
                int status = 0;
                List<PointsBean> pointsBeanList = communityAdapter.getItem(position).getPoints();
                //判断自己是否点过赞
                int index = -1;
                for (int i = 0; i < pointsBeanList.size(); i++) {
                    if (userBean.getId().equals(pointsBeanList.get(i).getPoint_uid())) {
                        index = i;
                        break;
                    }
                }
                if (index > -1) {
                    status = 1;
                }
                dMorePopup.setZanStatus(status);
                dMorePopup.showAsDropDown(view);
            }

            @Override
            public void replayComment(String dId, String cId, String nickName) {
                CommentDialog dialog = new CommentDialog(mActivity, content -> {
                    // A reply sets both d_id and c_id, while a top-level comment in toDiscuss
                    // leaves c_id unset; both go to addComments and come back through
                    // commentSuccess.
                    AddCommentResp addCommentResp = new AddCommentResp(userBean.getToken());
                    addCommentResp.setD_id(dId);
                    addCommentResp.setC_id(cId);
                    addCommentResp.setContent(content);
                    communityPresenter.addComments(DynamicsFragment.this, addCommentResp);
                });
                dialog.setHint("回复" + nickName);
                dialog.show();
            }

            @Override
            public void userClick(String id) {
                //用户详情
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                openActivity(UserDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_common_list;
    }


    /**
     * Asks for page pageNum with a page size of 10; passing true first resets pageNum to 1.
     */
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        communityPresenter.dynamicList(this, userBean.getToken(), pageNum, 10);
    }

    //设置重新加载
    public void setReLoad() {
        // When resumed, refresh at once; otherwise clear isLoad so the next onResume reloads from
        // page 1.
        if (isResumed()) {
            getData(true);
        } else {
            isLoad = false;
        }
    }

    @Override
    public void getDynamicsSuccess(List<DynamicsBean> dynamicsBeanList, int page) {
        isLoad = true;
        // A null list closes the refresh header and returns before finishLoadMore is called. For
        // load-more, only the 500 ms timeout set in init closes the indicator.
        if (dynamicsBeanList == null) {
            lyRefresh.finishRefresh();
            return;
        }
        // pageNum is 1 for a refresh or the first load, so the list is replaced and the
        // no-more-data state is reset so loading more works again.
        if (pageNum == 1) {
            lyRefresh.finishRefresh();
            lyRefresh.resetNoMoreData();
            if (dynamicsBeanList.size() == 0) {
                communityAdapter.clear();
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                communityAdapter.updateData(dynamicsBeanList);
                tvEmpty.setVisibility(View.GONE);
                // The next page follows the page the server reported, so page 1 gives pageNum 2,
                // even when this first page held fewer than 10 items.
                pageNum = page + 1;
            }
        } else {
            // A short later page is appended, the footer shows no more data and pageNum stays as
            // it is. For example, with pageNum 3, a page of 10 items makes it 4, while 4 items
            // leave it at 3.
            if (dynamicsBeanList.size() < 10) {
                lyRefresh.finishLoadMoreWithNoMoreData();
                communityAdapter.update(dynamicsBeanList);
            } else {
                lyRefresh.finishLoadMore();
                communityAdapter.update(dynamicsBeanList);
                pageNum = page + 1;
            }
        }
    }

    @Override
    public void pointDynamicSuccess(String dId) {
        if (TextUtils.isEmpty(dId))
            return;
        // Finds the row with the liked id and toggles the like locally: the user's entry is
        // removed if present, or else a new entry with the cached user's id, name and avatar is
        // added. Only the first matching row is changed.
        for (int i = 0; i < communityAdapter.getItemCount(); i++) {
            if (dId.equals(communityAdapter.getItem(i).getId())) {
                List<PointsBean> pointsBeansList = communityAdapter.getItem(i).getPoints();

                int index = -1;
                for (int j = 0; j < pointsBeansList.size(); j++) {
                    if (userBean.getId().equals(pointsBeansList.get(j).getPoint_uid())) {
                        index = j;
                        break;
                    }
                }

                if (index > -1 && index < pointsBeansList.size()) {
                    pointsBeansList.remove(index);
                } else {
                    PointsBean pointsBean = new PointsBean();
                    pointsBean.setPoint_uid(userBean.getId());
                    pointsBean.setPoint_username(userBean.getUsername());
                    pointsBean.setPoint_avatar(userBean.getAvatar());
                    pointsBeansList.add(pointsBean);
                }
                // The edited list is set back on the item, then only that row is redrawn.
                communityAdapter.getItem(i).setPoints(pointsBeansList);
                communityAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {
        // Saving starts only after the sheet's action is chosen, and storage permissions are
        // requested each time.
        SheetDialog dialog = new SheetDialog(mActivity, () -> {
            RxPermissions rxPermissions = new RxPermissions(DynamicsFragment.this);
            rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            KLog.d(TAG, permission.name + " is granted.");
                            // requestEach emits once per permission, so the image is downloaded
                            // only on the write-access grant, not once per permission.
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                                DownloadSaveImg.donwloadImg(mActivity, url);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            KLog.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            KLog.d(TAG, permission.name + " is denied.");
                        }
                    });
        });
        dialog.show();

    }

    @Override
    public void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageMap, List<String> urlList) {
        // Opens the viewer at the tapped thumbnail, with the thumbnail views and URL list that the
        // picture layout passes in.
        iwHelper.show(i, imageMap, urlList);
    }

    //点击图片预览状态下的返回键
    public boolean isShowOn() {
        // Passes the back press to the picture viewer and returns the viewer's answer to the
        // caller.
        return iwHelper.handleBackPressed();
    }

    @OnClick({R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_add is the only handled view and opens the screen for creating a dynamic.
            case R.id.btn_add:
                openActivity(CreateDynamicActivity.class);
                break;
        }
    }

    @Override
    public void commentSuccess(String dId, CommentsBean commentsBean) {
        // A missing comment or id is ignored; otherwise the new comment is appended to the first
        // row with that id, and only that row is redrawn without refetching the feed.
        if (commentsBean == null || TextUtils.isEmpty(dId)) {
            return;
        }
        for (int i = 0; i < communityAdapter.getItemCount(); i++) {
            if (dId.equals(communityAdapter.getItem(i).getId())) {
                List<CommentsBean> commentsBeanList = communityAdapter.getItem(i).getComments();
                commentsBeanList.add(commentsBean);
                communityAdapter.getItem(i).setComments(commentsBeanList);
                communityAdapter.notifyItemChanged(i);
                break;
            }
        }

    }
}
