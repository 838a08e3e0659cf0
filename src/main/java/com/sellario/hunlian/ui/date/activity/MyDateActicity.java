/*
 * Two-tab screen made of a SlidingTabLayout over a ViewPager, with each page a DateItemFragment
 * created from its tab title. getData rebuilds the titles and fragments, installs the pager
 * adapter and links the tab strip. MyPagerAdapter reads both lists by position, so they must stay
 * the same length and in the same order.
 */
package com.sellario.hunlian.ui.date.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.ui.date.fragment.DateItemFragment;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyDateActicity extends BaseActivity {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Index i holds the fragment for tabs.get(i); getData fills both lists together.
     */
    private List<DateItemFragment> fragments = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_date;
    }

    @Override
    protected void initPresenter() {
        
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        fragments.clear();
        tabs.clear();

        tabs.add("我发起的");
        tabs.add("我报名的");

        for (String s : tabs) {
            // The tab title itself is passed to the fragment, which is how each page knows which
            // list it shows.
            fragments.add(DateItemFragment.newInstance(s, ""));
        }

        vp.removeAllViews();
        // The limit equals the tab count (2), so neither page is destroyed when the user switches
        // tabs.
        vp.setOffscreenPageLimit(tabs.size());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vp.setCurrentItem(0, false);

        tab.setViewPager(vp);
        tab.setCurrentTab(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            // Only the visible fragment is moved to RESUMED; the other page stays at most STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance instead of creating a new fragment.
            return fragments.get(position);
        }


    }

}
