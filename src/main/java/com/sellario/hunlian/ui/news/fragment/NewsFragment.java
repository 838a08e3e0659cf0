package com.sellario.hunlian.ui.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseFragment;
import com.sellario.hunlian.bean.DynamicUnreadBean;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages screen with two tabs: chat at index 0 and system messages at index 1. The
 * tv_unread_system dot shows while system plus dynamic unread counts exceed zero.
 */
public class NewsFragment extends BaseFragment
{
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> tabs = new ArrayList<>();

    private ConversationListFragment conversationListFragment;
    private SystemFragment systemFragment;
    private boolean isLoad = false;
    @BindView(R.id.tv_unread_system)
    View tvUnreadSystem;

    private int unReadSystemNum = 0;
    private int unReadDynamicNum = 0;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tabs and child fragments are built only on the first resume. Later resumes only update
        // the dot.
        if (!isLoad) {
            getData();
            isLoad = true;
        }
        updateUnReadRemind();
    }

    /**
     * 初始化
     */
    private void getData() {
        tabs.clear();
        tabs.add("聊天");
        tabs.add("系统消息");
        conversationListFragment = new ConversationListFragment();
        systemFragment = new SystemFragment();
        vp.removeAllViews();
        // The limit equals the tab count, 2, so both pages stay alive when switching tabs.
        vp.setOffscreenPageLimit(tabs.size());
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0, false);
        tab.setViewPager(vp);
        tab.setCurrentTab(0);
    }

    public void refreshList() {
        if (conversationListFragment != null) {
            conversationListFragment.refreshList();
        }
    }

    public void setEmptyGone(boolean hasCoversation) {
        if (conversationListFragment != null) {
            conversationListFragment.refreshList();
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter
    {
        public MyPagerAdapter(FragmentManager fm) {
            // Only the visible page reaches resumed, so SystemFragment.onResume runs when its tab
            // is shown.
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
            // Any position other than 0 returns SystemFragment.
            if (position == 0) {
                return conversationListFragment;
            }
            return systemFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page replaces the field's instance, so the calls below reach the shown one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                conversationListFragment = (ConversationListFragment) fragment;
            } else {
                systemFragment = (SystemFragment) fragment;
            }
            return fragment;
        }
    }

    public void setUnReadMsg(int unReadMsg) {
        // This only stores the count, and the dot picks it up on the next onResume.
        this.unReadSystemNum = unReadMsg;
    }

    public void setUnReadDynamicMsg(DynamicUnreadBean unReadMsg) {
        if (systemFragment == null || unReadMsg == null) {
            return;
        }
        systemFragment.setUnread(unReadMsg);
        // Example: 2 comments plus 3 likes gives 5, which shows the dot. While not resumed, the
        // count is only stored, and the dot picks it up on the next onResume.
        unReadDynamicNum = unReadMsg.getComment_unread_num() + unReadMsg.getPoint_unread_num();
        if (isResumed()) {
            updateUnReadRemind();
        }
    }

    private void updateUnReadRemind() {
        if (unReadDynamicNum + unReadSystemNum > 0) {
            tvUnreadSystem.setVisibility(View.VISIBLE);
        } else {
            tvUnreadSystem.setVisibility(View.GONE);
        }
    }
}
