/*
 * Shows a paged list of comment messages from NewsPresenter.pointNews, twenty per request, using
 * SmartRefreshLayout for both pull-to-refresh and load-more. getData sends the current pageNum
 * with the cached user's token. getSuccess replaces the list on page one, passes later pages to
 * the adapter's update, and sets pageNum from the page number that comes back with the result.
 * Tapping an item opens the dynamics detail screen with that item's d_id.
 */
package com.sellario.hunlian.ui.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.PointMsgAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.PointsBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.DynamicsDetailActivity;
import com.sellario.hunlian.ui.news.interfaces.IPointMsgView;
import com.sellario.hunlian.ui.news.presenter.NewsPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class PointNewsActivity extends BaseActivity implements IPointMsgView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private UserBean userBean;

    private NewsPresenter newsPresenter;

    private int pageNum = 1;
    private PointMsgAdapter msgAdapter;


    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    @Override
    public void initPresenter() {
        newsPresenter = new NewsPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("评论");

        userBean = UserCache.getUser();

        initRecyclerView();

        // Waits 2000 ms, reloads page one, and ends the animation without waiting for the result;
        // getSuccess also calls finishRefresh for page one.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));

        // Sends pageNum as the last success left it, so load-more relies on getSuccess having
        // moved it forward.
        lyRefresh.setOnLoadMoreListener(refreshLayout -> getData(false));

        getData(true);
    }


    private void initRecyclerView() {
        msgAdapter = new PointMsgAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(p -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", msgAdapter.getItem(p).getD_id());
            openActivity(DynamicsDetailActivity.class, bundle);
        });
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Page size is 20, while getSuccess treats a later page with fewer than 10 items as the
        // last one.
        newsPresenter.pointNews(this, userBean.getToken(), pageNum, 20);
    }


    @Override
    public void getSuccess(List<PointsBean> list, int refresh) {
        // A null list returns before any finish call or list change.
        if (list == null) {
            return;
        }

        if (pageNum == 1) {
            lyRefresh.finishRefresh();
            // Clears an earlier no-more-data state so load-more works again after a refresh.
            lyRefresh.resetNoMoreData();
            if (list.size() == 0) {
                msgAdapter.clear();
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                msgAdapter.updateData(list);
                tvEmpty.setVisibility(View.GONE);
                // The next page comes from the returned number: refresh 1 gives pageNum 2. An
                // empty first page leaves pageNum at 1.
                pageNum = refresh + 1;
            }
        } else {
            // For example, 7 items end loading with no more data and leave pageNum unchanged,
            // while 20 items set pageNum to refresh + 1.
            if (list.size() < 10) {
                lyRefresh.finishLoadMoreWithNoMoreData();
                msgAdapter.update(list);
            } else {
                lyRefresh.finishLoadMore();
                msgAdapter.update(list);
                pageNum = refresh + 1;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }


}
