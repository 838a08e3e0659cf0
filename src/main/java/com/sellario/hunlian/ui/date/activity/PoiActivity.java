/*
 * Lists places matching a keyword passed in the intent, loaded page by page through
 * DatePresenter.getPoi once a single location fix exists. initView sets the title, builds the list
 * and asks for location permissions. When fine location is granted, a one-time location request is
 * made, and onLocationChanged stores the fix and loads page 1. getData does nothing until a fix is
 * stored, so the list stays empty if permission is denied or locating fails. Tapping a row opens
 * CommunityDetailActivity with that place.
 */
package com.sellario.hunlian.ui.date.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.PoiAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.PoiDataBean;
import com.sellario.hunlian.bean.PoiLocationDataBean;
import com.sellario.hunlian.ui.date.interfaces.IPoiView;
import com.sellario.hunlian.ui.date.presenter.DatePresenter;
import com.sellario.hunlian.ui.dynamic.activity.CommunityDetailActivity;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class PoiActivity extends BaseActivity implements TencentLocationListener, IPoiView {

    @BindView(R.id.ibtn_right_bar)
    ImageButton ibtnRightBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private PoiAdapter poiAdapter;
    private int pageNum = 1;
    private DatePresenter datePresenter;
    /**
     * Used only as a gate: getData returns early while it is null.
     */
    private TencentLocation location;
    /**
     * Search keyword from the intent; it is shown as the title and sent with every request.
     */
    private String keyword;

    @Override
    protected void initPresenter() {
        datePresenter = new DatePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        keyword = getIntent().getStringExtra("keyword");
        tvTitle.setText(getIntent().getStringExtra("keyword"));
        ibtnRightBar.setImageResource(R.drawable.ic_search);
        ibtnRightBar.setVisibility(View.VISIBLE);

        initRecyclerView();

        RxPermissions permissions = new RxPermissions(this);
        // requestEach emits one result per permission. Only the fine-location grant starts
        // locating, so coarse alone never loads data.
        permissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted.
                        KLog.d(TAG, permission.name + " is granted.");
                        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission.name)) {
                            //获取定位
                            TencentLocationManager manager = TencentLocationManager.getInstance(getContext());
                            // A single fresh fix is requested with callbacks on the main looper,
                            // so onLocationChanged can touch views directly.
                            manager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        KLog.d(TAG, permission.name + " is denied. More info should be provided.");
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        KLog.d(TAG, permission.name + " is denied.");
                    }
                });
    }

    private void initRecyclerView() {
        poiAdapter = new PoiAdapter(getContext());
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(poiAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        poiAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The whole place object is passed as a Parcelable under "poiBean".
            bundle.putParcelable("poiBean", poiAdapter.getItem(position));
            openActivity(CommunityDetailActivity.class, bundle);
        });
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than 10 rows, which is one page here, means no further page is requested.
            if (poiAdapter.getDatas().size() < 10) {
                return;
            }
            // 设置正在加载更多
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // The page number is advanced before the request is sent, unless a failed attempt
            // already advanced it.
            if (state != LoadingFooter.State.NetWorkError) {
                pageNum++;
            }
            // 判断是否有网络
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);

            } else {
                //网络异常
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }

        }
    };

    /**
     * Retrying from the error footer reuses the already advanced pageNum.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            // The reset happens even while there is no fix, so the first load after locating
            // starts at page 1.
            pageNum = 1;

        }
        if (location == null) {
            return;
        }
        // Requests 10 results per page sorted by distance, with a category filter and a fixed
        // region.
        datePresenter.getPoi(this, "region(杭州,0)", keyword, "_distance", "category=美食", pageNum, 10, "YOUR_TENCENT_MAP_KEY");
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errCode, String errorStr) {
        if (errCode == TencentLocation.ERROR_OK) {
            // 定位成功
            location = tencentLocation;
            // A successful fix triggers the first page load.
            getData(true);
        } else {
            // 定位失败
            ToastUtil.showToast(errorStr);
        }
        // Updates are removed after both success and failure, so the listener fires at most once
        // per request.
        TencentLocationManager.getInstance(getContext()).removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi;
    }

    @Override
    public void getLocationPoiSuccess(PoiLocationDataBean bean) {

    }

    @Override
    public void getPoiSuccess(List<PoiDataBean> datas, int p) {
        if (datas == null) {
            return;
        }

        // Page size is 10, so, for example, 7 results on page 1 hide the empty view, mark the
        // footer TheEnd and stop scroll paging; 0 results show the empty view instead.
        if (p == 1) {
            if (datas.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (datas.size() < 10) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            poiAdapter.updateData(datas);
        } else {
            if (datas.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (datas.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Removing before re-adding keeps the scroll listener registered exactly once.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            poiAdapter.update(datas);
        }
    }

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
    }
}
