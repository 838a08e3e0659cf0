/*
 * Shows a paged list of recommended users fetched through HomePresenter.prefectureNomarry, using
 * the "x" and "y" extras and the cached user's token. initView closes the screen at once when no
 * "title" extra is given. Otherwise it sets up the list, loads page 1, and reloads page 1 whenever
 * the filter checkbox changes. The presenter answers through getTopSuccess, which reads the shared
 * pageNum to replace or append, or through authFailed, which clears the rows and shows the given
 * message. Tapping a row opens UserDetailActivity with that user's id.
 */
package com.sellario.hunlian.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.RecommendAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.RecommendUserBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.interfaces.ITopView;
import com.sellario.hunlian.ui.home.presenter.HomePresenter;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * @描述 专区-真实未婚用户-列表
 */
public class NoMarryUserActivity extends BaseActivity implements ITopView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.cb_screen)
    CheckBox cbScreen;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private String title;
    private HomePresenter homePresenter;
    private RecommendAdapter recommendAdapter;
    /**
     * Page index shared with getTopSuccess; each request asks for 10 users.
     */
    private int pageNum=1;
    /**
     * Every request takes its token from this cached user.
     */
    private UserBean userBean;
    private String x;
    private String y;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_list;
    }

    @Override
    protected void initPresenter() {
        homePresenter = new HomePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        x=getIntent().getStringExtra("x");
        y=getIntent().getStringExtra("y");
        // Without a title the screen closes before any view or listener is set up, so no request
        // is made.
        if (TextUtils.isEmpty(title)) {
            finish();
            return;
        }
        tvTitle.setText(title);
        initRecyclerView();
        // Must be set before the first getData call, which reads its token.
        userBean=UserCache.getUser();
        lyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh waits 2000 ms, sends page 1, and closes the spinner without waiting for
                // the reply.
                refreshLayout.getLayout().postDelayed(() -> {
                    getData(true);
                    refreshLayout.finishRefresh();
                }, 2000);
            }
        });
        lyRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
                refreshLayout.finishLoadMore(500);
            }
        });
        getData(true);
        // Each toggle restarts from page 1 with the new filter value.
        cbScreen.setOnCheckedChangeListener((buttonView, isChecked) -> getData(true));
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // The checkbox is sent as 1 when checked and 0 otherwise; a checked box on the second
        // load-more sends filter 1, page 3, size 10.
        homePresenter.prefectureNomarry(this,userBean.getToken(),x,y,cbScreen.isChecked()?1:0,pageNum,10);
    }

    private void initRecyclerView() {
        recommendAdapter = new RecommendAdapter(mActivity);
        // The RecyclerView holds the header/footer wrapper, while row lookups in the click
        // listener go through recommendAdapter.
        HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(recommendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(recyclerViewAdapter);
        recommendAdapter.setOnItemClickListener(position -> {
                Bundle extras = new Bundle();
                extras.putString("id", recommendAdapter.getItem(position).getId());
                openActivity(UserDetailActivity.class, extras);
        });

    }

    @Override
    public void getTopSuccess(List<RecommendUserBean> recommendUserBeans) {
        if (recommendUserBeans == null) return;
        if (pageNum==1){
            // The no-more-data flag is cleared first, so load-more works again after an earlier
            // page ran out.
            lyRefresh.setNoMoreData(false);
            if (recommendUserBeans.size()>0) {
                recommendAdapter.updateData(recommendUserBeans);
                tvEmpty.setVisibility(View.GONE);
            } else {
                // An empty first page clears rows left from a previous filter and shows the empty
                // text.
                recommendAdapter.clear();
                tvEmpty.setText("暂无数据");
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }else {//更多
            if (recommendUserBeans.size()>0){
                lyRefresh.finishLoadMore(true);
                recommendAdapter.update(recommendUserBeans);
            }else {
                // An empty later page stops further load-more until the next page-1 reply clears
                // the flag.
                lyRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void authFailed(String message) {
        // Clears the rows and reuses the empty label to show the message.
        recommendAdapter.clear();
        tvEmpty.setText(message);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
