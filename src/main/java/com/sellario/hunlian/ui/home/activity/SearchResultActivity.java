/*
 * Runs a text search for users and shows the results in a paged list. The "text", "x" and "y"
 * extras and the cached user's token go to HomePresenter.accurateSearch, ten results per page. The
 * presenter answers through getTextSearchSuccess, which reads the shared pageNum to replace or
 * append rows. Paging is driven by an endless scroll listener and a loading footer rather than by
 * the refresh layout's load-more: a page of fewer than ten rows marks the end and detaches the
 * listener, while a full page re-attaches it. Pull-to-refresh reloads page 1, and tapping a row
 * opens UserDetailActivity with that user's id.
 */
package com.sellario.hunlian.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.RecommendAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.RecommendUserBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.interfaces.ISearchView;
import com.sellario.hunlian.ui.home.presenter.HomePresenter;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class SearchResultActivity extends BaseActivity implements ISearchView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    private String x;
    private String y;
    private UserBean userBean;
    private HomePresenter homePresenter;
    private String condition;
    private RecommendAdapter recommendAdapter;
    /**
     * Shared with getTextSearchSuccess; it is advanced before the request is sent, so each reply
     * is read as the newest page.
     */
    private int pageNum=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initPresenter() {
        homePresenter = new HomePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("搜索");
        tvEmpty.setText("暂无符合条件用户");
        x=getIntent().getStringExtra("x");
        y=getIntent().getStringExtra("y");
        condition=getIntent().getStringExtra("text");
        initRecyclerView();
        // Read after the list is set up and before the first getData, which takes its token from
        // it.
        userBean=UserCache.getUser();
        lyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    getData(true);
                    refreshLayout.finishRefresh();
                }, 2000);
            }
        });
        getData(true);
    }

    private void initRecyclerView() {
        recommendAdapter= new RecommendAdapter(getContext());
        HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(recommendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(recyclerViewAdapter);
        // Attached before the first load; getTextSearchSuccess detaches it once a page comes back
        // short.
        recyclerView.addOnScrollListener(mOnScrollListener);
        recommendAdapter.setOnItemClickListener(position -> {
                Bundle extras = new Bundle();
                extras.putString("id", recommendAdapter.getItem(position).getId());
                openActivity(UserDetailActivity.class, extras);
        });
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Argument order is token, search text, page, size 10, then x and y.
        homePresenter.accurateSearch(this,userBean.getToken(),condition,pageNum,10,x,y);
    }

    /**
     * Screen-filter results are not shown on this screen.
     */
    @Override
    public void getScreenSuccess(List<RecommendUserBean> recommendUserBeans) {

    }

    @Override
    public void getTextSearchSuccess(List<RecommendUserBean> recommendUserBeans) {
        if (recommendUserBeans == null) return;
        // The size checks decide whether more pages may exist: 0 to 9 rows mean this was the last
        // page, while 10 rows reset the footer so scrolling may load the next one. 23 results
        // arrive as 10, 10 and 3, and the third page ends paging.
        if (pageNum==1){
            if (recommendUserBeans.size()==0){
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView,LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else if (recommendUserBeans.size()<10){
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView,LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else {
                // Removing before adding keeps the listener registered only once, even if it was
                // still attached.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView,LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            // Page 1 replaces the rows even when empty, clearing earlier results.
            recommendAdapter.updateData(recommendUserBeans);
        }else{
            if (recommendUserBeans.size()==0){
                RecyclerViewStateUtils.setFooterViewState(recyclerView,LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else if (recommendUserBeans.size()<10){
                RecyclerViewStateUtils.setFooterViewState(recyclerView,LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView,LoadingFooter.State.Normal);
            }
            recommendAdapter.update(recommendUserBeans);
        }
    }

    /**
     * Called at the list's end; it loads more only when at least ten rows are shown and no page is
     * already loading.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than ten rows means the first page was already short, so there is nothing more
            // to fetch.
            if (recommendAdapter.getDatas().size() <10){
                return;
            }

            // 判断是否正在加载
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }

            // Online, the next page is requested and the footer shows loading; offline, the footer
            // shows a network error and a click on it retries through mFooterClick.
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
     * Retry from the error footer; it advances pageNum like a normal load-more.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);
}
