/*
 * Shows the current user's fans as a paged list with pull-to-refresh and load-more on scroll.
 * initView sets the title, reads the cached user, wires the list and asks for page 1 through
 * getData(true). The shared pageNum counter is reset to 1 by getData(true), raised by the scroll
 * listener, and read by getFanSuccess to tell a first page from a later one. getFanSuccess
 * compares each page's size with 10: a shorter page sets the footer to TheEnd and detaches the
 * scroll listener, while a full page keeps the listener attached so the next page can load.
 */
package com.sellario.hunlian.ui.date.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.FansAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.FansBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ContactsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    /**
     * Created in initRecyclerView; the scroll listener reads its row count, so it must exist
     * before any scroll event.
     */
    private FansAdapter fansAdapter;
    /**
     * One-based page counter, where 1 marks the first page; getFanSuccess branches on this value.
     */
    private int pageNum = 1;
    private UserBean userBean;

    /**
     * Fires when the list is scrolled to its end, and decides whether to request another page.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            //加载更多
            if (fansAdapter.getDatas().size() < 10) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A Loading footer means a request is already running, so a second one is not started.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // After NetWorkError the page number stays the same, so a retry asks for the page that
            // failed; with pageNum 2 failing, the retry still asks for page 2.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);

            } else {
                // Without a connection no request is sent, and the error footer's click handler
                // lets the user retry.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * The retry passes false, so pageNum is left as the scroll listener set it.
     */
    private View.OnClickListener mFooterClick = view -> getData(false);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }
    @Override
    public void initPresenter() {

    }
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("选择联系人");
        userBean = UserCache.getUser();
        initRecyclerView();
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // The reload waits 2000 ms, and finishRefresh ends the pull animation straight after
            // getData is called.
            refreshLayout.getLayout().postDelayed(() -> {
                getData(true);
                refreshLayout.finishRefresh();
            },2000);
        });
        getData(true);
    }

    private void initRecyclerView() {
        fansAdapter = new FansAdapter(mActivity);
        // FansAdapter is wrapped so RecyclerViewStateUtils can attach its loading footer to the
        // list.
        HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter(fansAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

    }

    /**
     * Only a refresh changes state here: pageNum goes back to 1, and false leaves it untouched.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
    }


    public void getFanSuccess(List<FansBean> bean) {
        // A null list is ignored, so the footer and the empty view keep their current state.
        if (bean == null) return;
        if (pageNum == 1) {
            // An empty first page shows tvEmpty, ends the footer and stops load-more.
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
            } else {
                // The listener is removed before it is added because RecyclerView keeps
                // duplicates, and a listener added twice would fire twice for each scroll.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
            // The first page goes through updateData, and later pages go through update.
            this.fansAdapter.updateData(bean);
        } else {
            // Later pages use the same 10-row threshold, but they never touch tvEmpty, so the list
            // stays visible.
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
            fansAdapter.update(bean);
        }


    }
}
