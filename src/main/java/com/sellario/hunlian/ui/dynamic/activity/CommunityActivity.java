/*
 * Shows one community's posts on two swiped pages, newest and hottest, under a tab strip, with
 * buttons to search and to write a post. The community id from the "id" extra is passed on as
 * "typeId" to the screens opened by both buttons. When writing returns RESULT_OK, the post lists
 * held by this activity's fragment manager are told to reload through
 * CommunityFragment.reloadPostLists.
 */
package com.sellario.hunlian.ui.dynamic.activity;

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
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.ui.dynamic.fragment.CommunityFragment;
import com.sellario.hunlian.ui.dynamic.fragment.HotFragment;
import com.sellario.hunlian.ui.dynamic.fragment.NewFragment;
import com.sellario.hunlian.widget.tablayout.SlidingTabLayout;

/**
 * One community (board): its newest and hottest posts, searching in it and posting to it. The
 * board id comes as the "id" extra, which the two list fragments read from this intent.
 */
public class CommunityActivity extends BaseActivity {
    /**
     * Request code for the post editor, checked in onActivityResult.
     */
    private static final int REQUEST_ADD = 1;

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.v_add)
    View vAdd;

    private String typeId;
    /**
     * The pager hands out these same two instances every time it asks for a page.
     */
    private final NewFragment newFragment = new NewFragment();
    private final HotFragment hotFragment = new HotFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        typeId = getIntent().getStringExtra("id");
        vp.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        tab.setViewPager(vp);
        // The newest-posts page is selected at start.
        tab.setCurrentTab(0);
    }

    @OnClick({R.id.btn_search, R.id.v_add})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        switch (view.getId()) {
            case R.id.btn_search:
                openActivity(CommunitySearchActivity.class, bundle);
                break;
            case R.id.v_add:
                openActivityForResult(AddCommunityActivity.class, REQUEST_ADD, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a post that was actually published triggers the reload; cancelling leaves the lists
        // as they are.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            CommunityFragment.reloadPostLists(getSupportFragmentManager());
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
            // Only the visible page is moved to the resumed state, which matters for lists that
            // reload their first page when they resume.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page 0 is titled newest and page 1 hottest.
            return position == 0 ? "最新" : "热门";
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? newFragment : hotFragment;
        }
    }
}
