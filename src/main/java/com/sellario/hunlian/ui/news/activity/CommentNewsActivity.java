/*
 * Pages the user's comment messages from NewsPresenter into a swipe list with pull-to-refresh and
 * load-more. getData asks for page pageNum using the cached user's token, and the presenter
 * answers through getSuccess. getSuccess replaces the list on page 1, passes later pages to
 * msgAdapter.update, and moves pageNum on only after a full page.
 */
package com.sellario.hunlian.ui.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.CommentMsgAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.DynamicsDetailActivity;
import com.sellario.hunlian.ui.news.interfaces.ICommentMsgView;
import com.sellario.hunlian.ui.news.presenter.NewsPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * Comments other users left on the user's dynamics, 20 per page. Tapping one opens its dynamic.
 */
public class CommentNewsActivity extends BaseActivity implements ICommentMsgView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private UserBean userBean;
    private NewsPresenter newsPresenter;
    /**
     * Next page for load-more; a refresh resets it to 1 and only getSuccess advances it.
     */
    private int pageNum = 1;
    private CommentMsgAdapter msgAdapter;

    @Override
    public void initPresenter() {
        newsPresenter = new NewsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("评论");
        // Read once here; getData needs it to be non-null to get the token.
        userBean = UserCache.getUser();
        msgAdapter = new CommentMsgAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(p -> {
            Intent intent = new Intent(mActivity, DynamicsDetailActivity.class);
            // Opens the detail screen with the comment's dynamic id from getD_id as the "id"
            // extra.
            intent.putExtra("id", msgAdapter.getItem(p).getD_id());
            startActivity(intent);
        });
        lyRefresh.setOnRefreshListener(refreshLayout -> getData(true))
                .setOnLoadMoreListener(refreshLayout -> getData(false));
        getData(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        newsPresenter.commentNews(this, userBean.getToken(), pageNum, 20);
    }

    @Override
    public void getSuccess(List<CommentsBean> list, int page) {
        if (list == null) {
            return;
        }
        // Page 1 replaces the list and re-enables load-more after any earlier no-more-data state;
        // tvEmpty shows only when that first page is empty.
        if (page == 1) {
            lyRefresh.finishRefresh();
            lyRefresh.resetNoMoreData();
            msgAdapter.updateData(list);
            tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            msgAdapter.update(list);
        }
        // A short page ends paging. With 20 items on page 1, pageNum becomes 2; if page 2 then
        // returns 7, no-more-data is set and pageNum stays 2.
        if (list.size() < 20) {
            lyRefresh.finishLoadMoreWithNoMoreData();
        } else {
            lyRefresh.finishLoadMore();
            pageNum = page + 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }
}
