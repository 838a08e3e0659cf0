/*
 * Shows one paged community list, fetched ten items at a time through CommunityPresenter with the
 * fixed category string "2". init reads typeId from the hosting activity's intent, builds the list
 * and asks for page 1; pull-to-refresh and onResume ask for page 1 again, and scrolling to the end
 * asks for further pages. The presenter answers through getCommunitySuccess, which picks the
 * footer state and decides whether the end-of-list listener stays attached. pageNum is shared
 * between the scroll listener and that handler.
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

public class HotFragment extends BaseFragment implements ICommunityView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    private CommunityAdapter communityAdapter;

    private int pageNum = 1;
    /**
     * Becomes true once any reply arrives; until then every onResume asks for page 1 again.
     */
    private boolean isLoad = false;
    private UserBean userBean;
    private CommunityPresenter communityPresenter;
    private String typeId;

    /**
     * Passing false makes the next onResume reload page 1.
     */
    public void setLoad(boolean load) {
        isLoad = load;
    }

    @Override
    public void initPresenter() {
        communityPresenter = new CommunityPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getData(true);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        typeId = getActivity().getIntent().getStringExtra("id");

        initRecyclerView();

        // getData reads the token from userBean, so userBean must be set before the first request
        // below.
        userBean = UserCache.getUser();
        // The reload of page 1 waits 2000 ms, and finishRefresh runs as soon as the request is
        // sent, not when its reply comes back.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));

        getData(true);
    }

    private void initRecyclerView() {
        communityAdapter = new CommunityAdapter(mActivity);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(communityAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        communityAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            //传递参数
            bundle.putString("id", communityAdapter.getItem(position).getId());
            openActivity(CommunityDetailActivity.class, bundle);
        });
    }

    /**
     * The page size is fixed at 10, and both the success handler and the scroll listener compare
     * against it. A refresh resets pageNum to 1 so that the reply is handled as a first page.
     */
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        communityPresenter.postList(this, userBean.getToken(), "2", typeId, pageNum, 10);
    }

    @Override
    public void getCommunitySuccess(List<CommunityBean> list) {
        // isLoad is set even for a null reply, so that reply also stops onResume from fetching
        // again.
        isLoad = true;
        if (list == null) return;
        // Example: a first page of 0 items shows the empty text and stops paging, 7 items hide it
        // and stop paging, and 10 items keep paging with a normal footer.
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
                // Removing before adding keeps a single registration, because RecyclerView would
                // call a listener added twice on each scroll.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            // A first page goes to updateData, and later pages go to update below.
            communityAdapter.updateData(list);
        } else {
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

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 items in the adapter means the first page was short, so there is
            // nothing more to fetch.
            if (communityAdapter.getDatas().size() < 10) return;

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // loading more
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    /**
     * Retries the current pageNum without changing it.
     */
    private View.OnClickListener mFooterClick = view -> getData(false);
}
