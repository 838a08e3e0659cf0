/*
 * Checks that the posts screen, opened with another user's id, shows her own posts on one page and
 * the posts she commented on another, and leaves the logged-in user's post out. It seeds three
 * posts through the test server's mine2 API, starts TaDynamicActicity with a userId extra, and
 * reads each page's text through shown.
 */
package com.sellario.hunlian.ui.home;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.sellario.hunlian.server.Mine2Api;
import com.sellario.hunlian.ui.home.activity.TaDynamicActicity;
import com.sellario.hunlian.ui.home.fragment.TaDynamicDiscussFragment;
import com.sellario.hunlian.ui.home.fragment.TaDynamicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertFalse;

public class TaDynamicTest extends HomeTestBase {

    /**
     * Lays out and returns the texts of the first fragment of the given class that has a view; if
     * none has one yet, it returns an empty list, so a check on it is simply false.
     */
    private static List<String> shown(TaDynamicActicity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is still null has no page to read, so it is skipped.
            if (page.isInstance(fragment) && fragment.getView() != null) {
                layout(fragment.getView());
                return texts(fragment.getView());
            }
        }
        return java.util.Collections.emptyList();
    }

    @Test
    public void listsThatUsersPostsAndTheOnesSheDiscussed() throws Exception {
        JsonObject mine = login("13800000001", "我", "广州市");
        JsonObject her = user("13900000001", "她", "女", 1994, "165", "广州市");
        Mine2Api posts = server.mine2;
        posts.addPost(her, "她的帖子", false);
        // The true flag makes this a post she discussed, which the checks below expect on the
        // discussion page only.
        posts.addPost(her, "她评论过的帖子", true);
        posts.addPost(mine, "我的帖子", false);

        Intent intent = new Intent().putExtra("userId", her.get("id").getAsString());
        TaDynamicActicity activity = Robolectric.buildActivity(TaDynamicActicity.class, intent).setup().get();

        waitUntil("her posts", () -> shown(activity, TaDynamicFragment.class).contains("她的帖子"));
        waitUntil("the posts she discussed", () -> shown(activity, TaDynamicDiscussFragment.class).contains("她评论过的帖子"));
        // Her own-posts page must hold neither the logged-in user's post nor the one she only
        // discussed.
        assertFalse(shown(activity, TaDynamicFragment.class).contains("我的帖子"));
        assertFalse(shown(activity, TaDynamicFragment.class).contains("她评论过的帖子"));
    }
}
