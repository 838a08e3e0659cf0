/*
 * Shows a paged list of notices fetched through NewsPresenter, ten per request, with
 * pull-to-refresh and an endless-scroll listener that asks for the next page. initView sets up the
 * list, reads the cached user whose token every request carries, and loads page one. Results come
 * back through getNewsSuccess or getNewsFailed, which set the loading footer and keep or drop the
 * scroll listener depending on how many items arrived. pageNum is shared state: the scroll
 * listener advances it, getData resets it on refresh, and the callbacks read it to tell a first
 * page from a later one. Tapping a notice marks it read in memory and opens its detail screen, and
 * onResume redraws the list so the change shows.
 */
package com.sellario.hunlian.ui.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.AnnounceAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.NoticeBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.news.interfaces.INoticeView;
import com.sellario.hunlian.ui.news.presenter.NewsPresenter;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class OfficialNewsActivity extends BaseActivity implements INoticeView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private UserBean userBean;

    private NewsPresenter newsPresenter;

    private int pageNum = 1;
    /**
     * Becomes true after the first successful result; onResume redraws the list only after that.
     */
    private boolean loadingSuccess = false;
    private AnnounceAdapter announceAdapter;


    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    @Override
    public void initPresenter() {
        newsPresenter = new NewsPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("平台公告");

        initRecyclerView();

        // Must be read before any getData call, since getData reads its token; both the refresh
        // listener and the initial load below depend on it.
        userBean = UserCache.getUser();

        // Waits 2000 ms on the layout, then reloads page one and ends the refresh animation right
        // after sending the request, not when its result arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));

        getData(true);
    }


    private void initRecyclerView() {
        announceAdapter = new AnnounceAdapter(mActivity);
        //添加头部和底部
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(announceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        announceAdapter.setOnItemClickListener(p -> {
            NoticeBean bean = announceAdapter.getItem(p);
            // Only the in-memory item changes; onResume's notifyDataSetChanged redraws it when the
            // user comes back from the detail screen.
            bean.setRead_status(1);
            Bundle bundle = new Bundle();
            bundle.putString("id", announceAdapter.getItem(p).getId());
            openActivity(NewsDetailActivity.class, bundle);
        });
    }

    //分页监听
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 loaded items means page one was short, so there is no next page to ask
            // for; with 7 items this returns at once.
            if (announceAdapter.getDatas().size() < 10) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // The page number advances before the connectivity check, so a retry from the error
            // footer asks for the advanced page. It does not advance again while that footer shows.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            // Offline, the error footer gets mFooterClick, whose tap calls getData(false) for the
            // already advanced pageNum.
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }

        }
    };

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The page size of 10 matches the thresholds in onLoadNextPage and getNewsSuccess.
        newsPresenter.getNotice(this, userBean.getToken(), pageNum, 10);
    }

    @Override
    public void getNewsSuccess(List<NoticeBean> list, int refresh) {

        // Page one goes to updateData and later pages go to update. A short or empty page shows
        // the end footer and drops the scroll listener so scrolling stops asking. For example, 4
        // items on page one give the TheEnd footer, no listener and hidden empty text.
        if (pageNum == 1) {
            if (list.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < 10) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Removing before adding keeps exactly one registration, since addOnScrollListener
                // adds a listener again even if it is already present.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            announceAdapter.updateData(list);
        } else {
            // Same footer and listener rules as page one, but the empty text is left alone.
            if (list.size() == 0) {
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
            announceAdapter.update(list);
        }
        loadingSuccess = true;
    }

    /**
     * A later page that failed shows the error footer, whose tap asks for that page again.
     */
    @Override
    public void getNewsFailed() {
        // A failed first page changes nothing on screen, so the footer and empty text keep their
        // earlier state.
        if (pageNum > 1) {
            RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }


    /**
     * 底部点击重试监听
     */
    private View.OnClickListener mFooterClick = v -> getData(false);

    @Override
    protected void onResume() {
        super.onResume();
        if (loadingSuccess) {
            // Redraws the items so a read status set by the click handler appears after returning.
            announceAdapter.notifyDataSetChanged();
        }
    }
}
