/*
 * Shows one paged community list, fetched ten items at a time through CommunityPresenter with the
 * fixed category string "1". Requests for page 1 come from init, from onResume while no reply has
 * arrived yet, and from pull-to-refresh. The end-of-list scroll listener asks for the pages after
 * that. getCommunitySuccess is the presenter's callback: it fills the adapter, sets the footer
 * state, and attaches or removes the scroll listener. It works from the pageNum that the listener
 * raises and refreshes reset.
 */
package com.sellario.hunlian.ui.dynamic.fragment;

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
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.CommunityBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.CommunityDetailActivity;
import com.sellario.hunlian.ui.dynamic.interfaces.ICommunityView;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class NewFragment extends BaseFragment implements ICommunityView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private CommunityAdapter communityAdapter;

    // 当前页码
    private int pageNum = 1;
    private UserBean userBean;
    private CommunityPresenter communityPresenter;
    // 是否已加载过数据
    private boolean isLoad = false;
    private String typeId;

    @Override
    public void initPresenter() {
        communityPresenter = new CommunityPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

    /**
     * Passing false makes the next onResume fetch page 1 again.
     */
    public void setLoad(boolean load) {
        isLoad = load;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Until a reply sets isLoad, each resume asks for page 1 again, in addition to the request
        // that init makes.
        if (!isLoad) {
            getData(true);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 传递进来的typeId
        typeId = getActivity().getIntent().getStringExtra("id");
        // 初始化recyclerView
        initRecyclerView();

        // userBean has to be set before getData runs, because getData reads its token.
        userBean = UserCache.getUser();
        // The reload waits 2000 ms, and finishRefresh is called right after the request is sent
        // rather than when its reply arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));

        // 一开始直接显示数据(第一页)
        getData(true);
    }

    private void initRecyclerView() {
        // 参数是上下文
        communityAdapter = new CommunityAdapter(mActivity);
        // 装饰者模式，将communityAdapter传递进去
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(communityAdapter);
        // 布局管理器，有三个最常用的，第一个是LinearLayoutManager 第二个是GridLayoutManager  第三个是StaggeredGridLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The list shows the wrapping adapter, while data updates and item lookups still go to
        // communityAdapter.
        recyclerView.setAdapter(adapter);
        //滚动监听
        recyclerView.addOnScrollListener(mOnScrollListener);
        // 条目点击监听
        communityAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The tapped item's id travels under "id", the same key this fragment reads its own
            // typeId from.
            bundle.putString("id", communityAdapter.getItem(position).getId());
            openActivity(CommunityDetailActivity.class, bundle);
        });
    }

    /**
     * 获取数据
     *
     * @param isRefresh 是否刷新
     */
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The page size of 10 here must match the checks against 10 in getCommunitySuccess and
        // onLoadNextPage, or paging will stop too early or run too long.
        communityPresenter.postList(this, userBean.getToken(), "1", typeId, pageNum, 10);

    }

    /**
     * 获取数据成功
     *
     * @param list
     */
    @Override
    public void getCommunitySuccess(List<CommunityBean> list) {
        // Set before the null check, so even a null reply stops onResume from fetching again.
        isLoad = true;
        if (list == null) return;
        // 第一页
        if (pageNum == 1) {
            // 如果数据为空
            if (list.size() == 0) {
                // Example: a first page of 0 items shows the empty text and stops paging, 7 items
                // hide it and stop paging, and 10 or more keep paging.
                tvEmpty.setVisibility(View.VISIBLE);
                // 显示已经到底了
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                // 取消滚动监听
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }
            // 如果数据不足一页
            else if (list.size() < 10) {
                tvEmpty.setVisibility(View.GONE);
                // 底部显示已经到底的布局
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }
            // 有一页及其以上的数据，则添加滚动监听，默认显示正常视图。
            else {
                // Removing first keeps the listener registered once, since RecyclerView would call
                // a listener added twice twice.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                // 正常视图
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            // A first page is handed to updateData, and later pages go to update below.
            communityAdapter.updateData(list);
        } else {
            // The size rules match the first page, but the empty text is left as it is.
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
            communityAdapter.update(list);
        }
    }

    /**
     * 滚动监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        /**
         * 下一页数据
         * @param view
         */
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 items in the adapter means the first page was short, so there is no
            // next page.
            if (communityAdapter.getDatas().size() < 10) return;

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A Loading footer means a request is already out, so the scroll is ignored and no
            // page is asked for twice.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // pageNum is raised before the connection check, so a failed attempt already points at
            // the next page. Example: offline at page 1, pageNum becomes 2 with an error footer,
            // and the retry keeps 2 instead of moving on to 3.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            // loading more
            if (NetworkUtil.isConnected(mActivity)) {
                // The footer turns to Loading after the request goes out, and that state is what
                // the check above waits on.
                getData(false);
                // Loading视图
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                // 显示错误视图
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }

        }
    };
    /**
     * A tap on the error footer retries the current pageNum as it is.
     */
    private View.OnClickListener mFooterClick = view -> getData(false);
}
