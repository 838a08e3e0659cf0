/*
 * Shows one tab of appointment listings, either the signed-in user's own lists (created or joined)
 * or a city feed (hot, today, tomorrow, weekend, nearby), and handles the actions on each card.
 * newInstance turns the tab label into a numeric code; init and onResume start the first request.
 * DatePresenter answers through the IAppointListView, IReportView and IAppointView callbacks. The
 * fragment pages 10 items at a time: pageNum, the footer state and whether the scroll listener is
 * attached together decide if more pages are requested. The view fields are set by ButterKnife
 * before init runs.
 */
package com.sellario.hunlian.ui.date.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.DateAdapter;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.AppointmentBean;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.date.activity.DateDetailActivity;
import com.sellario.hunlian.ui.date.interfaces.IAppointListView;
import com.sellario.hunlian.ui.date.interfaces.IAppointView;
import com.sellario.hunlian.ui.date.presenter.DatePresenter;
import com.sellario.hunlian.ui.dynamic.activity.PhotoViewActivity;
import com.sellario.hunlian.ui.mine.interfaces.IReportView;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.vo.JoinApponitmentResp;
import com.sellario.hunlian.widget.dialog.ReportDialog;
import com.sellario.hunlian.widget.popupwindow.MorePopup;
import com.sellario.hunlian.widget.recycleview.EndlessRecyclerOnScrollListener;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class DateItemFragment extends BaseFragment implements IAppointListView, IReportView,IAppointView {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    private DateAdapter dateAdapter;
    private MorePopup morePopup;
    private ReportDialog reportDialog;
    private AppointmentBean reportAppointment;
    private DatePresenter datePresenter;
    private UserBean userBean;
    /**
     * 1-based page index; getData(true) resets it to 1 and onLoadNextPage increments it before
     * each further request.
     */
    private int pageNum = 1;
    /**
     * Numeric tab code as a string, read back from the "str" argument; it is sent unchanged to the
     * presenter.
     */
    private String dateType = "";

    /**
     * Stays false until the first getSuccess, so onResume reloads page 1 on each resume until a
     * list response has arrived.
     */
    public boolean isLoad = false;
    /**
     * An empty city selects the user's own lists; otherwise getData may replace it with the
     * profile's location city.
     */
    private String city = "";
    private String emptyStr = "主动发起约会，能够让更多好看的\n小哥哥小姐姐看到你，双方约好时间\n地点就能直接奔现啦~";

    /**
     * An empty city selects the personal label set (codes 1–2); otherwise the city label set is
     * used (codes 1–5). A label that matches no case keeps the default code 1, so "约今天" passed
     * with an empty city yields "1".
     */
    public static DateItemFragment newInstance(String type, String city) {
        int str = 1;
        if (TextUtils.isEmpty(city)) {
            switch (type) {
                case "我发起的":
                    str = 1;
                    break;
                case "我报名的":
                    str = 2;
                    break;
            }
        } else {
            switch (type) {
                case "热门":
                    str = 1;
                    break;
                case "约今天":
                    str = 2;
                    break;
                case "约明天":
                    str = 3;
                    break;
                case "约周末":
                    str = 4;
                    break;
                case "附近":
                    str = 5;
                    break;
            }
        }
        DateItemFragment fagment = new DateItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str + "");
        bundle.putString("city", city);
        fagment.setArguments(bundle);
        return fagment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_date_item;
    }

    @Override
    public void initPresenter() {
        datePresenter = new DatePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            dateType = getArguments().getString("str");
            city = getArguments().getString("city");
        }
        userBean = UserCache.getUser();
        initRecyclerView();
        // The reload starts 2000 ms after the pull. finishRefresh runs right after getData is
        // called, without waiting for the response.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    /**
     * Reloads page 1 only for city tabs; the personal lists ignore it.
     */
    public void childRefresh(){
        if(!TextUtils.isEmpty(city)){
            getData(true);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getData(true);
        }
    }

    private void initRecyclerView() {
        dateAdapter = new DateAdapter(getContext());
        final HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(dateAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The same listener instance is later removed and re-added by getSuccess, which turns
        // paging off and on.
        recyclerView.addOnScrollListener(mOnScrollListener);
        dateAdapter.setOnItemClickListener(new DateAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                AppointmentBean item = dateAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", item);
                openActivity(DateDetailActivity.class, bundle);
            }

            @Override
            public void imageClick(int position, int itemPosition) {
                String strs = null;
                // Joins the non-empty picture URLs with commas, so ["a", "", "b"] becomes "a,b".
                // If there are no non-empty entries, strs stays null.
                for (int i = 0; i < dateAdapter.getItem(itemPosition).getPictures().size(); i++) {
                    if (!TextUtils.isEmpty(dateAdapter.getItem(itemPosition).getPictures().get(i))) {
                        if (TextUtils.isEmpty(strs)) {
                            strs = dateAdapter.getItem(itemPosition).getPictures().get(i);
                        } else {
                            strs += "," + dateAdapter.getItem(itemPosition).getPictures().get(i);
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("strs", strs);
                // position is the index of the tapped image and is passed to the viewer unchanged.
                bundle.putInt("index", position);
                openActivity(PhotoViewActivity.class, bundle);
            }

            @Override
            public void moreClick(View view, int position) {
                // The popup is built once and reused; each tap only rebinds it to the tapped item
                // through initView.
                if (morePopup == null) {
                    morePopup = new MorePopup(mActivity, new MorePopup.CallBack() {

                        @Override
                        public void report(AppointmentBean appointment) {
                            // Kept in a field because the dialog's callback is created once and
                            // must report the appointment chosen most recently, not the first one.
                            reportAppointment = appointment;
                            if (reportDialog == null)
                                reportDialog = new ReportDialog(mActivity, (dynamicInfo, str) -> {
                                    datePresenter.addReport(DateItemFragment.this,
                                            userBean.getToken(), userBean.getId(), dynamicInfo.getId() + "",
                                            "1", reportAppointment.getU_id(), null, str, null);
                                });
                            reportDialog.setType("user_report");
                            // The first time, the report reasons are not loaded yet. getReport
                            // fetches them, and getReporeSuccess fills the dialog and shows it.
                            if(reportDialog.isHadData()){
                                reportDialog.show();
                            }else{
                                datePresenter.getReport(DateItemFragment.this, userBean.getToken());
                            }

                        }

                        @Override
                        public void toEnd(AppointmentBean appointment) {
                            datePresenter.appointFinish(DateItemFragment.this,new JoinApponitmentResp(userBean.getToken(), appointment.getId()));
                        }

                        @Override
                        public void toDel(AppointmentBean appointment) {
                            datePresenter.appointDelete(DateItemFragment.this,new JoinApponitmentResp(userBean.getToken(), appointment.getId()));
                        }
                    });
                }
                morePopup.initView(dateAdapter.getItem(position));
                morePopup.showAsDropDown(view, 0, 0);
            }
        });
    }

    /**
     * bl true starts again from page 1; false requests whatever pageNum now holds. Both branches
     * ask for 10 items, the same size that getSuccess and onLoadNextPage compare against.
     */
    private void getData(boolean bl) {
        if (bl) {
            pageNum = 1;
        }
        if (TextUtils.isEmpty(city)) {
            // Owner mode tells the adapter the list is the user's own; appointFinishSuccess uses
            // it to choose between marking and removing.
            dateAdapter.setOwner(true);
            datePresenter.getMyAppointmentList(this, userBean.getToken(), dateType, pageNum, 10);
        } else {
            // The user is read again on each city request, so a changed location city is picked up
            // without recreating the fragment.
            userBean = UserCache.getUser();
            if (userBean.getUser_info() != null && !TextUtils.isEmpty(userBean.getUser_info().getLocation_city())) {
                city = userBean.getUser_info().getLocation_city();
            }
            dateAdapter.setOwner(false);
            datePresenter.getAppointmentList(this, userBean.getToken(), dateType, city, pageNum, 10);
        }
    }

    /**
     * isLoad is set before the null check, so a null list still stops onResume from reloading. A
     * page with fewer than 10 items is treated as the last one: the footer shows TheEnd and the
     * scroll listener is detached. For 23 results, pages 1 and 2 return 10 each and paging stays
     * on, and page 3 returns 3 and ends it.
     */
    @Override
    public void getSuccess(List<AppointmentBean> data) {
        isLoad = true;
        if (data == null) {
            return;
        }
        if (pageNum == 1) {
            if (data.size() == 0) {
                tvEmpty.setText(emptyStr);
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < 10) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Removing before adding keeps exactly one copy of the listener attached, since
                // RecyclerView allows the same listener to be added twice.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            // Page 1 goes through updateData; later pages go through update in the else branch.
            dateAdapter.updateData(data);
        } else {
            if (data.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            dateAdapter.update(data);

        }
    }

    @Override
    public void authFailed(String msg) {
        dateAdapter.clear();
        // The message is shown only while the empty view is hidden, so the empty-list text is not
        // overwritten. A null msg shows as an empty string.
        if (tvEmpty != null && tvEmpty.getVisibility() == View.GONE) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(TextUtils.isEmpty(msg)?"":msg);
        }
    }


    /**
     * Created when the field is initialized, so it already exists when initRecyclerView attaches
     * it.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // With fewer than 10 loaded items, no next page can exist.
            if(dateAdapter.getDatas().size()<10) return;
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // After a network error, scrolling no longer retries; only a tap on the footer
            // (mFooterClick) does.
            if (state == LoadingFooter.State.NetWorkError) {
                return;
            }
            // pageNum is advanced even when offline, so a later footer-tap retry asks for that
            // same page, not the one after it.
            pageNum++;
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * Retries with the current pageNum, the page that failed in onLoadNextPage.
     */
    private View.OnClickListener mFooterClick = view -> {
        getData(false);
    };

    @Override
    public void getReporeSuccess(List<ReportBean> data) {
        // reportDialog is created in the report callback before getReport is called, so it exists
        // when this response arrives.
        reportDialog.setData(data);
        if(!reportDialog.isShowing())reportDialog.show();
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showToast("提交成功");
    }

    /**
     * Matches on id and handles only the first match. In owner mode the card stays and its status
     * is set to 3; in other lists the card is removed. If no card is left afterwards, the empty
     * text is shown.
     */
    @Override
    public void appointFinishSuccess(String id) {
        for (int i = 0; i < dateAdapter.getItemCount(); i++) {
            if(dateAdapter.getItem(i).getId().equals(id)){
                if(dateAdapter.isOwner()){
                    dateAdapter.getItem(i).setStatus(3);
                    dateAdapter.notifyDataSetChanged();
                }else{
                    dateAdapter.removeItem(i);
                }
                ToastUtil.showToast("约会已结束");
                break;
            }
        }
        if(dateAdapter.getItemCount()==0){
            tvEmpty.setText(emptyStr);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the first card with a matching id. If the list is then empty, the empty text is
     * shown.
     */
    @Override
    public void appointDeleteSuccess(String id) {
        for (int i = 0; i < dateAdapter.getItemCount(); i++) {
            if(dateAdapter.getItem(i).getId().equals(id)){
                dateAdapter.removeItem(i);
                ToastUtil.showToast("约会已删除");
                break;
            }
        }
        if(dateAdapter.getItemCount()==0){
            tvEmpty.setText(emptyStr);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
