/*
 * Shows a paged list of cities fetched through HomePresenter.cities and hands the chosen city back
 * to the screen that opened it. initView reads the "city" and "type" extras, sets the title, wires
 * pull-to-refresh and load-more to getData, and requests page 1. The presenter answers through
 * getCitySuccess, which reads the shared pageNum to decide whether to replace the list or append
 * to it. Tapping a row returns the name as an activity result or posts it on EventBus, then closes
 * the screen; tapping the title saves the current city into the cached user.
 */
package com.sellario.hunlian.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.CityAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.CityBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.interfaces.ICityView;
import com.sellario.hunlian.ui.home.presenter.HomePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 选择城市
 */
public class CityActivity extends BaseActivity implements ICityView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    /**
     * Starts as the "city" extra and is overwritten by the tapped row's name.
     */
    private String currentCity;
    private HomePresenter homePresenter;
    /**
     * 1-based page index: reset to 1 on refresh, incremented on load-more, then read back by
     * getCitySuccess to choose replace or append.
     */
    private int pageNum=1;
    private CityAdapter cityAdapter;
    /**
     * Only the value "verify" is checked; any other value, including null, sends the pick through
     * EventBus.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initPresenter() {
        homePresenter = new HomePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        currentCity = getIntent().getStringExtra("city");
        type=getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(currentCity)&&!TextUtils.isEmpty(currentCity)){
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_location),null,null,null);
            tvTitle.setText(currentCity);
        }else {
            tvTitle.setText("选择城市");
        }
        initRecyclerView();
        lyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh sends page 1 after a fixed 2000 ms delay and closes the spinner right
                // after sending, not when the reply arrives.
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
              // Closes the load-more indicator 500 ms later whatever the reply; getCitySuccess may
              // close it again with its own result.
              refreshLayout.finishLoadMore(500);
            }
        });
        getData(true);
    }

    /**
     * Page size is fixed at 50; a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        homePresenter.cities(this,pageNum,50);
    }

    private void initRecyclerView() {
        cityAdapter = new CityAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(position -> {
                currentCity=cityAdapter.getItem(position).getName();
                // With "verify" the caller gets RESULT_OK and the name under "city"; otherwise a
                // MessageEvent tagged "location_city" carries the name.
                if ("verify".equals(type)){
                    setResult(RESULT_OK,new Intent().putExtra("city",currentCity));
                }else {
                    MessageEvent messageEvent=new MessageEvent("location_city");
                    messageEvent.setO(currentCity);
                    EventBus.getDefault().post(messageEvent);
                }
               finish();
        });
    }

    /**
     * Writes currentCity into the cached user's info and saves the user back before closing.
     */
    @OnClick(R.id.tv_title)
    public void onViewClicked() {
          UserBean userBean = UserCache.getUser();
          userBean.getUser_info().setLocation_city(currentCity);
          UserCache.putUserInfo(userBean);
          finish();
    }

    @Override
    public void getCitySuccess(List<CityBean> cityBeans) {
        // A null list is ignored, leaving rows and indicators unchanged.
        if (cityBeans == null) return;
        // Page 1 replaces the rows and toggles the empty label; on later pages an empty reply
        // marks no more data, so load-more stops.
        if (pageNum==1){
            if (cityBeans.size()==0){
                tvEmpty.setVisibility(View.VISIBLE);
            }else {
                tvEmpty.setVisibility(View.GONE);
            }
            cityAdapter.updateData(cityBeans);
        }else {
            if (cityBeans.size()<=0){
                lyRefresh.finishLoadMoreWithNoMoreData();
            }else{
                lyRefresh.finishLoadMore(true);
                cityAdapter.update(cityBeans);
            }
        }
    }

}
