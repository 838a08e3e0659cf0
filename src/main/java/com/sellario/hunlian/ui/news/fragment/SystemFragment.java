package com.sellario.hunlian.ui.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.SystemAdapter;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.DynamicUnreadBean;
import com.sellario.hunlian.bean.NoticeBean;
import com.sellario.hunlian.bean.UnReadBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.news.activity.CommentNewsActivity;
import com.sellario.hunlian.ui.news.activity.NewsDetailActivity;
import com.sellario.hunlian.ui.news.activity.PointNewsActivity;
import com.sellario.hunlian.ui.news.interfaces.INoticeView;
import com.sellario.hunlian.ui.news.presenter.NewsPresenter;

import java.util.List;

/**
 * System messages tab. Once unread dynamic counts are known, rows 0 and 1 are the like and comment
 * entries, added as null items, and notices follow them.
 */
public class SystemFragment extends BaseFragment implements INoticeView
{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private SystemAdapter systemAdapter;
    private NewsPresenter newsPresenter;
    private UserBean userBean;
    private boolean isLoad = false;
    private int pageNum = 1;
    private DynamicUnreadBean unreadBean;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_system;
    }


    @Override
    public void initPresenter() {
        newsPresenter = new NewsPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        userBean = UserCache.getUser();
        tvEmpty.setText("暂无消息");
        initRecyclerView();
        lyRefresh.setOnRefreshListener(refreshLayout -> lyRefresh.postDelayed(() -> getData(true), 1000))
                .setOnLoadMoreListener(refreshLayout -> getData(false));
    }

    private void initRecyclerView() {
        systemAdapter = new SystemAdapter(mActivity);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler.setAdapter(systemAdapter);

        // Positions 0 and 1 open likes and comments. Other rows are notices, marked read locally
        // (read_status 1) before opening the detail by id.
        systemAdapter.setOnItemClickListener(position -> {
            if (position == 0) {
                openActivity(PointNewsActivity.class);
            } else if (position == 1) {
                openActivity(CommentNewsActivity.class);
            } else {
                systemAdapter.getItem(position).setRead_status(1);
                Bundle bundle = new Bundle();
                bundle.putString("id", systemAdapter.getItem(position).getId());
                openActivity(NewsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getData(true);
            isLoad = true;
        }
    }

    /**
     * A refresh resets to page 1. The page size of 10 matches the list.size() < 10 end check
     * below.
     */
    private void getData(boolean isRef) {
        if (isRef) {
            pageNum = 1;
        }
        newsPresenter.getNotice(this, userBean.getToken(), pageNum, 10);
    }

    @Override
    public void getNewsSuccess(List<NoticeBean> list, int total) {
        isLoad = true;
        if (list == null) {
            return;
        }

        // pageNum 1 means this reply answers a refresh, so the list is replaced and load-more is
        // re-enabled.
        if (pageNum == 1) {
            lyRefresh.finishRefresh();
            lyRefresh.resetNoMoreData();

            if (list.size() == 0) {
                systemAdapter.clear();
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                systemAdapter.updateData(list);
                tvEmpty.setVisibility(View.GONE);
                // The next request uses total + 1; for example, total 3 requests page 4.
                pageNum = total + 1;
            }

            if (unreadBean != null) {
                systemAdapter.setCommentNum(new UnReadBean(unreadBean.getComment_unread_num(),
                        unreadBean.getComment_time()));
                systemAdapter.setPointNum(new UnReadBean(unreadBean.getPoint_unread_num(),
                        unreadBean.getPoint_time()));
                // The null entries at 0 and 1 are inserted after the notices are set, and the
                // click mapping depends on these positions.
                systemAdapter.add(null, 0);
                systemAdapter.add(null, 1);
                systemAdapter.notifyDataSetChanged();
            }
        } else {
            // Fewer than 10 items marks the last page. Items are appended, load-more is disabled
            // and pageNum stays unchanged.
            if (list.size() < 10) {
                lyRefresh.finishLoadMoreWithNoMoreData();
                systemAdapter.update(list);
            } else {
                lyRefresh.finishLoadMore();
                systemAdapter.update(list);
                pageNum = total + 1;
            }
        }
    }

    @Override
    public void getNewsFailed() {
        lyRefresh.finishRefresh(false);
        lyRefresh.finishLoadMore(false);
    }

    /**
     * The counts are always stored but applied only while resumed. Otherwise isLoad is cleared so
     * the next onResume reloads page 1 and adds the entries from unreadBean.
     */
    public void setUnread(DynamicUnreadBean unReadMsg) {
        unreadBean = unReadMsg;
        if (isResumed()) {
            if (unReadMsg != null) {
                systemAdapter.setCommentNum(new UnReadBean(unReadMsg.getComment_unread_num(),
                        unReadMsg.getComment_time()));
                systemAdapter.setPointNum(new UnReadBean(unReadMsg.getPoint_unread_num(),
                        unReadMsg.getPoint_time()));

                systemAdapter.notifyDataSetChanged();
            }
        } else {
            isLoad = false;
        }
    }
}
