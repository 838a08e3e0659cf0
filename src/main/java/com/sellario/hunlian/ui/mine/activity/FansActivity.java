/*
 * Shows a paged list of the user's fans with pull-to-refresh and load-on-scroll, and lets the user
 * open a profile or follow someone back. initView reads the cached user and the "type" extra,
 * builds the list and calls getData(true). getData asks MinePresenter for page pageNum with the
 * user's token, and the presenter answers through getFanSuccess or addFollowSuccess. pageNum is
 * the shared state: a refresh resets it to 1, the scroll listener increments it, and getFanSuccess
 * uses it to tell the first page from later ones. A page of fewer than 10 items marks the end and
 * detaches the scroll listener.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.FansAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.FansBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.mine.interfaces.IFansView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class FansActivity extends BaseActivity implements IFansView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    /**
     * Page to request next; getFanSuccess handles page 1 apart from later pages.
     */
    private int pageNum = 1;
    private FansAdapter fansAdapter;
    private MinePresenter minePresenter;
    /**
     * Cached user read once in initView; its token goes with every fans and follow request.
     */
    private UserBean userBean;
    /**
     * Only whether this "type" extra is empty is used: it reaches the adapter as a boolean.
     */
    private String type;

    public FansActivity() {
    }

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("关注我");
        type = getIntent().getStringExtra("type");
        userBean = UserCache.getUser();
        initRecyclerView();
        // Waits 2 seconds before reloading page 1, and ends the refresh animation right after the
        // request is issued rather than when the data arrives.
        lyRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refreshLayout.getLayout().postDelayed(() -> {
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        });
        getData(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    private void initRecyclerView() {
        fansAdapter = new FansAdapter(mActivity);
        // True when the launching intent carried no "type" extra.
        fansAdapter.setType(TextUtils.isEmpty(type));
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(fansAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        // Attached here at the start; getFanSuccess later removes or re-adds it depending on how
        // many items each page returns.
        recyclerView.addOnScrollListener(mOnScrollListener);
        fansAdapter.setOnItemClickListener(new FansAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", fansAdapter.getItem(position).getU_id());
                openActivity(UserDetailActivity.class, bundle);
            }

            @Override
            public void followClick(int position) {
                // The clicked position goes through the presenter and comes back to
                // addFollowSuccess, so the same row is updated.
                minePresenter.addFollows((IFansView) mActivity, userBean.getToken(), fansAdapter.getItem(position).getU_id(), position);
            }
        });
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Each request asks for 20 items, while the end-of-list checks in getFanSuccess and
        // onLoadNextPage use 10.
        minePresenter.getFans(this, userBean.getToken(), pageNum, 20);
    }

    @Override
    public void getFanSuccess(List<FansBean> body) {
        if (body == null) return;

        //第一页为空时显示空视图；返回不足10条时结束加载并移除监听，否则继续加载更多
        if (pageNum == 1) {
            if (body.size() == 0) {
                this.tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                //移除监听记得加这一句
                recyclerView.removeOnScrollListener(mOnScrollListener);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            } else if (body.size() < 10) {
                this.tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }

            } else {
                // Removing before adding keeps exactly one registration; for example, a first page
                // of 20 items leaves one listener and a Normal footer, so the next scroll loads
                // page 2.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
            // The first page goes to updateData, later pages go to update.
            fansAdapter.updateData(body);
        } else {
            if (body.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                // With the listener gone, further scrolling requests nothing until a refresh
                // returns a full first page.
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (body.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            fansAdapter.update(body);
        }
    }

    @Override
    public void addFollowSuccess(int isFollow, int position) {
        // Stores the follow state returned by the presenter on the row at the clicked position and
        // redraws only that row.
        fansAdapter.getItem(position).setFollow_status(isFollow);
        fansAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built when the activity is constructed, so it already exists when initRecyclerView registers
     * it.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 loaded items means the first page was already the last one.
            if (fansAdapter.getDatas().size() < 10) {
                return;
            }
            // 正在加载时不重复请求
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A network-error footer also blocks scroll loading; the retry goes through
            // mFooterClick instead.
            if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.NetWorkError) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Incremented before the connectivity check, so when offline pageNum already points at
            // the page that the footer retry will fetch.
            pageNum++;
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
     * Retries getData(false) with the current pageNum, which is the page whose request could not
     * be sent.
     */
    private View.OnClickListener mFooterClick = v -> {
        getData(false);
    };


}
