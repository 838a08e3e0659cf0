/*
 * Shows a pull-to-refresh list of received gifts, with a right-bar button labelled for exchange.
 * initView sets the titles, puts the ReceiveAdapter inside a HeaderAndFooterRecyclerViewAdapter so
 * a loading footer can be shown, and calls getData(true). Paging state lives in pageNum, which the
 * scroll listener moves forward before calling getData(false). The refresh listener waits two
 * seconds before it reloads.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.ReceiveAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 收到的礼物列表
 */
public class GiftsReceiveActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    /**
     * Holds the rows; the scroll listener reads its item count to decide whether paging applies at
     * all.
     */
    private ReceiveAdapter receiveAdapter;
    /**
     * Page counter starting at 1; the scroll listener raises it unless the footer shows a network
     * error, so a retry asks for the same page.
     */
    private int pageNum = 1;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("收到的礼物");
        tvRightBar.setText("兑换");
        initRecyclerView();
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // The reload and finishRefresh run only after 2000 ms, so the refresh indicator stays
            // up for at least that long.
            refreshLayout.getLayout().postDelayed(() -> {
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        });
        getData(true);
    }

    private void initRecyclerView() {
        receiveAdapter = new ReceiveAdapter(mActivity);
        // Wrapping the adapter lets RecyclerViewStateUtils attach a LoadingFooter below the rows.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(receiveAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        receiveAdapter.setOnItemClickListener(position -> {

        });
    }

    private void getData(boolean isRefresh) {

    }

    private final EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // Fewer than 10 rows means no next page is fetched; e.g. with 7 rows the listener
            // returns here.
            if (receiveAdapter.getDatas().size() < 10) {
                return;
            }
            // 判断是否处理加载状态中...
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }

            // After a NetWorkError that page was never loaded, so pageNum is left alone; e.g. if
            // page 2 fails, the next try still uses 2.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            // While online the footer switches to Loading; while offline it shows NetWorkError and
            // uses mFooterClick as its retry handler.
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                //the network is bad
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * Retry handler for the error footer; it calls getData(false) without changing pageNum.
     */
    private final View.OnClickListener mFooterClick = v -> getData(false);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
    }
}
