/*
 * Paged list of the user's invite records. initView stores the current user, sets up the adapter
 * and the refresh and load-more handlers, and loads page 1. getData asks LoginPresenter for page
 * pageNum with a page size of 20. The presenter answers through getSuccess, which replaces the
 * list on page 1 and appends to it on later pages. pageNum is the only paging state shared by the
 * handlers and the callback.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.InviteListAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;
import com.sellario.hunlian.ui.mine.interfaces.IInviteView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 邀请记录列表界面
 */
public class InviteListActivity extends BaseActivity implements IInviteView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recycler;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private LoginPresenter presenter;
    private InviteListAdapter listAdapter;
    /**
     * Read once in initView; its token goes with every list request.
     */
    private UserBean userBean;
    private int pageNum = 1;

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("邀请记录");
        userBean = UserCache.getUser();
        initRecyclerView();
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            getData(true);
            // finishRefresh(2000) ends the spinner after a fixed delay whatever the request does;
            // getSuccess also ends it on page 1.
            refreshLayout.finishRefresh(2000);
        });
        lyRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before loading so getData(false) asks for the next page, e.g. page 2
            // after page 1.
            pageNum++;
            getData(false);
            refreshLayout.finishLoadMore(500);
        });
        getData(true);
    }

    private void initRecyclerView() {
        listAdapter = new InviteListAdapter(mActivity);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(position -> {

        });
    }

    private void getData(boolean isRefresh) {
        // A refresh always starts again from page 1.
        if (isRefresh) pageNum = 1;
        presenter.inviteList(this, userBean.getToken(), pageNum, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void getSuccess(List<UserBean> list) {
        // A null list leaves the rows and the indicators as they are.
        if (list == null) return;
        // The response does not say which request it answers, so pageNum decides between the
        // refresh path and the load-more path.
        if (pageNum == 1) {
            lyRefresh.finishRefresh(true);
            if (list.isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                listAdapter.clear();
            } else {
                tvEmpty.setVisibility(View.GONE);
                listAdapter.updateData(list);
                // Turns load-more back on after an earlier empty page had switched it off.
                lyRefresh.resetNoMoreData();
            }
        } else {
            if (list.size() > 0) {
                lyRefresh.finishLoadMore(true);
                listAdapter.update(list);
            } else lyRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getRulesSuccess(String detail) {

    }
}
