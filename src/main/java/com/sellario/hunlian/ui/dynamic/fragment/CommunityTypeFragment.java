/*
 * Shows the list of community boards fetched through CommunityPresenter and opens
 * CommunityActivity for the tapped board. init caches the user and sets up the list and
 * pull-to-refresh, and onResume triggers the first fetch. The presenter reports back through
 * getBlockListSuccess or authFailed, which fill the adapter or set the empty-state text.
 */
package com.sellario.hunlian.ui.dynamic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.CommuntityTypeAdapter;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.CommunitityTypeBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.dynamic.activity.CommunityActivity;
import com.sellario.hunlian.ui.dynamic.interfaces.ICTypeView;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 社区分类
 */
public class CommunityTypeFragment extends BaseFragment implements ICTypeView {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    /**
     * isLoad turns true only in getBlockListSuccess, so after a failed or unanswered fetch every
     * onResume asks again.
     */
    private CommunityPresenter communityPresenter;
    private CommuntityTypeAdapter communtityTypeAdapter;
    private UserBean userBean;
    private boolean isLoad = false;


    @Override
    public void initPresenter() {
        communityPresenter = new CommunityPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("社区分类");
        userBean = UserCache.getUser();
        initRecyclerView();
        // The refresh header closes 2 seconds after the pull, right after the request is sent, not
        // when the response arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                getData();
                refreshLayout.finishRefresh();
            }, 2000);
        });
        tvEmpty.setText("暂无分类");
    }

    private void initRecyclerView() {
        communtityTypeAdapter = new CommuntityTypeAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(communtityTypeAdapter);

        communtityTypeAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The board id is appended to an empty string so it goes into the bundle as text under
            // the key "id".
            bundle.putString("id", communtityTypeAdapter.getItem(position).getId() + "");
            openActivity(CommunityActivity.class, bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getData();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_commnutity_type;
    }

    private void getData() {
        // Uses the token of the user cached in init, so init must run before the first fetch.
        communityPresenter.getBlockList(this, userBean.getToken());
    }

    @Override
    public void getBlockListSuccess(List<CommunitityTypeBean> communitityTypeBeanList) {
        isLoad = true;
        // A null list shows the empty message and returns without touching the adapter, so rows
        // from an earlier load stay visible.
        if (communitityTypeBeanList == null) {
            if (tvEmpty != null) {
                tvEmpty.setText("暂无数据");
                tvEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (communitityTypeBeanList.size() == 0) {
            if (tvEmpty != null) {
                tvEmpty.setText("暂无数据");
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvEmpty != null) {
                tvEmpty.setVisibility(View.GONE);
            }
        }
        // Unlike the null case, an empty list is still passed to updateData.
        communtityTypeAdapter.updateData(communitityTypeBeanList);
    }

    @Override
    public void authFailed(String errorMsg) {
        // On failure the list is emptied and the error text replaces the empty message, or the
        // text is blank if the message is null or empty.
        communtityTypeAdapter.clear();
        if (tvEmpty != null && tvEmpty.getVisibility() == View.GONE) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        if (tvEmpty != null) {
            tvEmpty.setText(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
        }
    }
}
