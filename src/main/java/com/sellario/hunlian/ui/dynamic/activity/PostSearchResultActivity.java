/*
 * Shows a paged list of posts matching the title and type passed in the launching intent, fetched
 * ten at a time through CommunityPresenter, which reports back through getResultSuccess. initView
 * reads the extras, builds the list, sets up pull-to-refresh and asks for page 1, and the scroll
 * listener asks for later pages. getData and getResultSuccess share pageNum: getData sets or
 * advances it before each request, and the callback reads it to choose between replacing and
 * adding rows. The callback also keeps paging on only while a full page of ten comes back.
 */
package com.sellario.hunlian.ui.dynamic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.CommunityAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CommunityBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.interfaces.IPostSearchView;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class PostSearchResultActivity extends BaseActivity implements IPostSearchView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    private String title;
    private String typeId;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private CommunityAdapter communityAdapter;
    private UserBean userBean;


    private CommunityPresenter communityPresenter;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    /**
     * Reset to 1 on refresh and raised by one before each next-page request, so it holds the page
     * last requested, not the last one received.
     */
    private int pageNum = 1;

    @Override
    protected void initPresenter() {
        communityPresenter = new CommunityPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("搜索");
        title = getIntent().getStringExtra("title");
        typeId = getIntent().getStringExtra("typeId");
        initRecyclerView();
        // Must be set before the getData call below, which reads its token for every request.
        userBean = UserCache.getUser();

        // The refresh waits 2000 ms on the layout, then asks for page 1 and closes the indicator
        // right away, without waiting for the results.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
        getData(true);
    }

    private void initRecyclerView() {
        communityAdapter = new CommunityAdapter(mActivity);
        HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter(communityAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

        // A tap opens the detail screen with the tapped post's id under the key "id".
        communityAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", communityAdapter.getItem(position).getId());
            openActivity(CommunityDetailActivity.class, bundle);
        });
    }

    /**
     * 上拉实现翻页监听类
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        // Runs when the list is scrolled to its end, and asks for the next page only when the list
        // is full enough, no request is in flight and the device is online.
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // 如果第一页的小于10条，就不进行数据加载
            if (communityAdapter.getDatas().size() < 10) {
                return;
            }
            // A footer still in Loading means a request is pending, so repeated scroll callbacks
            // don't ask for the same page twice.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            if (NetworkUtil.isConnected(mActivity)) {
                // getData(false) raises pageNum before the request goes out, and the footer then
                // shows Loading until the callback sets another state.
                getData(false);
                // loading status
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter
                        .State.Loading, null);
            } else {
                // network error status
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter
                        .State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * 脚布局点击事件，当底部显示网络错误时，点击重新加载
     */
    private View.OnClickListener mFooterClick = view -> {
        // A retry goes through getData(false), which raises pageNum by one before it sends the
        // request.
        getData(false);
    };

    /**
     * A refresh restarts at page 1 and any other call moves to the next page; the page size of 10
     * sent here is the same threshold that getResultSuccess and the scroll listener test.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        communityPresenter.postSearch(this, userBean.getToken(), title, typeId, pageNum, 10);
    }

    @Override
    public void getResultSuccess(List<CommunityBean> data) {
        // A null list returns at once, leaving the rows and the footer as they were.
        if (data == null) {
            return;
        }
        // Page 1 goes to updateData and later pages go to update; the row count picks the footer
        // state: 0 or fewer than 10 rows end paging, and exactly 10 keep it on.
        if (pageNum == 1) {
            // Example: page 1 with 0 rows shows the empty text, sets the footer to TheEnd and
            // removes the scroll listener; with 7 rows only the empty text stays hidden.
            if (data.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                /// 移除上拉监听
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < 10) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                //移除上拉监听
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // 每页返回条数小于10不添加；equal的时候添加
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            communityAdapter.updateData(data);
        } else {
            // A later page leaves the empty text alone; a short or empty page only ends paging,
            // and the rows already shown stay.
            if (data.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                // 移除上拉监听
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                //移除上拉监听
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // 每页返回条数小于10不添加；equal的时候添加
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            communityAdapter.update(data);
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold the four view ids bound by the binding class.
        return R.layout.activity_common_list;
    }
}
