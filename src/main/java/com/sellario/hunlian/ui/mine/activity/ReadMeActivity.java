/*
 * Shows, ten per page, the users who viewed the current user, and opens UserDetailActivity for a
 * tapped item. getData asks MinePresenter.seen for page pageNum with the cached user's token, and
 * getWatchersSuccess receives each page. Page 1 goes to readAdapter.updateData and later pages to
 * readAdapter.update. The end-of-list scroll listener requests the next page; getWatchersSuccess
 * removes that listener when a page comes back short and re-adds it after each full page.
 * Pull-to-refresh resets pageNum to 1.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.ReadAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.WatcherBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.mine.interfaces.IWatcherView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 谁看过我
 */
public class ReadMeActivity extends BaseActivity implements IWatcherView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private ReadAdapter readAdapter;
    private MinePresenter minePresenter;
    private UserBean userBean;
    /**
     * 1-based; getWatchersSuccess reads it to tell a first page from a later one, so it must still
     * hold the requested page when the answer arrives.
     */
    private int pageNum = 1;

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("谁看过我");
        userBean = UserCache.getUser();
        initRecyclerView();
        // The reload starts 2000 ms after the pull, and finishRefresh runs right after the request
        // is sent, not when its answer comes back.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
        getData(true);
    }

    private void initRecyclerView() {
        readAdapter = new ReadAdapter(mActivity);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(readAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        // Also removed and added again in getWatchersSuccess after each full page, so it stays
        // registered at most once.
        recyclerView.addOnScrollListener(mOnScrollListener);
        // The adapter hands back only the user id, which is passed on under the key "id".
        readAdapter.setOnItemClickListener(userId-> {
            Bundle bundle = new Bundle();
            bundle.putString("id", userId);
            openActivity(UserDetailActivity.class, bundle);
        });
    }

    /**
     * 请求数据
     *
     * @param isRefresh 是否刷新
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The page size 10 here must match the 10 used in the size checks and footer calls below.
        minePresenter.seen(this, userBean.getToken(), pageNum, 10);
    }

    /**
     * 滑动监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 items in total means the first page was short, so there is no next
            // page to fetch.
            if (readAdapter.getDatas().size() < 10) {
                return;
            }
            // 正在加载时不重复请求
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // pageNum is advanced only when the request is sent, so a failed attempt leaves it on
            // the last loaded page.
            if (NetworkUtil.isConnected(mActivity)) {
                pageNum++;
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                // Offline, pageNum stays as it is and the footer shows a network error with
                // mFooterClick attached.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * Retries through the scroll listener, which advances pageNum once the load can start.
     */
    private View.OnClickListener mFooterClick = view -> mOnScrollListener.onLoadNextPage(view);

    @Override
    public void getWatchersSuccess(List<WatcherBean> watcherBeanList) {
        // Example with 23 viewers: page 1 brings 10 and leaves the footer Normal, page 2 brings 10
        // again, page 3 brings 3, marks TheEnd and removes the scroll listener, so page 4 is never
        // requested.
        if (pageNum == 1) {
            if (watcherBeanList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                // A later refresh whose first page is full adds the listener back in the branch
                // below.
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                if (watcherBeanList.size() < 10) {
                    tvEmpty.setVisibility(View.GONE);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                } else {
                    // Removing before adding keeps a single registration, since RecyclerView keeps
                    // each added listener in a list and would call a duplicate twice.
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                    tvEmpty.setVisibility(View.GONE);
                }
            }
            readAdapter.updateData(watcherBeanList);
        } else {
            // An empty later page means the previous page was the last one, even though it was
            // full.
            if (watcherBeanList.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                if (watcherBeanList.size() < 10) {
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                } else {
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                }
            }
            readAdapter.update(watcherBeanList);
        }
    }

    @Override
    public void authFailed(String message) {
        tvEmpty.setText(message);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }
}
