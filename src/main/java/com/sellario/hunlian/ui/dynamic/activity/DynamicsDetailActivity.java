/*
 * Shows one post with its comment thread and lets the user comment, reply, like and save images.
 * initView takes a starting post from the intent and builds the list with the post rendered as a
 * header above the comments. It then fetches the full post by id through MinePresenter, and
 * pull-to-refresh repeats that fetch. Each fetch result and each local like change goes through
 * updateUI, which rebuilds the header and the comment rows from dynamicsBean. cId carries the
 * reply target from a list tap to the send, and the keyboard callbacks resize a placeholder under
 * the input and toggle an overlay that closes the keyboard.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.CommentListAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.bean.PointsBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.interfaces.IAddCommentView;
import com.sellario.hunlian.ui.dynamic.interfaces.IDynamicsDetailView;
import com.sellario.hunlian.ui.dynamic.interfaces.IPointView;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.DownloadSaveImg;
import com.sellario.hunlian.utils.SoftKeyBoardListener;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.AddCommentResp;
import com.sellario.hunlian.widget.DynamicView;
import com.sellario.hunlian.widget.dialog.SheetDialog;
import com.sellario.hunlian.widget.imagewatcher.CustomDotIndexProvider;
import com.sellario.hunlian.widget.imagewatcher.CustomLoadingUIProvider;
import com.sellario.hunlian.widget.imagewatcher.GlideSimpleLoader;
import com.sellario.hunlian.widget.imagewatcher.ImageWatcher;
import com.sellario.hunlian.widget.imagewatcher.ImageWatcherHelper;
import com.sellario.hunlian.widget.imagewatcher.MessagePicturesLayout;
import com.sellario.hunlian.widget.popupwindow.DMorePopup;

import java.util.List;

public class DynamicsDetailActivity extends BaseActivity implements IDynamicsDetailView, IAddCommentView, IPointView, SoftKeyBoardListener.OnSoftKeyBoardChangeListener, MessagePicturesLayout.Callback,
    ImageWatcher.OnPictureLongPressListener {
  @BindView(R.id.listView)
  ListView listView;
  @BindView(R.id.ly_refresh)
  SmartRefreshLayout lyRefresh;
  @BindView(R.id.et_discuss)
  EditText etDiscuss;
  @BindView(R.id.v_side)
  View vSide;
  @BindView(R.id.fl_soft)
  FrameLayout flSoft;

  /**
   * Current post state; it starts as the intent's copy and is replaced by each fetched detail.
   * Likes and new comments are applied to its lists so that later rebuilds keep them.
   */
  private DynamicsBean dynamicsBean;
  private MinePresenter presenter;
  private CommunityPresenter communityPresenter;
  private CommentListAdapter commentsAdapter;
  private int pageNum = 1;
  private String id;
  private ImageWatcherHelper iwHelper;
  private DynamicView dynamicView;
  /**
   * Id of the comment being replied to; null means a new top-level comment. It is set by a list
   * tap and cleared when the keyboard hides.
   */
  private String cId;
  private UserBean userBean;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_dynamic_detail;
  }

  @Override
  protected void initPresenter() {
    presenter = new MinePresenter();
  }

  @Override
  protected void initView(Bundle bundle) {
    //沉浸式
    setStatusBarMode(true);

    dynamicsBean = getIntent().getParcelableExtra("dynamicBean");
    id = getIntent().getStringExtra("id");
    userBean = UserCache.getUser();
    initRecyclerView();
    getData(true);
    // The refresh reload runs 1000 ms after the pull; getDynamicsSuccess closes the refresh
    // indicator.
    lyRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> lyRefresh.postDelayed(() -> getData(true), 1000));

    //ImageWatcher
    iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
        .setTranslucentStatus(0) // 如果不是沉浸式的状态栏，你需要设置一个和状态栏颜色相同的值给他，以修正局部异常
        .setErrorImageRes(R.drawable.error_picture) // 配置error图标，如果不介意使用lib自带的图标，并不一定要调用这个API
        .setOnPictureLongPressListener(this)
        .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() { // 监听图片查看器状态
          @Override
          public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, String url, float animatedValue, int changedState) {
            KLog.e("IW", "onStateChangeUpdate [" + position + "][" + url + "][" + animatedValue + "][" + changedState + "]");
          }

          @Override
          public void onStateChanged(ImageWatcher imageWatcher, int position, String uri, int action) {
          }
        })
        .setIndexProvider(new CustomDotIndexProvider())
        .setLoadingUIProvider(new CustomLoadingUIProvider()); // 自定义的Loading图层
  }

  private void initRecyclerView() {
    commentsAdapter = new CommentListAdapter(mActivity);
    listView.setAdapter(commentsAdapter);
    listView.setOnItemClickListener((parent, view, position, id) -> {
      // Taps on the post header are ignored. For comment rows one is subtracted so that list
      // position 1 maps to adapter item 0, matching the single header added in updateUI.
      if (position < listView.getHeaderViewsCount()) return;
      cId = commentsAdapter.getItem(position - 1).getId();
      etDiscuss.setHint("回复" + commentsAdapter.getItem(position - 1).getFrom_username());
      etDiscuss.setFocusableInTouchMode(true);
      // Focus and the soft keyboard are requested 300 ms later, after the field has become
      // focusable; the cursor is moved to the end of any existing text.
      etDiscuss.postDelayed(() -> {
        etDiscuss.requestFocus();
        String content = etDiscuss.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
          etDiscuss.setSelection(content.length());
        }
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etDiscuss, 0);
      }, 300);
    });
    // The header view and its listeners are created once; updateUI reuses this instance on each
    // rebuild.
    if (dynamicView == null) {
      dynamicView = new DynamicView(mActivity);
      dynamicView.setCallBack(this::onThumbPictureClick);
      dynamicView.setOnMoreClickListener(new DynamicView.OnMoreClickListener() {
        @Override
        public void moreClick(View view) {
          DMorePopup popup = new DMorePopup(mActivity, new DMorePopup.CallBack() {
            @Override
            public void toZan() {
              // CommunityPresenter is created on the first like; its result comes back through
              // pointDynamicSuccess.
              if (communityPresenter == null)
                communityPresenter = new CommunityPresenter();
              AddCommentResp resp = new AddCommentResp(userBean.getToken());
              resp.setD_id(id);
              communityPresenter.dynamicPoint(DynamicsDetailActivity.this, resp);
            }

            @Override
            public void toDiscuss() {
              etDiscuss.setHint("评论");
              etDiscuss.setFocusableInTouchMode(true);
              etDiscuss.postDelayed(() -> {
                etDiscuss.requestFocus();
                String content = etDiscuss.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                  etDiscuss.setSelection(content.length());
                }
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etDiscuss, 0);
              }, 300);
            }
          });
          popup.showAsDropDown(view);
        }

        @Override
        public void pointClick() {

        }

        @Override
        public void pointAvatarClick(String uid) {
          Bundle bundle = new Bundle();
          bundle.putString("id", uid);
          openActivity(UserDetailActivity.class, bundle);
        }
      });
    }
    // After registering the keyboard callbacks, the intent's post is rendered at once if one was
    // passed, before the fetched detail arrives.
    SoftKeyBoardListener.setListener(mActivity, this);
    updateUI();
  }

  private void getData(boolean pull) {
    // Without an id nothing is fetched, so only the intent's post, if any, is shown.
    if (TextUtils.isEmpty(id)) return;
    if (pull) {
      pageNum = 1;
    }
    presenter.dynamicDetail(this, userBean.getToken(), id);
  }

  @Override
  public void getDynamicsSuccess(DynamicsBean dynamicsBean) {
    // The detail is a single response, so refresh and load-more are closed, and load-more is marked
    // as having no more data, on every result.
    lyRefresh.finishRefresh();
    lyRefresh.finishLoadMore();
    lyRefresh.finishLoadMoreWithNoMoreData();
    if (dynamicsBean == null) return;
    this.dynamicsBean = dynamicsBean;
    updateUI();
  }

  private void updateUI() {
    if (dynamicsBean == null) return;
    // The header is removed before it is added again, so repeated updates don't stack two copies
    // of the post above the comments.
    if (listView.getHeaderViewsCount() > 0 && dynamicView != null) {
      listView.removeHeaderView(dynamicView);
    }
    dynamicView.setData(dynamicsBean);
    commentsAdapter.updateData(dynamicsBean.getComments());
    listView.addHeaderView(dynamicView);
  }

  @Override
  public void onPictureLongPress(ImageView pictureView, String pictureUrl, int index) {
    SheetDialog dialog = new SheetDialog(mActivity, () -> {
      // requestEach emits one result per permission, so this subscriber runs twice; the download
      // starts only when the write permission is granted, and a granted read permission alone does
      // nothing.
      RxPermissions rxPermission = new RxPermissions(this);
      rxPermission
          .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .subscribe(permission -> { // will emit 2 Permission objects
            if (permission.granted) {
              // `permission.name` is granted !
              KLog.d(TAG, permission.name + " is granted.");
              if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                DownloadSaveImg.donwloadImg(mActivity, pictureUrl);
              }
            } else if (permission.shouldShowRequestPermissionRationale) {
              // Denied permission without ask never again
              KLog.d(TAG, permission.name + " is denied. More info should be provided.");
            } else {
              // Denied permission with ask never again
              // Need to go to the settings
              KLog.d(TAG, permission.name + " is denied.");
            }
          });
    });
    dialog.show();
  }

  @Override
  public void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageOriginViews, List<String> urls) {
    // Thumbnail taps from the header pass their origin views and URLs to the image viewer set up
    // in initView.
    iwHelper.show(i, imageOriginViews, urls);
  }

  /**
   * 软键盘弹出
   */
  @Override
  public void keyBoardShow(int softKeybardHeight) {
    if (listView != null)
      listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);//装换为聊天模式，即列表自动在最下面可滚动显示，不设置这个当中间可见时输入法弹出输入法后还是会停留在中间位置
    // The keyboard height is saved under "softHeight" and copied onto flSoft, so the placeholder
    // reserves the space the keyboard covers; the cast requires flSoft's parent to be a
    // LinearLayout.
    Hawk.put("softHeight", softKeybardHeight);
    flSoft.removeAllViews();
    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) flSoft.getLayoutParams();
    linearParams.height = softKeybardHeight;
    flSoft.setLayoutParams(linearParams);
    if (flSoft != null && flSoft.getVisibility() == View.GONE) {
      flSoft.setVisibility(View.VISIBLE);
    }
    // vSide becomes a visible tap target, and a tap on it reaches onViewClicked, which closes the
    // keyboard.
    if (vSide != null && vSide.getVisibility() == View.GONE) {
      vSide.setVisibility(View.VISIBLE);
    }
  }


  /**
   * 软键盘收起
   */
  @Override
  public void keyBoardHide(int statusBarHeight) {
    // Clearing the reply target means that closing the keyboard abandons a reply; the next send
    // without a new list tap is a top-level comment.
    cId = null;
    etDiscuss.setHint("评论");
    if (listView != null)
      listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
    if (flSoft.getVisibility() == View.VISIBLE) {
      flSoft.setVisibility(View.GONE);
      vSide.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.tv_send, R.id.v_side})
  public void onViewClicked(View view) {
    // The v_side tap calls keyBoardHide itself as well as hiding the keyboard, so the placeholder
    // and overlay collapse without waiting for the keyboard listener.
    if (R.id.v_side == view.getId()) {
      hideKeyboard();
      keyBoardHide(0);
    } else {
      String content = etDiscuss.getText().toString().trim();
      // Input made only of whitespace trims to empty and is rejected with a toast before any
      // request is sent.
      if (TextUtils.isEmpty(content)) {
        ToastUtil.showToast("请输入评论");
        return;
      }
      hideKeyboard();
      AddCommentResp resp = new AddCommentResp(userBean.getToken());
      resp.setD_id(id);
      // c_id is set only while replying, so the same request type carries both comments and
      // replies.
      if (!TextUtils.isEmpty(cId)) {
        resp.setC_id(cId);
      }
      resp.setContent(content);
      presenter.addComments(this, resp);
    }
  }

  @Override
  public void getDiscuss(String content, int pos) {
  }

  /**
   * 动态图片预览后 点击事件的拦截
   */
  @Override
  public void onBackPressed() {
    // The viewer gets the back press first, so back closes an open image before it closes the
    // activity.
    if (!iwHelper.handleBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  public void commentSuccess(String msg, CommentsBean comment) {
    // The input is cleared on any success. A returned comment is also added to the bean's list so
    // that a later updateUI still shows it.
    etDiscuss.setText("");
    if (comment != null) {
      dynamicsBean.getComments().add(comment);
      commentsAdapter.add(comment);
    }
  }

  @Override
  public void pointDynamicSuccess(String msg) {
    // An empty message is treated as no change.
    if (TextUtils.isEmpty(msg)) {
      return;
    }
    PointsBean bean;
    List<PointsBean> points = dynamicsBean.getPoints();
    int pos = -1;
    // Likes are toggled locally: if the current user's id is already among the points, that entry
    // is removed; otherwise a new entry with the user's id, name and avatar is appended. For
    // example, points [A, B] with current user B gives pos 1 and leaves [A].
    for (int i = 0; i < points.size(); i++) {
      if (userBean.getId().equals(points.get(i).getPoint_uid())) {
        pos = i;
        break;
      }
    }
    if (pos > -1 && pos < points.size()) {
      points.remove(pos);
    } else {
      bean = new PointsBean();
      bean.setPoint_uid(userBean.getId());
      bean.setPoint_username(userBean.getUsername());
      bean.setPoint_avatar(userBean.getAvatar());
      points.add(bean);
    }
    dynamicsBean.setPoints(points);
    // updateUI redraws the header with the new like list and rebuilds the comment rows from the
    // bean.
    updateUI();
  }

  @Override
  protected void onDestroy() {
    iwHelper = null;
    super.onDestroy();
  }
}
