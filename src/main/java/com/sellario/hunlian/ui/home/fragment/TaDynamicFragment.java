/*
 * Lists the posts fetched through MinePresenter.getDynamic for the user id passed in the host
 * activity's intent, ten per page. init reads the cached login user and the intent extras, sets up
 * the list and asks for page 1. Pull-to-refresh restarts at page 1, and the endless-scroll
 * listener asks for the next page. Replies come back in getDynamicSuccess, which reads pageNum to
 * tell a first page from a later one and then sets the footer state and attaches or detaches the
 * scroll listener.
 */
package com.sellario.hunlian.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.DynamicAdapter;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.DynamicBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.CommunityDetailActivity;
import com.sellario.hunlian.ui.mine.interfaces.IDynamicView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

//他的动态
public class TaDynamicFragment extends BaseFragment implements IDynamicView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private MinePresenter minePresenter;
    private UserBean userBean;
    /**
     * Shared page counter: reset by getData on refresh, advanced by the scroll listener, and read
     * by getDynamicSuccess when the reply arrives.
     */
    private int pageNum = 1;

    /**
     * userId and avatar come from the host activity's intent extras; userId picks whose posts are
     * fetched, and avatar is handed to the adapter.
     */
    private String userId;
    private String avatar;
    private DynamicAdapter dynamicAdapter;

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The token from this cached user goes with every request, so a logged-in user must be
        // cached before init runs.
        userBean = UserCache.getUser();
        userId = mActivity.getIntent().getStringExtra("userId");
        avatar = mActivity.getIntent().getStringExtra("avatar");

        initRecyclerView();
        // 刷新监听。
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // Waits a fixed 2000 ms, then requests page 1 and ends the refresh animation without
            // waiting for the reply.
            refreshLayout.getLayout().postDelayed(() -> {
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        });

        getData(true);
    }

    private void initRecyclerView() {
        dynamicAdapter = new DynamicAdapter(getContext());
        dynamicAdapter.setAvatar(avatar);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(dynamicAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        dynamicAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",dynamicAdapter.getItem(position).getId());
            openActivity(CommunityDetailActivity.class,bundle);
        });


    }

    /**
     * Sends pageNum with a page size of 10; only a refresh puts pageNum back to 1 first.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        minePresenter.getDynamic(this, userBean.getToken(), userId, pageNum, 10);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Paging only starts once the list holds at least one full page; a first page of 4
            // items means scrolling never asks for page 2.
            if (dynamicAdapter.getDatas().size()<10){
                return;
            }
            // 正在加载时不重复请求
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home","the state is Loading, just wait..");
                return;
            }
            // The page is advanced before the connectivity check unless the last attempt failed,
            // so after a network error a retry asks for this same page.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                // The Loading footer makes the check above ignore further scroll events until the
                // reply sets the footer to Normal or TheEnd.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                //网络异常
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }


    };
    /**
     * Retry for the NetWorkError footer; it resends the current pageNum without advancing it.
     */
    private View.OnClickListener mFooterClick = v -> {
        getData(false);
    };


    @Override
    public void getDynamicSuccess(List<DynamicBean> data) {
        if (data == null || recyclerView == null) {
            return;
        }
        // With a page size of 10: 0 items on page 1 shows tvEmpty, and 3 items hides it; both
        // cases mark TheEnd and detach the listener, while exactly 10 keeps paging on.
        if (pageNum == 1) {
            if (data.size() == 0) {
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }
            else if (data.size() < 10) {
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {//>=10
                // Removing first means the listener is never registered twice, and adding back
                // restores it if a short page had detached it.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
            dynamicAdapter.updateData(data);
        } else {
            // tvEmpty is left untouched on later pages; an empty or short page ends paging.
            if (data.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                if (data.size() < 10) {
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                } else {
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                }

            }
            // Later pages use update, while page 1 uses updateData.
            dynamicAdapter.update(data);
        }
    }

    /**
     * Required by IDynamicView; this list does nothing with it.
     */
    @Override
    public void delDynamicSuccess(String id, String index, String message) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }
}
