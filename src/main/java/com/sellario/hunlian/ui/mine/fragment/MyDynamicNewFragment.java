/*
 * Shows a paged list of dynamics for one user, loaded through MinePresenter with the cached user's
 * token. Pull-to-refresh and the first onResume request page 1, and load-more requests the current
 * pageNum. Pages come back in getDynamicsSuccess, which updates the adapter, the empty label,
 * pageNum and the refresh layout's state. A long press can delete a row only when no taUserId was
 * given; the confirmed delete goes through del, and deleteSuccess removes the matching row.
 */
package com.sellario.hunlian.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.DynamicsAdapter;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.DynamicsDetailActivity;
import com.sellario.hunlian.ui.dynamic.interfaces.IDynamicsView;
import com.sellario.hunlian.ui.mine.interfaces.IDeleteView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.vo.AddCommentResp;
import com.sellario.hunlian.widget.dialog.DoRemindDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class MyDynamicNewFragment extends BaseFragment implements IDynamicsView, IDeleteView {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    DynamicsAdapter dynamicAdapter;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    private MinePresenter minePresenter;
    private UserBean userBean;
    /**
     * Null or empty enables delete on long press; it is passed to every list request as given.
     */
    private String taUserId;
    /**
     * The next page to request; it is reset to 1 by a refresh and advanced only when a non-empty
     * page arrives.
     */
    private int pageNum = 1;
    /**
     * Set by the first list response so that later onResume calls do not reload.
     */
    private boolean isLoad;

    /**
     * The id is stored under "taUserId", the same key init reads back.
     */
    public static MyDynamicNewFragment newInstance(String userId) {
        MyDynamicNewFragment fragment = new MyDynamicNewFragment();
        Bundle args = new Bundle();
        args.putString("taUserId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Supplies the token for every request, so init must run before getData or del.
        userBean = UserCache.getUser();
        Bundle bundle = getArguments();
        if (bundle !=null) {
            taUserId = bundle.getString("taUserId");
        }
        initRecyclerView();
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh reloads page 1 after a 1000 ms delay rather than at once.
            lyRefresh.postDelayed(() -> getData(true), 1000);
        }).setOnLoadMoreListener(refreshLayout -> {
            getData(false);
            refreshLayout.autoLoadMore(100);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume fetches page 1; once any response has set isLoad, returning to
        // the fragment keeps the list as it is.
        if (!isLoad) {
            getData(true);
        }
    }

    private void initRecyclerView() {
        dynamicAdapter = new DynamicsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the tapped item's id under the key "id".
            bundle.putString("id", dynamicAdapter.getItem(position).getId());
            openActivity(DynamicsDetailActivity.class, bundle);
        });
        dynamicAdapter.setOnItemLongClickListener(position -> {
            // Only the user's own dynamics (no other user id given) can be deleted
            if (TextUtils.isEmpty(taUserId)) {
                new DoRemindDialog(getActivity(), new DoRemindDialog.CallBack() {
                    @Override
                    public void delete() {
                        // The position is captured at long-press time and its item is read only
                        // when delete is confirmed.
                        del(dynamicAdapter.getItem(position).getId());
                    }

                    @Override
                    public void edit() {
                    }
                }).show();
            }
        });
    }

    /**
     * Sends the token and dynamic id together in an AddCommentResp; the result returns through
     * deleteSuccess.
     */
    final void del(String dId) {
        AddCommentResp resp = new AddCommentResp(userBean.getToken());
        resp.setD_id(dId);
        minePresenter.delDynamic(this, resp);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Pages are requested 10 items at a time.
        minePresenter.taDynamicList(this, userBean.getToken(), taUserId, pageNum, 10);
    }

    @Override
    public void getDynamicsSuccess(List<DynamicsBean> dynamics, int count) {
        // Set before the null check, so even a null list stops onResume from reloading.
        isLoad = true;
        if (dynamics == null) return;
        // Example: after a refresh pageNum is 1, and 10 items are shown and pageNum becomes 2; a
        // later empty page 2 marks no more data and leaves pageNum at 2.
        if (pageNum == 1) {
            lyRefresh.finishRefresh();
            // A fresh first page clears any earlier no-more-data state so load-more works again.
            lyRefresh.resetNoMoreData();
            if (dynamics.size() == 0) {
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                dynamicAdapter.clear();
            } else {
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(View.GONE);
                }
                dynamicAdapter.updateData(dynamics);
                pageNum++;
            }
        } else {
            if (dynamics.size() == 0) {
                lyRefresh.finishLoadMoreWithNoMoreData();
            } else {
                pageNum++;
                lyRefresh.finishLoadMore();
                dynamicAdapter.update(dynamics);
            }
        }
    }

    @Override
    public void deleteSuccess(String dynamicId) {
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }
        // Only the first row whose id matches is removed; an empty id returns early.
        for (int i = 0; i < dynamicAdapter.getItemCount(); i++) {
            if (dynamicId.equals(dynamicAdapter.getItem(i).getId())) {
                dynamicAdapter.removeItem(i);
                break;
            }
        }
    }
}
