/*
 * Shows the paged results of a multi-filter user search. initView copies the filter values from
 * the launching intent, wires up the list and pull-to-refresh, and fetches page one. getData sends
 * each request through HomePresenter, which answers through getTextSearchSuccess. pageNum is
 * shared by request and callback: the callback compares it to 1 to decide whether to replace or
 * extend the list. A page shorter than 10 rows ends paging by removing the scroll listener.
 */
package com.sellario.hunlian.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.RecommendAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.RecommendUserBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.interfaces.ISearchView;
import com.sellario.hunlian.ui.home.presenter.HomePresenter;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class VagueResultActivity extends BaseActivity implements ISearchView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private HomePresenter homePresenter;

    private UserBean userBean;

    private RecommendAdapter recommendAdapter;

    /**
     * Filters are kept as strings exactly as the intent carried them, and getStringExtra gives
     * null for any key the caller did not put.
     */
    private String start_birth, end_birth, location_province, location_city, start_height, end_height,
            income, native_place, housing_conditions, marital_status, is_exist_child, constellation,x,y;

    /**
     * 1-based page of the latest request; getData resets it to 1 or increments it before each
     * call.
     */
    private int pageNum = 1;

    @Override
    protected void initPresenter() {
        homePresenter = new HomePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("搜索");
        tvEmpty.setText("暂无符合条件用户");
        start_birth = getIntent().getStringExtra("start_birth");
        end_birth = getIntent().getStringExtra("end_birth");
        location_province = getIntent().getStringExtra("location_province");
        location_city = getIntent().getStringExtra("location_city");
        start_height = getIntent().getStringExtra("start_height");
        end_height = getIntent().getStringExtra("end_height");
        income = getIntent().getStringExtra("income");
        native_place = getIntent().getStringExtra("native_place");
        housing_conditions = getIntent().getStringExtra("housing_conditions");
        marital_status = getIntent().getStringExtra("marital_status");
        is_exist_child = getIntent().getStringExtra("is_exist_child");
        constellation = getIntent().getStringExtra("constellation");
        x = getIntent().getStringExtra("x");
        y = getIntent().getStringExtra("y");
        initRecyclerView();

        // The cached user must be read before the getData call below, because getData reads its
        // token.
        userBean = UserCache.getUser();
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // The reload starts after a 2000 ms delay. finishRefresh runs right after the request
            // is sent, so the spinner closes without waiting for the response.
            refreshLayout.getLayout().postDelayed(() -> {
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        });
        getData(true);
    }

    private void initRecyclerView(){
        recommendAdapter = new RecommendAdapter(getContext());
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(recommendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // A tap opens UserDetailActivity with the tapped row's user id under the key "id".
        recommendAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",recommendAdapter.getItem(position).getId());
            openActivity(UserDetailActivity.class,bundle);
        });
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 rows loaded means the first page was already short, so there is
            // nothing further to fetch.
            if (recommendAdapter.getDatas().size()<10) return;
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // While the footer shows Loading, a request is in flight, so repeated scroll callbacks
            // return here instead of sending duplicates.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // getData(false) advances the page itself
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * Retries after a network error. pageNum was not advanced when the error footer was set, so
     * getData(false) asks for the page that failed: 2 after page 1 loaded.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);

    /**
     * true restarts at page 1 (first load and pull-to-refresh); false moves to the next page.
     * Every request asks for 10 rows. x and y follow that page size, in the slots
     * HomeService.userSearch names latitude and longitude.
     */
    private void getData(boolean b){
        if (b){
            pageNum = 1;
        }else {
            pageNum++;
        }
        homePresenter.userSearch(this,userBean.getToken(),start_birth, end_birth,
                location_province, location_city, start_height, end_height,
                income, native_place, housing_conditions, marital_status, is_exist_child, constellation,pageNum,10,x,y);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void getTextSearchSuccess(List<RecommendUserBean> list) {
        if (list==null)return;
        // Page 1 replaces the list through updateData and decides whether the empty view shows;
        // later pages go through update and leave the empty view alone.
        if (pageNum == 1) {
            if (list.size()==0){
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else if (list.size()<10){
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else {
                // Removing before adding keeps exactly one registration of the listener, whether
                // or not an earlier short page had removed it.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            recommendAdapter.updateData(list);
        }else {
            if (list.size()==0){
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else if (list.size()<10){
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            recommendAdapter.update(list);
        }
    }

    @Override
    public void getScreenSuccess(List<RecommendUserBean> list) {

    }
}
