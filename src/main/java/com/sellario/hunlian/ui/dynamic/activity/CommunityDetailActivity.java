/*
 * Shows one community post with its comments and nested replies, and lets the user like the post
 * or a comment, add comments and replies, delete their own, and report the post. Loading is
 * chained: getData(true) asks for the post detail, getCommunityDetailSuccess stores it, builds the
 * header once and requests the first page of comments, and getCommentList fills the adapter in
 * pages of 10. Comment and reply dialogs are tagged with a message string; events carrying those
 * same tags reach getExitResult over EventBus, which calls the presenter. Presenter results return
 * through the view-interface callbacks, which edit the adapter's data list in place. The shared
 * state is pageNum, communityBean and that list, so EventBus registration in initView must be
 * paired with the unregister in onDestroy.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.base.utils.ScreenUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.DiscussAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CommentBean;
import com.sellario.hunlian.bean.CommunityBean;
import com.sellario.hunlian.bean.DynamicBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.bean.TwoIndexBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.interfaces.ICommunityDetailView;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.mine.interfaces.IDynamicView;
import com.sellario.hunlian.ui.mine.interfaces.IReportView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.PostDelResp;
import com.sellario.hunlian.widget.GenerFrameLayout;
import com.sellario.hunlian.widget.GenerView;
import com.sellario.hunlian.widget.dialog.DiscussDialog;
import com.sellario.hunlian.widget.dialog.DiscussRemindDialog;
import com.sellario.hunlian.widget.dialog.ReportDialog;
import com.sellario.hunlian.widget.popupwindow.ReportPopup;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
社区帖子详情
 * */
public class CommunityDetailActivity extends BaseActivity implements ICommunityDetailView, IReportView, IDynamicView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right_bar)
    ImageButton ibtnRightBar;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.btn_discuss)
    FrameLayout btnDiscuss;
    @BindView(R.id.btn_zan)
    FrameLayout btnZan;
    private CommunityPresenter communityPresenter;
    /**
     * Post id read from the "id" intent extra; every presenter call for the post and its comments
     * uses it.
     */
    private String id;
    private UserBean userBean;
    private DiscussDialog discussDialog;
    private MinePresenter minePresenter;
    private DiscussAdapter discussAdapter;
    private ReportDialog reportDialog;
    private ReportPopup reportPopup;
    /**
     * Stays null until the detail request succeeds; onViewClicked ignores every click until then.
     */
    private CommunityBean communityBean;
    /**
     * Inflated only on the first detail success, so the header is added to the list once.
     */
    private View headView;

    @BindView(R.id.tv_discuss_count)
    TextView tvDiscussCount;
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.v_zan)
    View vZan;
    /**
     * Comma-joined image keys of the post, handed to PhotoViewActivity together with the index of
     * the tapped image.
     */
    private String strs;

    /**
     * minePresenter serves only the report flow (loading reasons and submitting a report);
     * communityPresenter handles the post, comments, replies and deletes.
     */
    @Override
    protected void initPresenter() {
        communityPresenter = new CommunityPresenter();
        minePresenter = new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("详情");
        ibtnRightBar.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        userBean = UserCache.getUser();
        // Without a post id nothing can load, so the activity closes before the list, refresh and
        // EventBus are set up.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        initRecyclerView();
        // Pull-to-refresh waits 2000 ms, restarts from page 1 and ends the refresh animation right
        // after issuing the request, not when the response arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
        // Skeleton placeholder covers the refresh layout until the first comment page arrives;
        // getCommentList hides it when pageNum is 1.
        getSkeletonScreen(lyRefresh, R.layout.layout_shimer_detail);
        getData(true);
        // Registration lets getExitResult receive the dialog and adapter events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * One-based page of top-level comments, 10 per page; reset by a refresh, advanced by the
     * scroll listener.
     */
    private int pageNum = 1;

    /**
     * true resets to page 1 and fetches the post detail, whose success callback then requests
     * comment page 1; false fetches comment page pageNum directly.
     */
    private void getData(boolean isFrash) {
        if (isFrash) {
            pageNum = 1;
            communityPresenter.postDetail(this, userBean.getToken(), id);
        } else {
            communityPresenter.getCommentList(this, userBean.getToken(), id, pageNum, 10);
        }

    }

    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    /**
     * DiscussAdapter is wrapped in the header/footer adapter so the post header and the loading
     * footer can be attached; positions given to its listeners index the comment list.
     */
    private void initRecyclerView() {
        discussAdapter = new DiscussAdapter(this);
        discussAdapter.setUserId(userBean.getId());
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(discussAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        discussAdapter.setOnItemClickListener(onItemClickListener);
        discussAdapter.setOnItemLongClickListener(position -> {
            // Long-press acts only on comments whose p_c_uid equals the current user's id.
            if (!userBean.getId().equals(discussAdapter.getItem(position).getP_c_uid()))
                return;
            // The remind dialog is built once; each long-press only updates its position, and
            // delete reads that position when tapped.
            if (discussRemindDialog == null) {
                discussRemindDialog = new DiscussRemindDialog(mActivity, new DiscussRemindDialog.CallBack() {
                    @Override
                    public void delete() {
                        del(discussAdapter.getDatas().get(discussRemindDialog.getPosition()).getId());
                    }

                    @Override
                    public void edit() {

                    }
                });
            }
            discussRemindDialog.setPosition(position);
            discussRemindDialog.show();
        });
    }

    /**
     * Requests deletion of a top-level comment with type "2"; delDynamicSuccess handles type "2"
     * by removing the matching comment from the list.
     */
    final void del(String id) {
        if (communityPresenter == null) {
            communityPresenter = new CommunityPresenter();
        }
        communityPresenter.postDel(this, new PostDelResp(userBean.getToken(), "2", id));
    }

    private DiscussAdapter.OnItemClickListener onItemClickListener = new DiscussAdapter.OnItemClickListener() {
        @Override
        public void headClick(int position) {
            // Opens the commenter's profile, but not for an empty id or for the current user.
            String id = discussAdapter.getItem(position).getP_c_uid();
            if (TextUtils.isEmpty(id))
                return;
            if (id.equals(userBean.getId()))
                return;
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            openActivity(UserDetailActivity.class, bundle);
        }

        @Override
        public void zanClick(int position) {
            // The row position goes with the request so pointCommentSuccess can update that same
            // row.
            communityPresenter.commentPoint((ICommunityDetailView) mActivity, userBean.getToken(),
                    discussAdapter.getItem(position).getId(), discussAdapter.getItem(position).getP_c_uid(), position);
        }

        @Override
        public void replyClick(int position, int subPosition) {

        }

        @Override
        public void applyClick(int position) {
            // The dialog is tagged "Reply_Comment" with the row position; the event carrying that
            // tag back gives getExitResult the comment to reply to.
            if (discussDialog == null) {
                discussDialog = new DiscussDialog(mActivity);
            }
            discussDialog.setHint("回复：" + discussAdapter.getItem(position).getUsername());
            discussDialog.setData("Reply_Comment", position);
            discussDialog.show();
            if (myHandler == null)
                myHandler = new MyHandler();
            // Message 1 makes MyHandler open the dialog's input window 300 ms after show(), not
            // within the same call.
            myHandler.sendEmptyMessageDelayed(1, 300);
        }
    };
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 comments means the first page was not full, so there is nothing
            // further to load.
            if (discussAdapter.getDatas().size() < 10)
                return;

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already in flight; returning avoids asking for the same page twice.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // After a network error the page stays the same so the retry asks again. Trace:
            // pageNum 1, Normal state, so it becomes 2; offline sets NetWorkError; the next scroll
            // leaves it at 2 and, once online, requests page 2.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    /**
     * Retry from the error footer reloads the current pageNum without advancing it.
     */
    private View.OnClickListener mFooterClick = view -> {
        getData(false);//网络重新加载
    };

    @Override
    public void getCommunityDetailSuccess(CommunityBean communityBean) {
        this.communityBean = communityBean;
        // pageNum is 1 here when reached through getData(true), so this loads the first comment
        // page.
        communityPresenter.getCommentList(this, userBean.getToken(), this.id, pageNum, 10);
        tvDiscussCount.setText("" + communityBean.getComment_num());
        tvZanCount.setText("" + communityBean.getPoint_num());
        // Point status 1 means the user has liked the post.
        vZan.setBackgroundResource(communityBean.getPoint_status() == 1 ? R.drawable.ic_good_selected : R.drawable.ic_good);
        // On later refreshes this block is skipped, so only the bottom counts and like icon are
        // updated, not the header content.
        if (headView == null) {
            headView = LayoutInflater.from(mActivity).inflate(R.layout.view_community_header, null);
            TextView tvTitle = headView.findViewById(R.id.tv_community_title);
            ImageView imageView = headView.findViewById(R.id.iv_applier_hearport);
            TextView tvName = headView.findViewById(R.id.tv_apllier_name);
            TextView tvDate = headView.findViewById(R.id.tv_apply_time);
            GenerView vGener = headView.findViewById(R.id.v_gener);
            GenerFrameLayout flAge = headView.findViewById(R.id.fl_age);
            TextView tvAge = headView.findViewById(R.id.tv_age);
            TextView tvContent = headView.findViewById(R.id.tv_content);
            GridLayout flayout = headView.findViewById(R.id.gl_pic);
            TextView tvTag = headView.findViewById(R.id.tv_tag);
            View vipView = headView.findViewById(R.id.v_vip);
            strs = null;
            // Topics are joined with a leading "#" and two spaces between them, e.g. ["a","b"]
            // gives "#a  #b"; a null topic list leaves the tag text unchanged.
            if (communityBean.getTopic() != null) {
                String str = null;
                for (String topic :
                        communityBean.getTopic()) {
                    if (TextUtils.isEmpty(str)) {
                        str = "#" + topic;
                    } else {
                        str = str + "  #" + topic;
                    }
                }

                tvTag.setText(str);
            }
            GlideUtil.display_circle(imageView,
                    "https://oss-bucket.example/" + communityBean.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
            tvTitle.setText(communityBean.getTitle());
            tvName.setText(communityBean.getUsername());
            tvDate.setText(communityBean.getCreate_time());
            // An empty sex falls back to "女"; the age frame is checked only when sex is exactly
            // "1".
            vGener.setGender(TextUtils.isEmpty(communityBean.getSex()) ? "女" : communityBean.getSex());
            flAge.setChecked("1".equals(communityBean.getSex()));
            tvAge.setText("" + communityBean.getAge());
            tvContent.setText(communityBean.getContent());
            // The VIP badge shows only when avatar_status is 1.
            vipView.setVisibility(communityBean.getAvatar_status() == 1 ? View.VISIBLE : View.GONE);
            List<String> imgs = communityBean.getImages();
            // Every image is sized to the screen width minus 38 dp converted to pixels, with
            // height following the content.
            int width = ScreenUtil.getWith() - ScreenUtil.toPx(38);
            flayout.removeAllViews();
            for (int i = 0; i < imgs.size(); i++) {
                View view2 = LayoutInflater.from(getContext()).inflate(R.layout.item_image, null);
                ImageView imageView1 = view2.findViewById(R.id.iv_image);
                ViewGroup.LayoutParams layoutParams = imageView1.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView1.setLayoutParams(layoutParams);
                // Builds the comma list in image order, e.g. keys a, b, c give "a,b,c"; the click
                // listeners read strs when tapped, by which time it holds every image.
                if (TextUtils.isEmpty(strs)) {
                    strs = imgs.get(i);
                } else {
                    strs += "," + imgs.get(i);
                }
                GlideUtil.display(imageView1,
                        "https://oss-bucket.example/" + imgs.get(i) + "?x-oss-process=style/width_size");
                // The loop counter is not effectively final, so a per-iteration copy is captured
                // for the click listener.
                int index = i;
                imageView1.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("strs", strs);
                    bundle.putInt("index", index);
                    openActivity(PhotoViewActivity.class, bundle);
                });
                flayout.addView(view2);
            }
            // Avatar tap opens the author's profile unless the author id is empty or belongs to
            // the current user.
            imageView.setOnClickListener(v -> {
                String u_id = communityBean.getU_id();
                if (TextUtils.isEmpty(u_id))
                    return;
                if (u_id.equals(userBean.getId()))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("id", u_id);
                openActivity(UserDetailActivity.class, bundle);
            });
            recyclerView.addHeaderView(headView);
        }
    }

    @Override
    public void getCommentList(List<CommentBean> comments) {
        // A null result leaves the list, the footer and the scroll listener as they were.
        if (comments == null)
            return;
        if (pageNum == 1) {
            getSkeletonScreen(null, 0).hide();
            // An empty first page is replaced by a single placeholder comment with an empty id;
            // applyCommentSuccess recognises the empty id and puts the first real comment in its
            // slot.
            if (comments.size() == 0) {
                CommentBean bean = new CommentBean();
                bean.setId("");
                bean.setContent("评论没有了");
                comments.add(bean);
                discussAdapter.setData(comments);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (comments.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Removing before adding keeps exactly one registration of the listener even when
                // full pages keep arriving.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            discussAdapter.updateData(comments);
        } else {
            if (comments.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (comments.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            discussAdapter.update(comments);
        }
    }

    @Override
    public void getReplyList(List<ReplyBean> replyBean, int pageNum, TwoIndexBean bean) {
        try {
            // bean's position is the comment row and position2 the reply whose page counter is
            // stored; page 1 replaces the reply list, later pages append to it.
            if (pageNum == 1) {
                discussAdapter.getItem(bean.getPosition()).setReply(replyBean);
            } else
                discussAdapter.getItem(bean.getPosition()).getReply().addAll(replyBean);
            int size = discussAdapter.getItem(bean.getPosition()).getReply().size();
            // 满一页：记下下一页页码，最后一条 choose 为 false
            if (replyBean.size() >= 10) {
                discussAdapter.getItem(bean.getPosition()).getReply().get(bean.getPosition2()).setPageNum(pageNum + 1);
                discussAdapter.getItem(bean.getPosition()).getReply().get(size - 1).setChoose(false);
            } else {
                // 不满一页：页码重置为 1，最后一条 choose 为 true
                discussAdapter.getItem(bean.getPosition()).getReply().get(bean.getPosition2()).setPageNum(1);
                discussAdapter.getItem(bean.getPosition()).getReply().get(size - 1).setChoose(true);
            }
            discussAdapter.notifyItemChanged(bean.getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyCommentSuccess(CommentBean commentBean) {
        // The input is cleared before the null check, so it is emptied even when no comment comes
        // back.
        discussDialog.clear();
        if (commentBean == null)
            return;
        if (commentBean.getReply() == null)
            commentBean.setReply(new ArrayList<>());
        // When the returned comment has no username, the author fields are filled from the cached
        // user so the new row can still show name, age, sex and avatar.
        if (TextUtils.isEmpty(commentBean.getUsername())) {
            commentBean.setUsername(userBean.getUsername());
            if (userBean.getUser_info() != null) {
                commentBean.setAge(userBean.getUser_info().getAge());
                commentBean.setSex(userBean.getUser_info().getSex());
            }
            commentBean.setAvatar(userBean.getAvatar());
            commentBean.setAvatar_status(userBean.getAvatar_status());
        }
        if (discussAdapter.getDatas().size() > 0) {
            List<CommentBean> beans = discussAdapter.getDatas();
            // An empty id in slot 0 marks the "no comments" placeholder, which the new comment
            // replaces; otherwise the comment is appended and the list scrolls to the last data
            // index.
            if (TextUtils.isEmpty(beans.get(0).getId())) {
                discussAdapter.getDatas().set(0, commentBean);
            } else {
                discussAdapter.getDatas().add(commentBean);
            }
            discussAdapter.notifyDataSetChanged();
            int i = discussAdapter.getDatas().size() - 1 >= 0 ? discussAdapter.getDatas().size() - 1 : 0;
            recyclerView.smoothScrollToPosition(i);
        } else
            discussAdapter.add(commentBean);
    }

    @Override
    public void replyCommentSuccess(ReplyBean replyBean, int position, String to_username) {
        discussDialog.clear();
        if (replyBean == null)
            return;
        // The sender is the current user and the recipient name comes from the callback; the reply
        // is appended to that comment, creating the reply list if it is absent.
        replyBean.setFrom_username(userBean.getUsername());
        replyBean.setTo_username(to_username);
        if (discussAdapter.getItem(position).getReply() == null)
            discussAdapter.getItem(position).setReply(new ArrayList<>());
        discussAdapter.getItem(position).getReply().add(replyBean);
        discussAdapter.notifyDataSetChanged();
    }

    @Override
    public void pointPostSuccess() {
        // Toggles from local state alone: e.g. point_num 5 with status 0 becomes 6 with status 1
        // and the selected icon; with status 1 it becomes 4 with status 0.
        int num = communityBean.getPoint_num();

        if (communityBean.getPoint_status() == 0) {
            num++;
            communityBean.setPoint_status(1);
            communityBean.setPoint_num(num);
            tvZanCount.setText("" + num);
            vZan.setBackgroundResource(R.drawable.ic_good_selected);
        } else {
            num--;
            communityBean.setPoint_status(0);
            communityBean.setPoint_num(num);
            tvZanCount.setText("" + num);
            vZan.setBackgroundResource(R.drawable.ic_good);
        }
    }

    @Override
    public void pointCommentSuccess(int position, int status) {
        int num = discussAdapter.getItem(position).getPoint_num();
        // Status comes from the callback: 1 adds one like to the comment, any other value removes
        // one.
        num = status == 1 ? num + 1 : num - 1;
        discussAdapter.getItem(position).setPoint_num(num);
        discussAdapter.getItem(position).setPoint_status(status);
        discussAdapter.notifyItemChanged(position);
    }

    @Override
    public void getDynamicSuccess(List<DynamicBean> beans) {

    }

    @Override
    public void getReporeSuccess(List<ReportBean> reportBeans) {
        // reportDialog already exists here, because the reasons are only requested from the popup
        // callback that creates it.
        reportDialog.setData(reportBeans);
        if (!reportDialog.isShowing()) {
            reportDialog.show();
        }
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showToast("提交成功");
    }

    @Override
    public void delDynamicSuccess(String id, String id2, String type) {
        // Type "2" deletes a top-level comment by id; if several rows match, the last one found is
        // removed.
        if ("2".equals(type)) {
            int j = -1;
            for (int i = 0; i < discussAdapter.getDatas().size(); i++) {
                if (discussAdapter.getDatas().get(i).getId().equals(id))
                    j = i;
            }
            if (j > -1 && j < discussAdapter.getDatas().size()) {
                discussAdapter.getDatas().remove(j);
                discussAdapter.notifyDataSetChanged();
            }
        } else {
            // Otherwise id names the parent comment and id2 the reply; both indexes must be found
            // and in range before the reply is removed.
            int j = -1, k = -1;
            for (int i = 0; i < discussAdapter.getDatas().size(); i++) {
                if (discussAdapter.getDatas().get(i).getId().equals(id)) {
                    if (discussAdapter.getDatas().get(i).getReply() != null)
                        for (int l = 0; l < discussAdapter.getDatas().get(i).getReply().size(); l++) {
                            if (discussAdapter.getDatas().get(i).getReply().get(l).getId().equals(id2))
                                k = l;
                        }
                    j = i;
                }
            }
            if (j > -1 && j < discussAdapter.getDatas().size() && k > -1 && k < discussAdapter.getDatas().get(j).getReply().size()) {
                discussAdapter.getDatas().get(j).getReply().remove(k);
                discussAdapter.notifyDataSetChanged();
            }
        }
    }

    private DiscussRemindDialog discussRemindDialog;

    @OnClick({R.id.tv_discuss, R.id.ibtn_right_bar, R.id.v_zan, R.id.btn_discuss})
    public void onViewClicked(View view) {
        // Nothing responds until the post detail has loaded, since every branch uses communityBean
        // or its data.
        if (communityBean == null)
            return;
        switch (view.getId()) {
            case R.id.btn_discuss:
                // Jumps to list position 2 when there are more than two comments, otherwise to
                // position 1.
                if (discussAdapter.getDatas().size() > 2)
                    recyclerView.smoothScrollToPosition(2);
                else
                    recyclerView.smoothScrollToPosition(1);
                break;
            case R.id.ibtn_right_bar:
                if (reportPopup == null) {
                    // Popup and report dialog are built lazily once; a submitted report sends the
                    // chosen reason id, type "2", the post id and the entered text.
                    reportPopup = new ReportPopup(mActivity, () -> {
                        if (reportDialog == null) {
                            reportDialog = new ReportDialog(mActivity, (reportBean, content) -> {
                                minePresenter.addReport(this, userBean.getToken(), userBean.getId(),
                                        reportBean.getId() + "", "2", "", communityBean.getId(), content, null);
                            });
                        }
                        reportDialog.setType("post_report");
                        // Reasons already loaded are shown at once; otherwise they are fetched and
                        // getReporeSuccess shows the dialog.
                        if (reportDialog.isHadData()) {
                            reportDialog.show();
                        } else {
                            minePresenter.getReport(this, userBean.getToken());
                        }
                    });
                }
                reportPopup.showAsDropDown(ibtnRightBar, 0, 0);
                break;
            case R.id.tv_discuss:
                if (discussDialog == null) {
                    discussDialog = new DiscussDialog(this);
                }
                if (myHandler == null)
                    myHandler = new MyHandler();
                discussDialog.setHint("输入评论...");
                // The "Add_Comment" tag is matched by the event of the same name in getExitResult.
                discussDialog.setData("Add_Comment", 0);
                discussDialog.show();
                myHandler.sendEmptyMessageDelayed(1, 300);
                break;
            case R.id.v_zan:
                communityPresenter.postPoint(this, userBean.getToken(), communityBean.getId());
                break;
        }
    }

    /**
     * Runs on the main thread, so handlers may touch views and the adapter list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent messageEvent) {
        if (messageEvent == null)
            return;
        String str = messageEvent.getMessage();
        if (TextUtils.isEmpty(str))
            return;
        switch (str) {
            case "get_reply_list"://查询回复
                TwoIndexBean indexBean = (TwoIndexBean) messageEvent.getO();
                // The event's type and page go to the presenter together with the TwoIndexBean,
                // which getReplyList uses to find the row to update.
                communityPresenter.getReplyList(this, userBean.getToken(), messageEvent.getType(), messageEvent.getPage(), 10, indexBean);
                break;
            case "Add_Comment"://添加评论
                communityPresenter.addComment(this, userBean.getToken(), communityBean.getId(), messageEvent.getType());
                break;
            case "Reply_Comment"://回复评论
            {
                int position = messageEvent.getPosition();
                // The comment's id, author id and username are sent along with the event's type
                // and the row position.
                communityPresenter.addReply(this, userBean.getToken(), discussAdapter.getItem(position).getId(),
                        discussAdapter.getItem(position).getP_c_uid(), messageEvent.getType(), position,
                        discussAdapter.getItem(position).getUsername());
            }
            break;
            // Replying to a reply reuses the "Reply_Comment" tag with the parent comment's
            // position, so sending goes through the same addReply path as a reply to the comment;
            // only the hint names the reply's author.
            case "Reply_Comment_Other"://回复评论下的某条回复
            {
                // The event object holds the reply's index within the comment; without it there is
                // nothing to address.
                if (messageEvent.getO() == null)
                    return;
                int position = messageEvent.getPosition();
                int cposition = (int) messageEvent.getO();
                if (discussDialog == null) {
                    discussDialog = new DiscussDialog(mActivity);
                }
                discussDialog.setHint("回复：" + discussAdapter.getItem(position).getReply().get(cposition).getFrom_username());
                discussDialog.setData("Reply_Comment", position);
                discussDialog.show();
                if (myHandler == null)
                    myHandler = new MyHandler();
                myHandler.sendEmptyMessageDelayed(1, 300);
            }
            break;
            case "del_reply"://删除二级评论
            {
                // The event's position is the comment row and its object, parsed as an int, is the
                // reply index.
                del2(messageEvent.getPosition(), Integer.parseInt(messageEvent.getO().toString()));
            }
            break;
        }
    }

    /**
     * Deletes one reply with type "3", sending the reply id plus the parent comment id so
     * delDynamicSuccess can locate it.
     */
    private void del2(int pos1, int pos2) {
        if (communityPresenter == null) {
            communityPresenter = new CommunityPresenter();
        }
        communityPresenter.postDel2(this, new PostDelResp(userBean.getToken(),
                        "3", discussAdapter.getItem(pos1).getReply().get(pos2).getId()),
                discussAdapter.getItem(pos1).getId());
    }

    private MyHandler myHandler;

    /**
     * Only message 1 is handled; it opens the input window of discussDialog, which is set before
     * every send of that message.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                discussDialog.openInputWindow();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed message so the input window is not opened after the activity
        // is destroyed.
        if (myHandler != null)
            myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
