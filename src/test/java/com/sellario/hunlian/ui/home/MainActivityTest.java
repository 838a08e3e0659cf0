/*
 * Two MainActivity tests. One seeds other users and unread news, then checks that the home tab
 * lists the users, asks for banners and shows the unread total on the badge. The other runs a full
 * pause, stop, restart cycle, then checks that switching to the mine tab still hides the home
 * fragment and shows MineFragment.
 */
package com.sellario.hunlian.ui.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.server.NewsApi;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.home.fragment.HomeFragment;
import com.sellario.hunlian.ui.mine.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class MainActivityTest extends HomeTestBase {

    @Test
    public void homeTabListsOtherUsersAndTheBadgeCountsUnread() throws Exception {
        login("13800000001", "我", "广州市");
        user("13800000002", "小红", "女", 1992, "165", "广州市");
        JsonObject lan = user("13800000003", "小兰", "女", 1995, "160", "广州市");
        NewsApi news = server.news;
        // Two comments and one point from 小兰 plus three notices add up to the badge value of 6
        // checked below.
        news.addComment(me.get("id").getAsString(), lan, "1", "你好", null);
        news.addComment(me.get("id").getAsString(), lan, "1", "在吗", null);
        news.addPoint(me.get("id").getAsString(), lan, "1", null);
        for (int i = 0; i < 3; i++) {
            news.addNotice("公告" + i, "内容", null);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = shows(main, 2);
        TextView badge = main.findViewById(R.id.tv_news_unread);
        waitUntil("the unread badge", () -> "6".equals(badge.getText().toString()));

        assertTrue(names(list).containsAll(java.util.Arrays.asList("小红", "小兰")));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertTrue(server.received.contains("api.example/banners"));
    }

    @Test
    public void mainScreenSurvivesBeingCoveredAndComingBack() throws Exception {
        login("13800000001", "我", "广州市");
        // Takes the activity through a full cover-and-return lifecycle before the first click, so
        // the tab switch runs on a restored screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().restart().start().resume().get();
        click(main.findViewById(R.id.tv_tab_mine));
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && !f.isHidden()));
        // Index 0 is the HomeFragment, as the first test checks, and it must be hidden rather than
        // removed.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
    }
}
