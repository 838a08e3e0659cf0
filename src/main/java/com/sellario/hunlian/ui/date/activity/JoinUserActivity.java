/*
 * Shows the paged list of people who signed up for one date, lets the organiser pick one of them,
 * and confirms that choice. initView reads the date id and the cached user, builds the list and
 * requests page 1 through DatePresenter. Pull-to-refresh and the endless-scroll listener request
 * further pages, and getUserSuccess decides whether to replace or append rows and whether more
 * pages may be loaded. Tapping the right bar button passes the chosen applicant to confirmUser. On
 * success a chat message is sent to that applicant, and the send callback closes the screen with
 * RESULT_OK. pageNum is shared by the request side and getUserSuccess, so each response is read
 * against the page that was last requested.
 */
package com.sellario.hunlian.ui.date.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.JoinUserAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.JoinUserBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.date.interfaces.IJoinUserView;
import com.sellario.hunlian.ui.date.presenter.DatePresenter;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 主要功能:参与人员
 */
public class JoinUserActivity extends BaseActivity implements IJoinUserView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;

    private JoinUserAdapter userAdapter;
    /**
     * 1-based page index sent with every request; a refresh resets it to 1 and the scroll listener
     * increments it.
     */
    private int pageNum = 1;
    /**
     * Logged-in user from UserCache; its token goes with every request, so it must be set before
     * getData first runs.
     */
    private UserBean userBean;
    private DatePresenter datePresenter;
    /**
     * Date id taken from the launching intent's "id" extra; every list request is scoped to it.
     */
    private String id;

    @Override
    public void initPresenter() {
        datePresenter = new DatePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("报名人");
        id = getIntent().getStringExtra("id");
        // Closing and returning here means no request is ever sent with an empty date id.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        userBean = UserCache.getUser();
        initRecyclerView();
        getData(true);

        //刷新
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // Runs 2000 ms after the pull, and finishRefresh hides the indicator as soon as the
            // request is sent, not when the response arrives.
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    private void initRecyclerView() {
        userAdapter = new JoinUserAdapter(mActivity);
        // The wrapping adapter lets RecyclerViewStateUtils attach the loading footer, while click
        // positions still index into userAdapter.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(userAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        userAdapter.setOnItemClickListener(new JoinUserAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Once getUserSuccess has marked the list confirmed, selection is frozen.
                if (userAdapter.isConfirm()){
                    return;
                }
                // only one applicant can be chosen at a time
                for (int i = 0; i < userAdapter.getItemCount(); i++) {
                    // Every row's flag is rewritten, so tapping position 2 of 5 clears rows 0, 1,
                    // 3 and 4 and sets row 2.
                    userAdapter.getItem(i).setChoose(i == position);
                }
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void headClick(int position) {
                Bundle bundle = new Bundle();
                // Opens the applicant's profile using their u_id.
                bundle.putString("id", userAdapter.getItem(position).getU_id());
                openActivity(UserDetailActivity.class, bundle);
            }
        });
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // With fewer than 10 rows loaded, no further page is requested.
            if (userAdapter.getDatas().size() < 10) {
                return;
            }
            // 设置正在加载更多
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // Skips the scroll event while a request is still in flight, so the same page is not
            // fetched twice.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // After a NetWorkError the page was already advanced by the failed attempt, so the
            // retry reuses it. For example, page 1 is loaded and a scroll offline sets pageNum to
            // 2; the next scroll keeps 2.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            // 判断是否有网络
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);

            } else {
                //网络异常
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }

        }
    };

    /**
     * Tapping the error footer reloads the current pageNum without advancing it.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;

        }
        // Pages are requested 20 rows at a time.
        datePresenter.getJoinList(this, userBean.getToken(), id, pageNum, 20);
    }

    @Override
    public void getUserSuccess(List<JoinUserBean> bean) {
        // A null list leaves the data and footer untouched.
        if (bean == null) {
            return;
        }
        boolean confirm = false;
        for (JoinUserBean bean1 : bean) {
            // Any row on this page with enrolment status 2 counts as an already confirmed choice;
            // this locks selection and hides the confirm button.
            if (2 == bean1.getEnrolment_status()) {
                confirm = true;
            }
        }
        if (confirm) {
            userAdapter.setConfirm(true);
            tvRightBar.setVisibility(View.GONE);
        } else {
            userAdapter.setConfirm(false);
            tvRightBar.setVisibility(View.VISIBLE);
        }

        // Page 1 replaces the adapter data and later pages append. Row counts decide paging: 0
        // shows the empty view and ends paging, 1–9 ends paging, and 10 or more re-arms the
        // listener. Removing the listener before adding it keeps it from being registered twice.
        if (pageNum == 1) {
            if (bean.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            } else if (bean.size() < 10) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
                tvRightBar.setText("确定");
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
                tvRightBar.setText("");
                tvRightBar.setText("确定");
            }
            userAdapter.updateData(bean);
        } else {
            if (bean.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (bean.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            userAdapter.update(bean);
        }
    }

    @Override
    public void confirmUserSuccess(JoinUserBean confirmBean) {
        if (userBean == null || confirmBean == null) {
            return;
        }
        Message message = JMessageClient.createSingleTextMessage(confirmBean.getJmessage_username(), "YOUR_JMESSAGE_APP_KEY", "我通过了你的报名申请");
        JMessageClient.sendMessage(message);
        // The callback is attached after sendMessage, and only gotResult decides whether the
        // screen closes.
        message.setOnSendCompleteCallback(callback);
    }

    private BasicCallback callback = new BasicCallback() {
        @Override
        public void gotResult(int i, String s) {
            // Code 0 is treated as success; the caller gets RESULT_OK. Any other code only shows a
            // toast and keeps the screen open.
            if (i == 0) {
                ToastUtil.showToast("确认成功");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast("消息发送失败");
            }
        }
    };

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        JoinUserBean ju = null;
        // itemClick leaves at most one row chosen; if several were flagged, the last one would
        // win.
        for (int i = 0; i < userAdapter.getItemCount(); i++) {
            if (userAdapter.getItem(i).isChoose()) {
                ju = userAdapter.getItem(i);
            }
        }
        if (ju != null) {
            datePresenter.confirmUser(this, userBean.getToken(), ju);
        } else {
            // With nothing chosen, the screen closes without setting a result.
            finish();
        }
    }

}
