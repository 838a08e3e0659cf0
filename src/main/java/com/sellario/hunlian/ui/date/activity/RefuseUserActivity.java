/*
 * Shows a pageable list of users to choose from for the "不让TA看见" screen, and returns the ids of
 * the chosen users. initView reads the comma-separated ids passed in as hideObj and asks
 * DatePresenter.notSeelist for page 1. Each page comes back through getUserSuccess, which
 * pre-ticks users listed in hideObj and then either replaces or extends the adapter's rows.
 * Scrolling to the end loads the next page through mOnScrollListener, and tapping a row toggles
 * its choice. The right-bar button joins the ticked ids and finishes with them as the result.
 */
package com.sellario.hunlian.ui.date.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.RefuseUserAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.RefuseUserBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.date.interfaces.IRefuseUserView;
import com.sellario.hunlian.ui.date.presenter.DatePresenter;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 不让TA看见
 */

public class RefuseUserActivity extends BaseActivity implements IRefuseUserView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    /**
     * Cached current user, whose token is sent with every list request.
     */
    private UserBean userBean;
    private DatePresenter datePresenter;
    /**
     * Page being requested, starting at 1. A fresh load resets it to 1, and the scroll listener
     * increments it.
     */
    private int pageNum = 1;
    private RefuseUserAdapter userAdapter;
    /**
     * Comma-separated ids passed in by the caller. They are used to pre-tick matching users on
     * every page received.
     */
    private String hideObj;


    @Override
    public void initPresenter() {
        datePresenter = new DatePresenter();


    }


    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("不让Ta看见");
        // If this extra is absent, nothing is pre-ticked.
        hideObj = getIntent().getStringExtra("hideObj");
        KLog.e("---------------------userIds_old:" + hideObj);

        userBean = UserCache.getUser();
        initRecyclerView();
        // Pull-to-refresh waits 2000 ms, then reloads from page 1 and ends the refresh animation.
        lyRefresh.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshlayout.finishRefresh();
        }, 2000));
        getData(true);
    }

    private void initRecyclerView() {
        userAdapter = new RefuseUserAdapter(mActivity);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(userAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        userAdapter.setOnItemClickListener(new RefuseUserAdapter.OnItemClickListener() {
            @Override
            public void headClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", userAdapter.getItem(position).getU_id());
                openActivity(UserDetailActivity.class, bundle);
            }

            @Override
            public void itemClick(int position) {
                // Toggles the row's choice in place. The ids are only collected when the right-bar
                // button is pressed.
                userAdapter.getItem(position).setChoose(!userAdapter.getItem(position).isChoose());
                userAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * isClean restarts from page 1. Otherwise the current pageNum is requested, which the scroll
     * listener has already advanced.
     */
    private void getData(boolean isClean) {
        if (isClean) {
            pageNum = 1;
        }
        datePresenter.notSeelist(this, userBean.getToken(), pageNum, 20);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // With fewer than 10 rows loaded, no further page is fetched.
            if (userAdapter.getDatas().size() < 10) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already running, so this scroll event is ignored.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }

            // After a network error pageNum is not incremented, so the retry asks again for the
            // page that failed.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            // When offline, the footer shows the error state and uses mFooterClick as its retry
            // action.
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
     * Footer retry reloads the current pageNum without changing it.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);


    @Override
    public void getUserSuccess(List<RefuseUserBean> list) {

        if (list == null) {
            return;
        }
        // Ticks every user whose u_id matches an entry of hideObj. For example, hideObj "3,7"
        // ticks the users with ids "3" and "7".
        if (!TextUtils.isEmpty(hideObj) && list.size() > 0) {
            String[] objSet = hideObj.split(",");
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < objSet.length; j++) {
                    if (list.get(i).getU_id().equals(objSet[j])) {
                        list.get(i).setChoose(true);
                    }
                }
            }
        }
        // Page 1 replaces the adapter's rows through updateData. Later pages go through update
        // instead.
        if (pageNum == 1) {
            //下拉
            if (list.size() == 0) {
                // An empty first page shows the empty hint and stops listening for further pages.
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            } else if (list.size() < 10) {
                // Fewer than 10 rows on page 1 is treated as the whole list, so the footer shows
                // the end and paging stops.
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
                // The confirm label is set only when rows arrived. An empty first page leaves the
                // right bar's text unchanged.
                tvRightBar.setText("确定");
            } else {
                // Removing before adding keeps the scroll listener registered once, even if it was
                // already attached.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
                tvRightBar.setText("确定");
            }
            userAdapter.updateData(list);
        } else {
            //上拉
            if (list.size() == 0) {
                // On later pages, an empty or short page also ends paging, while a full page keeps
                // the listener attached.
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            userAdapter.update(list);
        }
    }


    /**
     * Collects the u_id of every ticked row into a comma-separated string. For example, ticking
     * rows "5" and "9" gives "5,9", the same form in which hideObj arrives.
     */
    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        // Stays null when nothing is ticked, and in that case the "str" extra is null.
        String userIds = null;
        if (userAdapter.getItemCount() > 0) {
            for (int i = 0; i < userAdapter.getItemCount(); i++) {
                if (userAdapter.getItem(i).isChoose()) {
                    if (TextUtils.isEmpty(userIds)) {
                        userIds = userAdapter.getItem(i).getU_id();
                    } else {
                        userIds = userIds + "," + userAdapter.getItem(i).getU_id();
                    }
                }
            }
        }

        Intent intent = new Intent();
        intent.putExtra("str", userIds);
        // The result is RESULT_OK even when nothing is ticked.
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }
}
