/*
 * Shows two fragment pages in a ViewPager with a sliding tab strip, one page for each tab title.
 * initView calls getData, which fills the parallel tabs and fragments lists, sets the pager's
 * adapter and then attaches the tab strip to the pager. The adapter reads both lists by position,
 * so they must stay the same length and order.
 */
package com.sellario.hunlian.ui.home.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.ui.home.fragment.TaDynamicDiscussFragment;
import com.sellario.hunlian.ui.home.fragment.TaDynamicFragment;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TaDynamicActicity extends BaseActivity {


    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Kept in step with tabs: the fragment at index i is the page titled by tabs at index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getData();
    }

    private void getData() {
        // Clearing both lists first means a repeated call rebuilds the two pages and does not
        // append a second copy.
        fragments.clear();
        tabs.clear();
        tabs.add("Ta的动态");
        tabs.add("Ta的评论");
        fragments.add(new TaDynamicFragment());
        fragments.add(new TaDynamicDiscussFragment());
        vp.removeAllViews();
        // The limit equals the page count (2 here), so both fragments stay attached while off
        // screen and are not recreated when the user swipes between them.
        vp.setOffscreenPageLimit(tabs.size());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vp.setCurrentItem(0, false);
        // The tab strip is attached after setAdapter, so the pager already holds its pages when
        // the strip is bound to it.
        tab.setViewPager(vp);
        tab.setCurrentTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ta_dynamic;
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to
            // resumed, and the other page stays at started.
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
            return fragments.get(position);
        }
    }
}
