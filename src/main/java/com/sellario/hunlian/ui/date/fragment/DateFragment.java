/*
 * Shows the dating screen as a tab strip over a ViewPager with four fixed pages. Each page is a
 * DateItemFragment built from a tab title and a city, and a button opens AddDateActivity. init
 * fills two parallel lists indexed by page position and then wires up the pager and the tab strip.
 * setRefresh and setReLoad reach the pages through the fragment list, which the adapter keeps
 * pointed at the instances the FragmentManager really holds.
 */
package com.sellario.hunlian.ui.date.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.ui.date.activity.AddDateActivity;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 约会
 */
public class DateFragment extends BaseFragment  {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.v_add)
    View vAdd;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Both lists must stay the same length, because the adapter counts tabs but returns fragments
     * at the same index.
     */
    private List<DateItemFragment> fragments = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        fragments.clear();
        tabs.clear();
        tabs.add("热门");
        tabs.add("约今天");
        tabs.add("约明天");
        tabs.add("约周末");
        for (String t : tabs) {
            DateItemFragment fragment = DateItemFragment.newInstance(t, "杭州");
            fragments.add(fragment);
        }
        vp.removeAllViews();
        // With an offscreen limit equal to the page count (4), every page stays alive while tabs
        // are switched. The resume-only-current behavior still leaves just the visible page
        // resumed.
        vp.setOffscreenPageLimit(tabs.size());
        vp.setAdapter(new PagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        vp.setCurrentItem(0, false);
        tab.setViewPager(vp);
        tab.setCurrentTab(0);
    }

    public void setRefresh() {
        // The size check stops getCurrentItem() from indexing an empty list before getData has
        // run.
        if (fragments != null && fragments.size() > 0) {
            DateItemFragment theFragment = fragments.get(vp.getCurrentItem());
            theFragment.childRefresh();
        }
    }

    public void setReLoad() {
        if (fragments != null && fragments.size() > 0) {
            for (int i1 = 0; i1 < fragments.size(); i1++) {
                if (vp.getCurrentItem() == i1) {
                    setRefresh();
                } else {
                    // Pages not on screen are not refreshed now; only their isLoad flag is
                    // cleared.
                    fragments.get(i1).isLoad = false;
                }
            }
        }
    }

    @OnClick(R.id.v_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.v_add) {
            openActivity(AddDateActivity.class);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_date;
    }

    @Override
    public void initPresenter() {


    }

    private class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return tabs == null ? 0 : tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment the FragmentManager already holds for this
            // position, such as one restored after recreation, and calls getItem only when none
            // exists. Storing the returned instance keeps later refresh calls aimed at the
            // attached fragment.
            DateItemFragment fragment = (DateItemFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }
    }
}
