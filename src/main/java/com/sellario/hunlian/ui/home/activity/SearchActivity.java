/*
 * Hosts two search tabs in a ViewPager with a SlidingTabLayout: page 0 is a SearchFragment and
 * page 1 is a VagueFragment. While the screen is alive it is registered on EventBus. Each
 * MessageEvent received on the main thread is passed to the VagueFragment's setResult. The
 * fragment fields start as fresh instances and are replaced by whichever instance the pager
 * actually attaches.
 */
package com.sellario.hunlian.ui.home.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.ui.home.fragment.SearchFragment;
import com.sellario.hunlian.ui.home.fragment.VagueFragment;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;

    /**
     * Tab titles; their count sets both the page count and the offscreen limit.
     */
    private List<String> tabs = new ArrayList<>();
    private VagueFragment vagueFragment;
    private SearchFragment searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        vagueFragment = new VagueFragment();
        searchFragment = new SearchFragment();
        // getData sets the adapter and links the tab strip itself, so the two calls after it
        // repeat that setup.
        getData();
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tab.setViewPager(vp);
        EventBus.getDefault().register(this);
    }

    private void getData() {
        tabs.clear();
        tabs.add("精准搜索");
        tabs.add("条件搜索");
        vp.removeAllViews();
        // With two tabs both pages stay loaded, so switching tabs destroys neither fragment.
        vp.setOffscreenPageLimit(tabs.size());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vp.setCurrentItem(0, false);
        tab.setViewPager(vp);
        tab.setCurrentTab(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            // Only the visible fragment is moved to resumed; the other stays at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return tabs == null ? 0 : tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }

        @Override
        public Fragment getItem(int position) {

            // Any position other than 0 gives the VagueFragment; with two tabs that is position 1.
            if (position == 0) {
                return searchFragment;
            } else {
                return vagueFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page replaces the field's instance, so setResult reaches the shown one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                searchFragment = (SearchFragment) fragment;
            } else {
                vagueFragment = (VagueFragment) fragment;
            }
            return fragment;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent event) {
        // Events are dropped while the VagueFragment field is null.
        if (event==null) return;
        if (vagueFragment!=null){
            vagueFragment.setResult(event);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
