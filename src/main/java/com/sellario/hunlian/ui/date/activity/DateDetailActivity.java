package com.sellario.hunlian.ui.date.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.DateDiscussAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.AppointCommentBean;
import com.sellario.hunlian.bean.AppointDetailBean;
import com.sellario.hunlian.bean.AppointmentBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.bean.TwoIndexBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.date.interfaces.IAppointmentDetailView;
import com.sellario.hunlian.ui.date.presenter.DatePresenter;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.dialog.CommentDialog;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 约会详情: the date, signing up for it (the owner manages the sign-ups instead), comments and
 * replies.
 */
public class DateDetailActivity extends BaseActivity implements IAppointmentDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_signup)
    TextView tvSignup;

    private DatePresenter datePresenter;
    private DateDiscussAdapter discussAdapter;
    private CommentDialog commentDialog;
    private UserBean userBean;
    private AppointDetailBean detail;
    private View header;
    private String id;
    /** The comment and the user a reply goes to; a null comment id means a new comment. */
    private String replyCommentId;
    private String replyToUid;
    private String replyToName;
    private int replyPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_detail;
    }

    @Override
    protected void initPresenter() {
        datePresenter = new DatePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("约会详情");
        AppointmentBean bean = getIntent().getParcelableExtra("bean");
        id = bean != null ? bean.getId() : getIntent().getStringExtra("id");
        userBean = UserCache.getUser();
        if (TextUtils.isEmpty(id) || userBean == null) {
            finish();
            return;
        }
        registerEventBus();
        discussAdapter = new DateDiscussAdapter(mActivity);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(discussAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        header = LayoutInflater.from(mActivity).inflate(R.layout.header_date_detail, recyclerView, false);
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
        discussAdapter.setOnItemClickListener(new DateDiscussAdapter.OnItemClickListener() {
            @Override
            public void headClick(int index) {
            }

            @Override
            public void applyClick(int index) {
                AppointCommentBean comment = discussAdapter.getItem(index);
                showCommentDialog(comment.getId(), null, comment.getUsername(), index);
            }

            @Override
            public void replyClick(int section, int index) {
                ReplyBean reply = discussAdapter.getItem(section).getReply().get(index);
                showCommentDialog(discussAdapter.getItem(section).getId(), reply.getFrom_uid(), reply.getFrom_username(), section);
            }
        });
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            getData();
            refreshLayout.finishRefresh();
        });
        getData();
    }

    private void getData() {
        datePresenter.getAppointmentDetail(this, userBean.getToken(), id);
        datePresenter.getCommentList(this, userBean.getToken(), id, 1, 20);
    }

    private void showCommentDialog(String commentId, String toUid, String toName, int position) {
        replyCommentId = commentId;
        replyToUid = toUid;
        replyToName = toName;
        replyPosition = position;
        if (commentDialog == null) {
            commentDialog = new CommentDialog(mActivity, content -> {
                if (TextUtils.isEmpty(replyCommentId)) {
                    datePresenter.addComment(this, userBean.getToken(), id, content);
                } else {
                    datePresenter.addReply(this, userBean.getToken(), replyCommentId, replyToUid, content, replyPosition, replyToName);
                }
            });
        }
        commentDialog.clear();
        commentDialog.setHint(TextUtils.isEmpty(toName) ? "说点什么" : "回复 " + toName);
        commentDialog.show();
    }

    @OnClick({R.id.tv_signup, R.id.tv_discuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_discuss:
                showCommentDialog(null, null, null, -1);
                break;
            case R.id.tv_signup:
                if (detail == null) {
                    return;
                }
                if (userBean.getId().equals(detail.getU_id())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    openActivityForResult(JoinUserActivity.class, 103, bundle);
                } else if (detail.getEnrolment_status() == 0 && detail.getStatus() == 0) {
                    datePresenter.toJoin(this, new com.sellario.hunlian.vo.DateJoinResp(userBean.getToken(), id));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == RESULT_OK) {
            datePresenter.getAppointmentDetail(this, userBean.getToken(), id);
        }
    }

    private void showSignup() {
        String text;
        if (userBean.getId().equals(detail.getU_id())) {
            text = "报名管理(" + detail.getEnrolment_num() + ")";
        } else if (detail.getEnrolment_status() == 2) {
            text = "已确认";
        } else if (detail.getEnrolment_status() == 1) {
            text = "已报名";
        } else if (detail.getStatus() != 0) {
            text = detail.getStatus() == 3 || detail.getStatus() == 4 ? "已结束" : "报名已截止";
        } else {
            text = "报名";
        }
        tvSignup.setText(text);
    }

    private void setText(int viewId, String text) {
        ((TextView) header.findViewById(viewId)).setText(text);
    }

    @Override
    public void getAppointmentDetailSuccess(AppointDetailBean bean) {
        if (bean == null) {
            return;
        }
        detail = bean;
        setText(R.id.tv_name, bean.getUsername());
        setText(R.id.tv_info, bean.getLocation_city() + " | " + bean.getAge());
        setText(R.id.tv_date_title, bean.getExpect());
        setText(R.id.tv_tag, "# " + bean.getPlace());
        setText(R.id.tv_explain, bean.getExplain());
        setText(R.id.tv_date_time, bean.getDate_time());
        setText(R.id.tv_person_num, "报名 " + bean.getEnrolment_num() + " 人");
        String[] states = {"报名中", "待开始", "进行中", "已结束", "已结束"};
        setText(R.id.tv_status, bean.getStatus() >= 0 && bean.getStatus() < states.length ? states[bean.getStatus()] : "");
        showSignup();
    }

    @Override
    public void getOrderIdSuccess(Object orderId) {
        ToastUtil.showToast("报名成功");
        if (detail != null) {
            detail.setEnrolment_status(1);
            detail.setEnrolment_num(detail.getEnrolment_num() + 1);
            getAppointmentDetailSuccess(detail);
        }
    }

    @Override
    public void getCommentList(List<AppointCommentBean> list) {
        discussAdapter.updateData(list);
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setText("还没有评论");
    }

    @Override
    public void applyCommentSuccess(AppointCommentBean commentBean) {
        if (commentBean == null) {
            return;
        }
        discussAdapter.add(commentBean, 0);
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void replyCommentSuccess(ReplyBean replyBean, int parentPosition, String usreName) {
        if (replyBean == null || parentPosition < 0 || parentPosition >= discussAdapter.getItemCount()) {
            return;
        }
        AppointCommentBean comment = discussAdapter.getItem(parentPosition);
        List<ReplyBean> replies = comment.getReply() == null ? new ArrayList<>() : comment.getReply();
        replies.add(replyBean);
        comment.setReply(replies);
        discussAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReplyList(List<ReplyBean> replyBeanList, int pageIndex, TwoIndexBean twoIndexBean) {
        AppointCommentBean comment = discussAdapter.getItem(twoIndexBean.getPosition());
        List<ReplyBean> replies = pageIndex <= 1 || comment.getReply() == null ? new ArrayList<>() : comment.getReply();
        replies.addAll(replyBeanList);
        if (!replies.isEmpty()) {
            ReplyBean last = replies.get(replies.size() - 1);
            last.setPageNum(pageIndex + 1);
            last.setChoose(replyBeanList.size() < 10);
        }
        comment.setReply(replies);
        discussAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("get_reply_list".equals(event.getMessage())) {
            int page = event.getPage() <= 0 ? 1 : event.getPage();
            datePresenter.getReplyList(this, userBean.getToken(), event.getType(), page, 10, (TwoIndexBean) event.getO());
        } else if ("Reply_Comment_Other".equals(event.getMessage())) {
            AppointCommentBean comment = discussAdapter.getItem(event.getPosition());
            ReplyBean reply = comment.getReply().get((Integer) event.getO());
            showCommentDialog(comment.getId(), reply.getFrom_uid(), reply.getFrom_username(), event.getPosition());
        }
    }

    @Override
    protected void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            unregisterEventBus();
        }
        super.onDestroy();
    }
}
