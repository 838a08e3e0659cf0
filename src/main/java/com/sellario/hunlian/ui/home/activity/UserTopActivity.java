/*
 * Shows a paged list of recommended users for one of two member areas, picked by the title passed
 * in the intent. initView reads the title and the x and y extras, builds the list and loads page
 * one. Pull-to-refresh, load-more and the screening checkbox all go through getData, which sets
 * pageNum and asks HomePresenter for that page. Results come back through getTopSuccess or
 * authFailed, and getTopSuccess uses the shared pageNum to decide whether to replace the list or
 * append to it.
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

public class UserTopActivity extends BaseActivity implements ITopView {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_screen)
    CheckBox cbScreen;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private HomePresenter homePresenter;
    private String title;
    private UserBean userBean;
    /**
     * The last page requested, where 1 means a fresh list; getTopSuccess reads it, so it has to
     * match the request whose reply arrives.
     */
    private int pageNum = 1;
    private RecommendAdapter recommendAdapter;
    private String x;
    private String y;

    @Override
    protected void initPresenter() {
        homePresenter = new HomePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        x = getIntent().getStringExtra("x");
        y = getIntent().getStringExtra("y");
        // Without a title no area can be chosen, so the screen closes before any view setup or
        // request.
        if (TextUtils.isEmpty(title)) {
            finish();
            return;
        }
        tvTitle.setText(title);
        initRecyclerView();
        // Read before the first getData, which sends the user's token.
        userBean = UserCache.getUser();

        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh waits 2000 ms before requesting page one, and finishRefresh runs right
            // after the request is sent, not when the data arrives.
            refreshLayout.getLayout().postDelayed(() -> {
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        }).setOnLoadMoreListener(refreshLayout -> {
            getData(false);
            refreshLayout.finishLoadMore(500);
        });

        getData(true);

        // Toggling the filter reloads from page one; setNoMoreData(false) re-enables load-more
        // after an earlier empty page switched it off.
        cbScreen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lyRefresh.setNoMoreData(false);
            getData(true);
        });
    }


    private void getData(boolean refresh) {
        // A refresh resets the page to 1, and each load-more adds one: after page 1 it requests
        // page 2, then page 3, each of size 10.
        if (refresh) pageNum = 1;
        else pageNum++;

        // Only this exact title string picks prefectureMember, and any other title uses
        // prefectureHigh; the checkbox is sent as 1 when checked and 0 when not.
        if ("优质成员专区".equals(title))
            homePresenter.prefectureMember(this, userBean.getToken(), x, y, cbScreen.isChecked() ? 1 : 0, pageNum, 10);
        else
            homePresenter.prefectureHigh(this, userBean.getToken(), x, y, cbScreen.isChecked() ? 1 : 0, pageNum, 10);
    }

    private void initRecyclerView() {
        recommendAdapter = new RecommendAdapter(mActivity);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(recommendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // Opens the detail screen with the tapped user's id under the key id.
        recommendAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", recommendAdapter.getItem(position).getId());
            openActivity(UserDetailActivity.class, bundle);
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_list;
    }

    @Override
    public void getTopSuccess(List<RecommendUserBean> datas) {
        // A null list is ignored, which leaves the current content and load state unchanged.
        if (datas == null) return;
        // Page 1 replaces the list or shows the empty text; a later page appends, and an empty
        // later page marks the list as having no more data.
        if (pageNum == 1) {
            if (datas.size() > 0) {
                recommendAdapter.updateData(datas);
                tvEmpty.setVisibility(View.GONE);
            } else {
                recommendAdapter.clear();
                tvEmpty.setText("暂无数据");
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (datas.size() > 0) {
                lyRefresh.finishLoadMore(true);
                recommendAdapter.update(datas);
            } else {
                lyRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void authFailed(String error) {
        // The error text reuses the empty-state view after the list has been cleared.
        recommendAdapter.clear();
        tvEmpty.setText(error);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
