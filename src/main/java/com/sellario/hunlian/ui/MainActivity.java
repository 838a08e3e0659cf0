package com.sellario.hunlian.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.DynamicUnreadBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.date.fragment.DateFragment;
import com.sellario.hunlian.ui.dynamic.fragment.CommunityFragment;
import com.sellario.hunlian.ui.home.fragment.HomeFragment;
import com.sellario.hunlian.ui.home.interfaces.IUnreadView;
import com.sellario.hunlian.ui.home.presenter.HomePresenter;
import com.sellario.hunlian.ui.mine.fragment.MineFragment;
import com.sellario.hunlian.ui.news.fragment.NewsFragment;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a bottom tab bar for home, community, dates, messages and mine, each tab showing
 * its area's fragment.
 */
public class MainActivity extends BaseActivity implements IUnreadView {

    @BindViews({R.id.tv_tab_home, R.id.tv_tab_community, R.id.tv_tab_date, R.id.tv_tab_news, R.id.tv_tab_mine})
    List<TextView> tabs;

    /** The messages tab's unread badge: dynamics' comments and likes, notices and chat messages. */
    @BindView(R.id.tv_news_unread)
    TextView tvNewsUnread;

    private final Fragment[] fragments = new Fragment[5];
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        homePresenter = new HomePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showTab(0);
        initHome();
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_community, R.id.tv_tab_date, R.id.tv_tab_news, R.id.tv_tab_mine})
    public void onTabClicked(View view) {
        showTab(tabs.indexOf(view));
        if (current == 3) {
            loadUnread();
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_container, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        current = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0: return new HomeFragment();
            case 1: return new CommunityFragment();
            case 2: return new DateFragment();
            case 3: return new NewsFragment();
            case 4: return new MineFragment();
            default: return null;
        }
    }

    private HomePresenter homePresenter;
    private int dynamicUnread;
    private int noticeUnread;

    private final TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // Without a fix the list still loads, by the cached city alone.
            boolean located = location != null && error == TencentLocation.ERROR_OK;
            setHomeCity(null, located ? String.valueOf(location.getLongitude()) : null,
                    located ? String.valueOf(location.getLatitude()) : null);
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    };

    /**
     * The home list first loads when the location is known; a city picked in CityActivity
     * reloads it.
     */
    private void initHome() {
        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);
        TencentLocationManager.getInstance(this).requestSingleFreshLocation(null, locationListener, Looper.getMainLooper());
    }

    private void setHomeCity(String city, String longitude, String latitude) {
        if (fragments[0] instanceof HomeFragment && fragments[0].getView() != null) {
            ((HomeFragment) fragments[0]).setCity(city, longitude, latitude);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(MessageEvent event) {
        if (event != null && "location_city".equals(event.getMessage()) && event.getO() != null) {
            if (fragments[0] instanceof HomeFragment) {
                ((HomeFragment) fragments[0]).isLoad = false;
            }
            setHomeCity(event.getO().toString(), null, null);
        }
    }

    /** A chat message arriving for the logged-in user. */
    public void onEventMainThread(cn.jpush.im.android.api.event.MessageEvent event) {
        showUnread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUnread();
        showUnread();
    }

    /** The counts go to the badge and, once it shows, to the messages tab. */
    private void loadUnread() {
        UserBean userBean = UserCache.getUser();
        if (userBean != null) {
            homePresenter.dynamicUnread(this, userBean.getToken());
            homePresenter.noticeUnreadNum(this, userBean.getToken());
        }
    }

    @Override
    public void getDynamicUnreadSuccess(DynamicUnreadBean bean) {
        dynamicUnread = bean.getComment_unread_num() + bean.getPoint_unread_num();
        if (fragments[3] instanceof NewsFragment) {
            ((NewsFragment) fragments[3]).setUnReadDynamicMsg(bean);
        }
        showUnread();
    }

    @Override
    public void getNoticeUnreadSuccess(int num) {
        noticeUnread = num;
        if (fragments[3] instanceof NewsFragment) {
            ((NewsFragment) fragments[3]).setUnReadMsg(num);
        }
        showUnread();
    }

    private void showUnread() {
        if (tvNewsUnread == null) {
            return;
        }
        int total = dynamicUnread + noticeUnread + JMessageClient.getAllUnReadMsgCount();
        tvNewsUnread.setText(total > 99 ? "99+" : String.valueOf(total));
        tvNewsUnread.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        TencentLocationManager.getInstance(this).removeUpdates(locationListener);
        JMessageClient.unRegisterEventReceiver(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
