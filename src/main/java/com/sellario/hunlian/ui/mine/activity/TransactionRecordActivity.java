/*
 * Shows a paged list of money records ten at a time, with pull-to-refresh, load-more on scroll, a
 * total amount and a withdrawal button. getData picks the page number and asks MinePresenter for
 * that page using the cached user's token. Results come back through the IMoneyView callbacks:
 * getSuccess fills the adapter and sets the footer state, and getTotalSuccess sets the total. The
 * number of rows in each page decides whether the scroll listener stays attached for more loading.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.MoneyRecordAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.MoneyBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.IMoneyView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.NumberUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class TransactionRecordActivity extends BaseActivity implements IMoneyView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * One-based page of the latest request; getSuccess reads it to tell a first page from a
     * following one.
     */
    private int pageNum = 1;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    private MoneyRecordAdapter recordAdapter;

    MinePresenter minePresenter;
    private UserBean userBean;
    /**
     * Stays 0.0 until getTotalSuccess parses a non-empty total, and the withdrawal click refuses
     * while it is 0.
     */
    private double lessMoney = 0.0;//提现金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的奖励");
        // Read once here; getData uses its token on every request, so it must be set before the
        // first getData call below.
        userBean = UserCache.getUser();
        initRecyclerView();

        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // The reload starts 2000 ms after the pull, and the spinner closes as soon as the
            // request is sent, not when the response arrives.
            refreshLayout.getLayout().postDelayed(() -> {
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        });

        getData(true);

    }

    /**
     * Example: the first load sets page 1, a scroll to the end makes it 2, and a pull-to-refresh
     * sets it back to 1; 10 is the page size that getSuccess and the scroll listener also compare
     * against.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        minePresenter.getMoneyList(this, userBean.getToken(), pageNum, 10);
    }

    private void initRecyclerView() {
        recordAdapter = new MoneyRecordAdapter(this);
        HeaderAndFooterRecyclerViewAdapter wrapAdapter = new HeaderAndFooterRecyclerViewAdapter(recordAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(wrapAdapter);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Called when the list is scrolled to its end; it stops if fewer than 10 rows are shown (a
     * single short page) or a load is already running, and otherwise asks for the next page and
     * shows the loading footer, or shows a network-error footer whose tap retries.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
          public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (recordAdapter.getDatas().size() < 10) {
                return;
            }

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }

            // getData(false) advances the page number itself
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }

        }
    };

    /**
     * Tapping the network-error footer asks for the next page.
     */
    private View.OnClickListener mFooterClick = view -> {
        getData(false);
    };

    @Override
    public void getTotalSuccess(String totalIntegral) {
        // An empty total leaves the old value and text in place.
        if (TextUtils.isEmpty(totalIntegral)) {
            return;
        }
        try {
            // Example: "12.5" gives lessMoney 12.5 and the text "¥" plus NumberUtil's two-decimal
            // form; a parse failure is only logged.
            lessMoney = Double.parseDouble(totalIntegral);
            tvTotalAmount.setText("¥" + NumberUtil.getTwoSpotNumber(lessMoney));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getSuccess(List<MoneyBean> moneyBeans) {
        // A null list is ignored and the footer and listener are left as they were.
        if (moneyBeans == null) {
            return;
        }
        // A page with fewer than 10 rows is taken as the last one: the footer shows TheEnd and the
        // scroll listener is removed, so no more pages are asked for.
        if (pageNum == 1) {
            // Only an empty first page shows the empty-state text.
            if (moneyBeans.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else if (moneyBeans.size() < 10){
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // The listener is removed before it is added again, so a full page never leaves it
                // registered twice.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            recordAdapter.updateData(moneyBeans);

        } else {
            if (moneyBeans.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (moneyBeans.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            recordAdapter.update(moneyBeans);
        }

    }

    /**
     * Sends the order id, amount and type "wallet" on to PayActivity.
     */
    @Override
    public void getOrderInfoSuccess(String orderId, String amount) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("amount", amount);
        bundle.putString("type", "wallet");
        openActivity(PayActivity.class, bundle);
    }

    @OnClick({R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提现
            case R.id.tv_withdrawal:
                // Zero covers both a total that has not arrived yet and a real zero balance.
                if (lessMoney == 0){
                    ToastUtil.showToast("您没有提现金额");
                    return;
                }
                Bundle bundleWithdrawal = new Bundle();
                // The amount passed on is the shown text, including its "¥" prefix, not the number
                // in lessMoney.
                String amount = tvTotalAmount.getText().toString();
                bundleWithdrawal.putString("amount", amount);
                openActivity(WalletSetActivity.class, bundleWithdrawal);
                break;
        }
    }
}
