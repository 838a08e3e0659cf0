/*
 * Builds a three-tab pager over the user's own posts. initView fills two parallel lists, tab
 * titles and fragments, index for index. It then hands them to an inner adapter and links the tab
 * strip to the pager.
 */
package com.sellario.hunlian.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.ui.mine.fragment.MyDiscussDynamicFragment;
import com.sellario.hunlian.ui.mine.fragment.MyDynamicFragment;
import com.sellario.hunlian.ui.mine.fragment.MyDynamicNewFragment;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own posts, one tab a list.
 */
public class MyDynamicActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Both lists must keep the same length and order, because the adapter reads its count from
     * tabs and its pages from fragments.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tabs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的动态");
        tabs.add("帖子");
        fragments.add(new MyDynamicFragment());
        tabs.add("动态");
        fragments.add(MyDynamicNewFragment.newInstance(null));
        tabs.add("讨论");
        fragments.add(new MyDiscussDynamicFragment());
        // An offscreen limit of 3 keeps all three pages alive when switching tabs.
        vp.setOffscreenPageLimit(tabs.size());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tab.setViewPager(vp);
        tab.setCurrentTab(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible fragment is resumed, and the others stay at most
            // started.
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
            // Returns the instance built in initView; the pager asks for it only when it has no
            // fragment for that position yet.
            return fragments.get(position);
        }
    }
}
