/*
 * Home screen that shows a banner carousel, a paged list of recommended users and entry points to
 * three member zones, acting as the view for HomePresenter, whose callbacks (getBannerSuccess,
 * getRecommendSuccess, authFailed, getPrefectureSuccess, joinOrExitSuccess) update it. Banners are
 * requested once in init, while the list is loaded by getData, which setCity, pull-to-refresh,
 * load-more and the filter checkbox all call. pageNum, the coordinates x and y, and the cached
 * userBean are shared between the request side and the callbacks, so a callback reads pageNum to
 * tell a first page from an appended one. Zone clicks check the user's status flags locally, then
 * ask the presenter for zone state, and that answer decides between a dialog, a join or exit
 * request, or opening a zone screen.
 */
package com.sellario.hunlian.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.ScreenUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.RecommendAdapter;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.BannerBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.PrefectureBean;
import com.sellario.hunlian.bean.RecommendUserBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.home.activity.CityActivity;
import com.sellario.hunlian.ui.home.activity.NoMarryUserActivity;
import com.sellario.hunlian.ui.home.activity.SearchActivity;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.home.activity.UserTopActivity;
import com.sellario.hunlian.ui.home.interfaces.IHomeView;
import com.sellario.hunlian.ui.home.presenter.HomePresenter;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.RoundRectImageView;
import com.sellario.hunlian.widget.dialog.UserInfoRemindDialog;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.sellario.hunlian.widget.viewpage.CircleIndicator;
import com.sellario.hunlian.widget.viewpage.CircleViewPager;
import com.sellario.hunlian.widget.viewpage.SimpleCirclePageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements CustomAdapt, IHomeView {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.cb_screen)
    CheckBox cbScreen;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.vp_banner)
    CircleViewPager vpBanner;
    @BindView(R.id.in_banner)
    CircleIndicator inBanner;

    private HomePresenter homePresenter;
    private UserBean userBean;
    private RecommendAdapter recommendAdapter;

    /**
     * Page index sent with each list request; 1 means the list is replaced, anything higher means
     * results are appended. It is reset to 1 on refresh and raised by one on each load-more.
     */
    private int pageNum = 1;
    /**
     * Longitude and latitude strings, set together by setCity and passed both to the list request
     * and to the zone screens; they stay null until setCity receives both.
     */
    private String x, y;
    /**
     * Becomes true when the first list response arrives; from then on setCity no longer triggers
     * its own reload.
     */
    public boolean isLoad = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        homePresenter = new HomePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        userBean = UserCache.getUser();
        // The user or its user_info may be missing from the cache, so the resulting exception is
        // caught and the label is left unchanged.
        try {
            tvCity.setText("" + userBean.getUser_info().getLocation_city());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化列表
        initRecyclerView();
        //加载骨架屏
        getSkeletonScreen(lyRefresh, R.layout.activity_view_skeleton);

        //设置刷新列表有关属性
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // Pull-to-refresh waits 2000 ms before reloading page 1 and closes the header at that
            // moment, whether or not the response has arrived.
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
        // Load-more asks for the next page and closes the footer after 500 ms; getRecommendSuccess
        // later finishes it again or marks no more data depending on what comes back.
        lyRefresh.setOnLoadMoreListener(refreshLayout -> {
            getData(false);
            refreshLayout.finishLoadMore(500);
        });

        cbScreen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changing the filter clears an earlier no-more-data state because the filtered list
            // restarts at page 1; checked is sent as 1, unchecked as 0.
            lyRefresh.setNoMoreData(false);
            getData(true);
        });

        // Only banners are requested here; init never calls getData, so the first list page comes
        // from setCity, a refresh or the filter.
        homePresenter.banners(this, userBean.getToken());
    }

    /**
     * 设置城市
     */
    public void setCity(String city, String longitude, String latitude) {
        // An empty city leaves the cached user and the label untouched; otherwise the city is
        // written into the cached user_info, when present, so later requests and the city picker
        // see it.
        if (!TextUtils.isEmpty(city)) {
            userBean = UserCache.getUser();
            if (userBean.getUser_info() != null) {
                userBean.getUser_info().setLocation_city(city);
                UserCache.putUserInfo(userBean);
            }
            tvCity.setText(city);
        }
        // Coordinates are taken only as a pair, so one missing value keeps the previous x and y.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            this.x = longitude;
            this.y = latitude;
        }
        // Until a list response has arrived, each setCity call requests page 1; afterwards a city
        // change alone does not refresh the list.
        if (isLoad != true)
            getData(true);
    }

    private void initRecyclerView() {
        recommendAdapter = new RecommendAdapter(getContext());
        // The recommend adapter is wrapped so the list can carry headers and footers; a click
        // position is looked up in recommendAdapter to get the user id sent to the detail screen.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(recommendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recommendAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", recommendAdapter.getItem(position).getId());
            openActivity(UserDetailActivity.class, bundle);
        });
    }

    /**
     * 获取数据
     */
    public void getData(boolean isReset) {
        // Example: after a refresh pageNum is 1, two load-mores make it 3, and the next refresh
        // sets it back to 1.
        if (isReset) {
            pageNum = 1;
        } else {
            ++pageNum;
        }
        // userBean may still be null if getData runs before init, so it is read from the cache
        // here.
        if (userBean == null) {
            userBean = UserCache.getUser();
        }
        // cbScreen is null before the views are bound or after unbind, and then no request is
        // sent.
        if (cbScreen == null)
            return;

        // Asks for 10 users per page; the city is null when user_info is missing, and x and y are
        // null until setCity supplies them.
        homePresenter.home(this, userBean.getToken(),
                userBean.getUser_info() == null ? null : userBean.getUser_info().getLocation_city(),
                cbScreen.isChecked() ? 1 : 0, x, y, pageNum, 10);
    }

    @Override
    public void getBannerSuccess(List<BannerBean> data) {
        // Auto-scroll is stopped before the pages are rebuilt and restarted only if the rebuild
        // finishes; an exception, such as null data in the loop, leaves the carousel stopped.
        vpBanner.stopAutoScroll();
        // Hides the skeleton placeholder; only the banner callbacks here hide it, whatever happens
        // to the list request.
        getSkeletonScreen(null, 0).hide();
        try {
            List<View> viewList = new ArrayList<>();
            for (BannerBean item : data) {
                RoundRectImageView roundRectImageView = new RoundRectImageView(mActivity);
                // Each banner gets its own image view with 4 dp corners converted to pixels,
                // cropped to fill, and its image loaded from a fixed address prefix plus the
                // banner's relative path.
                roundRectImageView.setCorners(ScreenUtil.toPx(4f));
                roundRectImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.display(mActivity, roundRectImageView, "https://banner-cdn.example/" + item.getBanner_url());
                viewList.add(roundRectImageView);
            }
            SimpleCirclePageAdapter circleViewPagerAdapter = new SimpleCirclePageAdapter(viewList);

            vpBanner.setCirclePageAdapter(circleViewPagerAdapter);
            // The indicator is attached after the adapter is set and moved to the first page so it
            // matches the new page set.
            inBanner.setCircleViewPager(vpBanner);
            inBanner.setRealCurrentItem(0);
            vpBanner.startAutoScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getRecommendSuccess(List<RecommendUserBean> data) {
        // Set even on an empty or null response, which stops setCity from reloading from now on.
        isLoad = true;
        if (data != null && recyclerView != null) {
            if (data == null) {
                return;
            }
            // pageNum still holds the page just requested: page 1 replaces the list or, when
            // empty, shows the empty view with no icon and the verify link hidden; later pages
            // append, and an empty later page marks the end so load-more stops.
            if (pageNum == 1) {
                if (data.size() > 0) {
                    recommendAdapter.updateData(data);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    recommendAdapter.clear();
                    tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    tvEmpty.setText("暂无数据");
                    tvAuth.setVisibility(View.GONE);

                    llEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (data.size() > 0) {
                    lyRefresh.finishLoadMore(true);
                    recommendAdapter.update(data);
                } else {
                    lyRefresh.finishLoadMoreWithNoMoreData();
                }
            }

        } else {
            // A null response or a destroyed list only changes the screen for page 1; tvEmpty is
            // null after unbind, which skips the update.
            if (tvEmpty != null && pageNum == 1) {
                recommendAdapter.clear();
                tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                tvEmpty.setText("暂无数据");
                tvAuth.setVisibility(View.GONE);

                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getBannerFail() {
        // A banner failure still hides the skeleton, so the screen is not left on the placeholder.
        getSkeletonScreen(null, 0).hide();
    }

    @Override
    public void authFailed(String message) {
        // Shows the message with the verification picture above it and reveals tvAuth, whose click
        // posts the to_verify event.
        recommendAdapter.clear();
        tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.pic_nonrealname), null, null);
        tvEmpty.setText("" + message);
        tvAuth.setVisibility(View.VISIBLE);

        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getPrefectureSuccess(PrefectureBean bean, int prefectureType) {
        // prefectureType 1 and 2 come from the member and king entries and share one path; the
        // shown code otherwise requests only 3, from the no-marry entry, which takes the else
        // branch.
        if (prefectureType == 1 || prefectureType == 2) {
            //判断是否已加入专区
            if (!TextUtils.isEmpty(bean.getOther_prefecture())) {
                //判断是否超过专区加入时效
                if (bean.getCurrent_time() - bean.getEnter_other_prefecture_time() > bean.getTime_slot() * 24 * 60 * 60) {
                    // Only a confirm reported as type 3 sends the request, with 2 as the
                    // join-or-exit value and the zone being entered; joinOrExitSuccess then opens
                    // that zone.
                    UserInfoRemindDialog remindDialog = new UserInfoRemindDialog(mActivity, type -> {
                        if (type == 3) {
                            homePresenter.prefectureJoinOrExit(this, userBean.getToken(), 2, prefectureType);
                        }
                    });
                    remindDialog.setType(3);
                    remindDialog.show();
                } else {
                    // The type 4 dialog only informs: its callback does nothing.
                    UserInfoRemindDialog remindDialog = new UserInfoRemindDialog(mActivity, type -> {

                    });
                    remindDialog.setType(4);
                    remindDialog.show();
                }
            } else {
                // With getOther_prefecture empty the zone screen opens directly, titled by
                // prefectureType and given x and y.
                if (prefectureType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("x", x);
                    bundle.putString("y", y);
                    bundle.putString("title", "较高净值专区");
                    openActivity(UserTopActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("x", x);
                    bundle.putString("y", y);
                    bundle.putString("title", "优质成员专区");
                    openActivity(UserTopActivity.class, bundle);
                }
            }
        } else {
            //判断是否已加入专区
            if (!TextUtils.isEmpty(bean.getOther_prefecture())) {
                // A non-empty getOther_prefecture opens the no-marry screen straight away.
                Bundle bundle = new Bundle();
                bundle.putString("x", x);
                bundle.putString("y", y);
                bundle.putString("title", "不婚联盟专区");
                openActivity(NoMarryUserActivity.class, bundle);
            } else {
                //判断是否符合进出要求
                //判断进入嘉宾专区的要求
                if ((userBean.getIdcard_status() == 1 && (userBean.getEducation_status() == 1 || userBean.getWork_status() == 1 ||
                        userBean.getProperty_status() == 1 || userBean.getMeet_offline() == 1)) || (userBean.getIdcard_status() == 1
                        && userBean.getOffline_high_net_worth() == 1)) {
                    // Reached only when the user passes the same check as the entry click;
                    // otherwise nothing is shown. Confirming with type 5 sends a join (1) for zone
                    // 3.
                    UserInfoRemindDialog remindDialog = new UserInfoRemindDialog(mActivity, type -> {
                        if (type == 5) {
                            homePresenter.prefectureJoinOrExit(this, userBean.getToken(), 1, 3);
                        }
                    });
                    remindDialog.setType(5);
                    remindDialog.show();
                }
            }
        }
    }

    @Override
    public void joinOrExitSuccess(int joinOrExit, int prefectureType) {
        // joinOrExit 2 is the exit sent from the type 3 dialog, after which the requested zone 1
        // or 2 opens; joinOrExit 1 with zone 3 is the join from the type 5 dialog. Any other
        // combination opens nothing.
        if (joinOrExit == 2) {
            ToastUtil.showToast("已退出不婚联盟", true);
            if (prefectureType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("x", x);
                bundle.putString("y", y);
                bundle.putString("title", "优质成员专区");
                openActivity(UserTopActivity.class, bundle);
            } else if (prefectureType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("x", x);
                bundle.putString("y", y);
                bundle.putString("title", "较高净值专区");
                openActivity(UserTopActivity.class, bundle);
            }
        } else if (joinOrExit == 1) {
            if (prefectureType == 3) {
                ToastUtil.showToast("加入不婚联盟成功", true);
                Bundle bundle = new Bundle();
                bundle.putString("x", x);
                bundle.putString("y", y);
                bundle.putString("title", "不婚联盟专区");
                openActivity(NoMarryUserActivity.class, bundle);
            }
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, AndroidAutoSize scales this screen against a 720 dp design
        // height instead of a width.
        return 720f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @OnClick({R.id.btn_search, R.id.tv_auth, R.id.tv_city, R.id.v_member, R.id.v_king, R.id.v_no_marry})
    public void onViewClicked(View view) {
        // The user is read again from the cache on every click, so status flags and city changes
        // saved elsewhere are seen.
        userBean = UserCache.getUser();
        switch (view.getId()) {
            case R.id.btn_search:
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_auth:
                EventBus.getDefault().post(new MessageEvent("to_verify"));
                break;
            case R.id.tv_city:
                Bundle bundle = new Bundle();
                // If user_info is null the concatenation puts the text "null" in the bundle, not a
                // null value.
                bundle.putString("city", "" + (userBean.getUser_info() == null ? null : userBean.getUser_info().getLocation_city()));
                openActivity(CityActivity.class, bundle);
                break;
            case R.id.v_member:
                //判断是否符合进出要求
                //判断进入嘉宾专区的要求
                if ((userBean.getIdcard_status() == 1 && (userBean.getEducation_status() == 1 || userBean.getWork_status() == 1 ||
                        userBean.getProperty_status() == 1 || userBean.getMeet_offline() == 1)) || (userBean.getIdcard_status() == 1
                        && userBean.getOffline_high_net_worth() == 1)) {
                    // Passes when idcard_status is 1 and at least one of education, work,
                    // property, meet_offline or offline_high_net_worth is 1; for example idcard 1
                    // with only work 1 passes, while idcard 0 with all others 1 fails and shows
                    // dialog type 1.
                    homePresenter.prefectureIn(this, userBean.getToken(), 1);
                } else {
                    // Each entry uses its own dialog type and posts to_verify only when the dialog
                    // reports that same type, here 1.
                    UserInfoRemindDialog remindDialog = new UserInfoRemindDialog(mActivity, type -> {
                        if (type == 1) {
                            EventBus.getDefault().post(new MessageEvent("to_verify"));
                        }
                    });
                    remindDialog.setType(1);
                    remindDialog.show();
                }
                break;
            case R.id.v_king:

                //判断进入VIP的要求
                if (userBean.getIdcard_status() == 1 && (userBean.getOffline_high_net_worth() == 1 || userBean.getMeet_offline() == 1)) {
                    // The king zone is stricter: idcard_status 1 plus offline_high_net_worth or
                    // meet_offline equal to 1, so education, work or property alone are not
                    // enough.
                    homePresenter.prefectureIn(this, userBean.getToken(), 2);
                } else {
                    UserInfoRemindDialog remindDialog = new UserInfoRemindDialog(mActivity, type -> {
                        if (type == 2) {
                            EventBus.getDefault().post(new MessageEvent("to_verify"));
                        }
                    });
                    remindDialog.setType(2);
                    remindDialog.show();
                }
                break;
            case R.id.v_no_marry:
                //判断是否符合进出要求
                //判断进入嘉宾专区的要求
                if ((userBean.getIdcard_status() == 1 && (userBean.getEducation_status() == 1 || userBean.getWork_status() == 1 ||
                        userBean.getProperty_status() == 1 || userBean.getMeet_offline() == 1)) || (userBean.getIdcard_status() == 1
                        && userBean.getOffline_high_net_worth() == 1)) {
                    // Same check as the member entry, but zone 3 is requested and a failing user
                    // sees dialog type 6.
                    homePresenter.prefectureIn(this, userBean.getToken(), 3);
                } else {
                    UserInfoRemindDialog remindDialog = new UserInfoRemindDialog(mActivity, type -> {
                        if (type == 6) {
                            EventBus.getDefault().post(new MessageEvent("to_verify"));
                        }
                    });
                    remindDialog.setType(6);
                    remindDialog.show();
                }
                break;
        }
    }
}
