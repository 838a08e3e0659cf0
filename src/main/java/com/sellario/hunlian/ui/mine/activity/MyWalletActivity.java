/*
 * Shows the user's deposit balance and a paged list of its records, and offers recharge and
 * withdrawal. Each onResume calls getData(true), which resets pageNum to 1 and asks MinePresenter
 * for the credit figures and the first page of 10 records. Results come back through the
 * IWalletView callbacks: getCreditSuccess fills the total and the withdrawable amount, and
 * getSuccess fills recordAdapter. mOnScrollListener loads later pages by raising pageNum, and
 * getSuccess attaches or detaches that listener depending on whether a page came back full.
 * Recharge goes through a RechargeDialog; withdrawal passes the stored amount to
 * WalletSetActivity.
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
import com.sellario.hunlian.adapter.RecordAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CreditBean;
import com.sellario.hunlian.bean.RecoedBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.mine.interfaces.IWalletView;
import com.sellario.hunlian.ui.mine.presenter.MinePresenter;
import com.sellario.hunlian.utils.NumberUtil;
import com.sellario.hunlian.vo.RechargeResp;
import com.sellario.hunlian.widget.BackView;
import com.sellario.hunlian.widget.dialog.RechargeDialog;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 我的保证金
 */
public class MyWalletActivity extends BaseActivity implements IWalletView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    @Override
    public void getTotalSuccess(String total) {
    }

    /**
     * A page of fewer than 10 items, the size getData requests, is treated as the last one: the
     * footer shows TheEnd and the scroll listener is detached so no further page is requested. A
     * full page of 10 re-attaches the listener and sets the footer back to Normal. Page 1 goes
     * through updateData and later pages through update.
     */
    @Override
    public void getSuccess(List<RecoedBean> list) {
        if (list == null)
            return;
        //第一页
        if (pageNum == 1) {
            // An empty first page shows the tvEmpty text "暂无明细" set in initView.
            if (list.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < 10) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Removing before adding keeps the listener from being registered twice, since
                // initRecyclerView and every earlier full page already attach it.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            recordAdapter.updateData(list);
        } else {
            // Pages after the first never touch tvEmpty, so the list state from page 1 stays as it
            // was.
            if (list.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            recordAdapter.update(list);
        }
    }

    /**
     * The order number and pay amount are handed to PayActivity together with the type "wallet".
     */
    @Override
    public void getOrderInfoSuccess(String orderNo, String payAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderNo);
        bundle.putString("amount", payAmount);
        bundle.putString("type", "wallet");
        openActivity(PayActivity.class, bundle);
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    /**
     * amount keeps the withdrawable figure for the withdrawal button, while the label shows the
     * credit amount; both are formatted by NumberUtil.getTwoSpotNumber. A null bean sets both to
     * "0.00".
     */
    @Override
    public void getCreditSuccess(CreditBean bean) {
        if (bean == null) {
            amount = "0.00";
            tvTotalAmount.setText("￥0.00");
        } else {
            amount = NumberUtil.getTwoSpotNumber(bean.getWithdrawable_amount());
            tvTotalAmount.setText("¥" + NumberUtil.getTwoSpotNumber(bean.getCredit_amount()));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("保证金");
        tvEmpty.setText("暂无明细");
        userBean = UserCache.getUser();

        // 初始化：RecyclerView和Adapter。
        initRecyclerView();
        // After a pull-to-refresh the reload starts 2000 ms later, and the spinner is closed as
        // soon as the requests are issued, not when their results arrive.
        lyRefresh.setOnRefreshListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(() -> {
                getData(true);
                refreshlayout.finishRefresh();
            }, 2000);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Three guards run before a next-page request: an adapter holding fewer than 10 items has no
     * further page, a footer already in Loading means a request is in flight, and an offline
     * device gets the NetWorkError footer, whose click (mFooterClick) calls this method again.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(final View view) {
            super.onLoadNextPage(view);
            if (recordAdapter.getDatas().size() < 10)
                return;
            // 1.检测状态。
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }

            // 2.修改状态。

            // 3.检测网络。
            if (NetworkUtil.isConnected(mActivity)) {
                pageNum++;
                // pageNum is raised only here, once the request can go out, so getData(false)
                // fetches the next page and an offline attempt leaves it unchanged.
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10,
                        LoadingFooter.State.Loading, null);
            } else {
                // 网络错误。
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10,
                        LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * Footer被点击的监听。
     */
    private View.OnClickListener mFooterClick = view -> {
        // Retries loading the next page through the scroll listener.
        mOnScrollListener.onLoadNextPage(view);
    };

    /**
     * The recharge dialog is built on the first tap and reused; its callback sends the chosen
     * money with the user's token. Withdrawal does nothing until getCreditSuccess has set amount,
     * because amount stays null before then.
     */
    @OnClick({R.id.tv_withdrawal, R.id.tv_rechange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rechange:
                if (rechargeDialog == null) {
                    rechargeDialog = new RechargeDialog(mActivity, money -> {
                        minePresenter.recharge(this, new RechargeResp(userBean.getToken(), money));
                    });
                }
                rechargeDialog.show();
                break;
            case R.id.tv_withdrawal:
                if (TextUtils.isEmpty(amount)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("amount", amount);
                openActivity(WalletSetActivity.class, bundle);
                break;
        }
    }

    /**
     * Only a refresh reloads the credit figures and resets to page 1. A paging call fetches the
     * records at the current pageNum with a page size of 10.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            pageNum = 1;
            minePresenter.myCredit(this, userBean.getToken());
        }
        minePresenter.getRecordList(this, userBean.getToken(), pageNum, 10);
    }

    /**
     * Reloading on every resume refreshes the balance and list when the user returns from
     * PayActivity or WalletSetActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData(true);
    }

    /**
     * recordAdapter is wrapped in HeaderAndFooterRecyclerViewAdapter so RecyclerViewStateUtils can
     * show the loading footer. The scroll listener is attached here for the first page.
     */
    private void initRecyclerView() {
        recordAdapter = new RecordAdapter(this);
        // 初始化列表Adapter。
        HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter(recordAdapter);
        // 初始化列表控制器。
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // 防止刷新或更新导致视图闪烁。
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    private RecordAdapter recordAdapter;
    /**
     * Page to request next; it starts at 1, is reset by getData(true) and is raised only by the
     * scroll listener.
     */
    private int pageNum = 1;
    private MinePresenter minePresenter;
    private UserBean userBean;
    private RechargeDialog rechargeDialog;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.v_back)
    BackView vBack;
    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;
    /**
     * Withdrawable amount as a two-decimal string; null until the first getCreditSuccess.
     */
    private String amount;
}
