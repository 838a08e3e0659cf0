/*
 * Shows the current user's own posts as a paged list with pull-to-refresh and load-more, using the
 * same paging flow as the discussion list but calling MinePresenter.getDynamic. A long press opens
 * a dialog. Edit opens the edit screen with the post's id. Delete sends a delete request through a
 * CommunityPresenter that is created on first use. delDynamicSuccess receives the deleted id and
 * removes the matching row from the adapter. pageNum is shared by the refresh, the scroll listener
 * and getDynamicSuccess, which reads it to tell the first page from later ones.
 */
package com.sellario.hunlian.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.sellario.hunlian.ui.dynamic.activity.AddCommunityActivity;
import com.sellario.hunlian.ui.dynamic.activity.CommunityDetailActivity;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.ui.mine.interfaces.IDynamicView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.vo.PostDelResp;
import com.sellario.hunlian.widget.dialog.DoRemindDialog;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class MyDynamicFragment extends BaseFragment implements IDynamicView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;


    DynamicAdapter dynamicAdapter;
    private MinePresenter minePresenter;
    private CommunityPresenter communityPresenter;
    private UserBean userBean;
    /**
     * The page to request next: reset to 1 on refresh, raised on scroll, and read when results
     * arrive.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void initPresenter() {
        // Only the list presenter is created here; the delete presenter is created later, in del.
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        userBean = UserCache.getUser();
        initRecyclerView();
        // The refresh waits 2000 ms, then reloads page 1; the spinner stops as soon as the request
        // is sent.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
        getData(true);
    }


    private void initRecyclerView() {
        dynamicAdapter = new DynamicAdapter(getContext());
        dynamicAdapter.setAvatar(userBean.getAvatar());
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(dynamicAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

        dynamicAdapter.setOnItemClickListener(i -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", dynamicAdapter.getItem(i).getId());
            openActivity(CommunityDetailActivity.class, bundle);
        });
        // The dialog callbacks read the item at i when a button is pressed, not when the dialog
        // opens.
        dynamicAdapter.setOnItemLongClickListener(i -> new DoRemindDialog(getActivity(), new DoRemindDialog.CallBack() {
            @Override
            public void edit() {
                Bundle bundle = new Bundle();
                bundle.putString("id", dynamicAdapter.getItem(i).getId());
                openActivity(AddCommunityActivity.class, bundle);
            }

            @Override
            public void delete() {
                del(dynamicAdapter.getItem(i).getId());
            }
        }).show());
    }

    final void del(String id) {
        // Created on the first delete and reused for every delete after it.
        if (communityPresenter == null) {
            communityPresenter = new CommunityPresenter();
        }
        // The request carries the user's token, the fixed value "1" and the post's id; the result
        // comes back through delDynamicSuccess.
        PostDelResp delResp = new PostDelResp(userBean.getToken(), "1", id);
        communityPresenter.postDel(this, delResp);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 items held means page 1 was short, so there is nothing more to load.
            if (dynamicAdapter.getDatas().size() < 10) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is still pending, so this scroll is ignored rather than raising pageNum
            // again.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // After a network error the raised page was never fetched, so it is kept; a failed
            // page 3 is asked for again as page 3.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }

            // 判断是否有网络
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                // 网络问题
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    //点击重新加载
    private View.OnClickListener mFooterClick = view -> getData(false);

    private void getData(final boolean isRefresh) {
        // Refresh starts over at page 1; otherwise pageNum is sent as the scroll listener set it.
        if (isRefresh) {
            pageNum = 1;
        }
        minePresenter.getDynamic(this, userBean.getToken(), "", pageNum, 10);
    }

    @Override
    public void getDynamicSuccess(List<DynamicBean> list) {
        // A null list changes nothing, not even the footer state.
        if (list == null) {
            return;
        }
        // Example: page 1 returns 10 items, so the footer is Normal and load-more stays on. Page 2
        // then returns 3 items, so the footer becomes TheEnd and the scroll listener is removed
        // until a full first page arrives again.
        if (pageNum == 1) {
            if (list.size() == 0) {
                if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);//没有数据，取消滑动监听
            } else if (list.size() < 10) {
                if (tvEmpty != null) tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);//没有更多数据，取消滑动监听
            } else {
                // Remove-then-add leaves exactly one copy of the listener attached, so
                // onLoadNextPage is not called twice per scroll.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                if (tvEmpty != null) tvEmpty.setVisibility(View.GONE);
            }
            // Page 1 goes to updateData, later pages to update.
            dynamicAdapter.updateData(list);
        } else {
            if (list.size() == 0) {
                //没有数据
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);//没有数据，取消滑动监听
            } else if (list.size() < 10) {
                //没有更多了
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);//没有更多数据，取消滑动监听
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            dynamicAdapter.update(list);
        }
    }

    @Override
    public void delDynamicSuccess(String id, String message, String code) {
        // An empty or null id leaves the list unchanged.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Only the first row whose id matches is removed; if no row matches, nothing changes.
        for (int i = 0; i < dynamicAdapter.getItemCount(); i++) {
            if (id.equals(dynamicAdapter.getItem(i).getId())) {
                dynamicAdapter.removeItem(i);
                break;
            }
        }
    }
}
