package com.sellario.hunlian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.ui.date.fragment.DateFragment;

import java.util.List;

/**
 * The main screen: a bottom tab bar for home, community, dates, messages and mine, each tab showing
 * its area's fragment.
 */
public class MainActivity extends BaseActivity {

    @BindViews({R.id.tv_tab_home, R.id.tv_tab_community, R.id.tv_tab_date, R.id.tv_tab_news, R.id.tv_tab_mine})
    List<TextView> tabs;

    private final Fragment[] fragments = new Fragment[5];
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showTab(0);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_community, R.id.tv_tab_date, R.id.tv_tab_news, R.id.tv_tab_mine})
    public void onTabClicked(View view) {
        showTab(tabs.indexOf(view));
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
            case 2: return new DateFragment();
        }
        return null;
    }
}
