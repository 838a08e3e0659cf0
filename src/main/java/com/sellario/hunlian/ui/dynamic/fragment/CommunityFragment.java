/*
 * Hosts the main screen's community tab: four swiped pages under a tab strip, with a search button
 * and a button to write a post. Each page is a fragment instance held in a field, and the pager
 * hands them out by position. A post published from here, or from CommunityActivity, makes
 * reloadPostLists mark the new and hot lists as unloaded so they fetch their first page again.
 */
package com.sellario.hunlian.ui.dynamic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.ui.dynamic.activity.AddCommunityActivity;
import com.sellario.hunlian.ui.dynamic.activity.CommunitySearchActivity;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

/**
 * The main screen's community tab: dynamics, newest posts, hottest posts and the communities, as
 * sub-tabs, with post search and writing a post.
 */
public class CommunityFragment extends BaseFragment {
    private static final int REQUEST_ADD = 1;
    /**
     * Tab titles in page order (dynamics, newest, hottest, categories); their count also sets the
     * number of pages.
     */
    private static final String[] TITLES = {"动态", "最新", "热门", "分类"};

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.v_add)
    View vAdd;

    private final DynamicsFragment dynamicsFragment = new DynamicsFragment();
    private final NewFragment newFragment = new NewFragment();
    private final HotFragment hotFragment = new HotFragment();
    private final CommunityTypeFragment communityTypeFragment = new CommunityTypeFragment();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_community;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With as many off-screen pages as tabs, none of the four pages is destroyed while swiping
        // among them.
        vp.setOffscreenPageLimit(TITLES.length);
        vp.setAdapter(new PagerAdapter(getChildFragmentManager()));
        tab.setViewPager(vp);
        tab.setCurrentTab(0);
    }

    @OnClick({R.id.btn_search, R.id.v_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                openActivity(CommunitySearchActivity.class);
                break;
            case R.id.v_add:
                // Started from the fragment itself, so the result returns to this fragment's
                // onActivityResult; no community id is passed.
                startActivityForResult(new Intent(mActivity, AddCommunityActivity.class), REQUEST_ADD);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == android.app.Activity.RESULT_OK) {
            // The lists live in the child fragment manager, so that is the manager searched.
            reloadPostLists(getChildFragmentManager());
        }
    }

    /**
     * The new and hot post lists that the manager holds (restored ones included) reload their
     * first page when they resume.
     */
    public static void reloadPostLists(FragmentManager manager) {
        // Matches by type over every fragment the manager holds, so restored instances are reached
        // too, not only those in the fields; setLoad(false) marks a list as unloaded, and
        // fragments of other types are left alone.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof NewFragment) {
                ((NewFragment) fragment).setLoad(false);
            } else if (fragment instanceof HotFragment) {
                ((HotFragment) fragment).setLoad(false);
            }
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return dynamicsFragment;
                case 1:
                    return newFragment;
                case 2:
                    return hotFragment;
                default:
                    // Every position past 2 gets the categories page; with four titles, that is
                    // only position 3.
                    return communityTypeFragment;
            }
        }
    }
}
