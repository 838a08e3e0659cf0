/*
 * Drives the news tab, chat, notice, like and comment screens, push notifications and chat
 * settings through Robolectric, checking what each screen shows and which activity a tap starts.
 * Each test first calls me() to cache a user and sign the same id into the in-memory IM. It then
 * seeds data through server.news, server.store or JMessageClient, builds the activity and asserts
 * on its views. order renders every conversation row into one comparable string. An activity
 * started by a tap is read back with nextStarted() and then built from that same intent.
 */
package com.sellario.hunlian.ui.news;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.ConversationListAdapter;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.receiver.NotificationClickEventReceiver;
import com.sellario.hunlian.server.AppHost;
import com.sellario.hunlian.server.NewsApi;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.news.activity.ChatActivity;
import com.sellario.hunlian.ui.news.activity.CommentNewsActivity;
import com.sellario.hunlian.ui.news.activity.NewsDetailActivity;
import com.sellario.hunlian.ui.news.activity.PointNewsActivity;
import com.sellario.hunlian.ui.dynamic.activity.DynamicsDetailActivity;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.news.activity.OfficialNewsActivity;
import com.sellario.hunlian.ui.news.activity.UserSettingActivity;
import com.sellario.hunlian.ui.news.fragment.ConversationListFragment;
import com.sellario.hunlian.widget.recycleview.LoadingFooter;
import com.sellario.hunlian.widget.recycleview.RecyclerViewStateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** N1-N5: chats, notices, comment messages and notification taps, from their screens. */
public class NewsJobsTest extends AppTest {

    /** The cached user, logged in to the IM too; returns the server's user. */
    private JsonObject me() {
        // The cached user's id is reused as the IM user name, so IM conversations are keyed by the
        // same ids the server knows.
        AppHost.cacheUser(server);
        String id = UserCache.getUser().getId();
        // Both calls pass a null callback, so no result is awaited; register stores the account at
        // once, which lets login on the next line find it.
        JMessageClient.register(id, "123456", null);
        JMessageClient.login(id, "123456", null);
        return server.store.userById(id);
    }

    private static void receive(String from, String text) throws InterruptedException {
        // Pauses before each delivery so consecutive messages get distinct arrival times and the
        // newest-first order cannot tie.
        Thread.sleep(5);
        // The sender's IM account is created on first use; this throws when nobody is logged in,
        // which is why every test calls me() first.
        JMessageClient.deliverIncomingTextMessage(from, text);
    }

    private ListView showConversations(Activity host) throws InterruptedException {
        host.findViewById(R.id.tv_tab_news).performClick();
        // A fresh fragment is added to fl_container, and commitNow makes its view exist before the
        // next line reads it.
        ConversationListFragment fragment = new ConversationListFragment();
        ((MainActivity) host).getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        return fragment.getView().findViewById(R.id.conv_list_view);
    }

    private static ConversationListAdapter adapter(ListView list) {
        // The ListView wraps its adapter because it has header views, so this reaches the
        // conversation adapter, whose positions skip the headers.
        return (ConversationListAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String order(ListView list) {
        StringBuilder order = new StringBuilder();
        ConversationListAdapter adapter = adapter(list);
        // Each row is rendered as a conversation's target id and its unread badge, for example
        // "2002:2 2001:1"; a hidden badge counts as 0.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView unread = row.findViewById(R.id.tv_unread_num);
            order.append(adapter.getItem(i).getTargetId()).append(':')
                    .append(unread.getVisibility() == View.VISIBLE ? unread.getText() : "0").append(' ');
        }
        return order.toString().trim();
    }

    @Test
    public void chatsListNewestFirstAndSendAMessage() throws Exception {
        me();
        receive("2001", "早上好");
        receive("2002", "在吗");
        receive("2002", "周末有空吗");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = showConversations(main);
        // 2002 holds two newer messages, so it sorts above 2001 with two unread.
        assertEquals("2002:2 2001:1", order(list));
        // List position 1 is a header row, which holds the network warning views rather than a
        // conversation.
        View offline = list.getAdapter().getView(1, null, list);
        assertEquals("online: no offline warning", View.GONE, offline.findViewById(R.id.network_disconnected_iv).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.check_network_hit).getVisibility());

        // Positions 0 and 1 are headers, so position 2 is the first conversation, 2002.
        list.performItemClick(null, 2, 0);
        Intent intent = nextStarted();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        // The two messages 2002 sent are both shown.
        assertEquals(2, messages.getAdapter().getItemCount());
        // Opening 2002 cleared its two unread messages, leaving only the one from 2001.
        assertEquals(1, JMessageClient.getAllUnReadMsgCount());

        // Text made only of spaces counts as blank; it is refused with a toast and adds no
        // message.
        type(chat, R.id.et_content, "   ");
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("不能发送空白消息", lastToast());
        assertEquals(2, messages.getAdapter().getItemCount());

        AppHost.pump(Duration.ofMillis(50));
        type(chat, R.id.et_content, "有空，一起喝咖啡");
        chat.findViewById(R.id.tv_send).performClick();
        // Waits because the new row appears only after the send finishes on the main looper.
        waitUntil("the message to show", () -> messages.getAdapter().getItemCount() == 3);
        assertEquals("", ((TextView) chat.findViewById(R.id.et_content)).getText().toString());
        // The sent text becomes the latest message of the logged-in user's conversation with 2002.
        assertEquals("有空，一起喝咖啡", JMessageClient.getSingleConversation("2002", null).getLatestText());
    }

    @Test
    public void pinnedConversationsStayFirstAndNewMessagesMoveUp() throws Exception {
        me();
        receive("2001", "一");
        receive("2002", "二");
        receive("2003", "三");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = showConversations(main);
        // Each of the three messages arrived later than the last, so the newest, 2003, comes
        // first.
        assertEquals("2003:1 2002:1 2001:1", order(list));

        // pin the oldest with a long press
        list.getOnItemLongClickListener().onItemLongClick(list, null, 4, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's first item pins the conversation; the pinned one jumps to the top and the
        // others keep time order.
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals("2001:1 2003:1 2002:1", order(list));

        // a new message moves its conversation up, below the pinned one
        receive("2002", "还在吗");
        // 2002 moves just below the pinned 2001 and its unread count rises to 2.
        waitUntil("2002 to move up", () -> order(list).equals("2001:1 2002:2 2003:1"));
        receive("2004", "你好");
        // A conversation from a new sender also goes under the pinned one, never above it.
        waitUntil("a new conversation to show", () -> order(list).equals("2001:1 2004:1 2002:2 2003:1"));

        // unpinning sorts it back by its last message
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Unpinned, 2001 falls to the end because its message is the oldest.
        assertEquals("2004:1 2002:2 2003:1 2001:1", order(list));
        // The unread counts sum to 1 + 2 + 1 + 1 = 5.
        assertEquals(5, JMessageClient.getAllUnReadMsgCount());
    }

    @Test
    public void noticesListAndOpenOne() throws Exception {
        me();
        NewsApi news = server.news;
        news.addNotice("平台升级", "<b>今晚</b>维护两小时", null);
        // Only the latest notice is kept, because its id is what the detail screen must receive.
        JsonObject latest = news.addNotice("实名认证上线", "认证后资料更可信", null);
        OfficialNewsActivity notices = Robolectric.buildActivity(OfficialNewsActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        waitUntil("the notices", () -> list.getAdapter().getItemCount() >= 2);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Notices are listed newest first, so the second one added heads the list.
        assertEquals("实名认证上线", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        first.performClick();
        Intent intent = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(latest.get("id").getAsString(), intent.getStringExtra("id"));
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        waitUntil("the notice's text", () -> content.getText().toString().equals("认证后资料更可信"));
        assertEquals("实名认证上线", ((TextView) detail.findViewById(R.id.tv_news_title)).getText().toString());

        // A new list screen is opened to see how the notice just read is now marked.
        OfficialNewsActivity again = Robolectric.buildActivity(OfficialNewsActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitUntil("the notices again", () -> list2.getAdapter().getItemCount() >= 2);
        TextView read = list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        TextView unread = list2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        // The read notice loses its leading drawable, while the unread one below still has it.
        assertNull(read.getCompoundDrawables()[0]);
        assertEquals(true, unread.getCompoundDrawables()[0] != null);

        // a next page that cannot be fetched shows the error footer, not a lasting spinner
        for (int i = 0; i < 9; i++) {
            news.addNotice("公告" + i, "内容", null);
        }
        OfficialNewsActivity paged = Robolectric.buildActivity(OfficialNewsActivity.class).setup().get();
        RecyclerView list3 = paged.findViewById(R.id.recyclerView);
        waitUntil("a full page", () -> list3.getAdapter().getItemCount() >= 10);
        // Lays out the window so the RecyclerView has sized children before it is scrolled.
        layout(paged.getWindow().getDecorView());
        // With the server stopped, the request for the next page fails.
        server.stop();
        scrollToEnd(list3);
        waitUntil("the error footer", () -> RecyclerViewStateUtils.getFooterViewState(list3) == LoadingFooter.State.NetWorkError);
    }

    @Test
    public void messagesTabShowsUnreadLikesAndComments() throws Exception {
        JsonObject me = me();
        JsonObject other = server.store.addUser("13900000001", "123456");
        // Seeds one comment and one like from the other user on dynamic "88", addressed to me.
        server.news.addComment(me.get("id").getAsString(), other, "88", "好", null);
        server.news.addPoint(me.get("id").getAsString(), other, "88", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_news).performClick();
        // The unread view may not exist until the tab's pages are built, hence the null check
        // inside the wait.
        waitUntil("the system tab's dot", () -> main.findViewById(R.id.tv_unread_system) != null
                && main.findViewById(R.id.tv_unread_system).getVisibility() == View.VISIBLE);

        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1, false);
        RecyclerView list = main.findViewById(R.id.recycler);
        waitUntil("the like and comment rows", () -> list.getAdapter().getItemCount() >= 2
                && list.findViewHolderForAdapterPosition(1) != null);
        TextView likes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zan_unread_count);
        TextView comments = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_zan_unread_count);
        // Row 0 summarises likes and row 1 comments; both use the same view id.
        assertEquals("您收到1条点赞消息，点击查看", likes.getText().toString());
        assertEquals("您收到1条评论消息，点击查看", comments.getText().toString());
    }

    @Test
    public void commentMessagesOpenTheirDynamic() throws Exception {
        JsonObject me = me();
        JsonObject other = server.store.addUser("13900000001", "123456");
        other.addProperty("username", "小红");
        // The comment carries one image path besides its text.
        server.news.addComment(me.get("id").getAsString(), other, "88", "照片真好看", Collections.singletonList("d/1.png"));
        CommentNewsActivity comments = Robolectric.buildActivity(CommentNewsActivity.class).setup().get();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        waitUntil("the comment", () -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("照片真好看", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        row.performClick();
        Intent intent = nextStarted();
        assertEquals(DynamicsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row opens the dynamic the comment was made on, "88".
        assertEquals("88", intent.getStringExtra("id"));
    }

    @Test
    public void likeMessagesOpenTheirDynamic() throws Exception {
        JsonObject me = me();
        JsonObject other = server.store.addUser("13900000001", "123456");
        other.addProperty("username", "小红");
        // 24 likes plus one more make 25, more than the first page of 20 holds.
        for (int i = 0; i < 24; i++) {
            server.news.addPoint(me.get("id").getAsString(), other, "6" + i, null);
        }
        server.news.addPoint(me.get("id").getAsString(), other, "77", null);
        PointNewsActivity likes = Robolectric.buildActivity(PointNewsActivity.class).setup().get();
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        // Only 20 likes show at first, so the list loads in pages of 20.
        waitUntil("the first page of likes", () -> list.getAdapter().getItemCount() == 20);
        // the user pulls the list up for more
        SmartRefreshLayout refresh = likes.findViewById(R.id.ly_refresh);
        // The load-more listener is private, so it is read by reflection and called as a pull-up
        // would call it.
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(refresh)).onLoadMore(refresh);
        // 25 rows mean the second page appended the remaining five likes.
        waitUntil("the older likes", () -> list.getAdapter().getItemCount() == 25);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());

        row.performClick();
        Intent intent = nextStarted();
        assertEquals(DynamicsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The like added last, on dynamic "77", is at the top, so likes are listed newest first.
        assertEquals("77", intent.getStringExtra("id"));
    }

    @Test
    public void customPushBecomesANotificationAndATapOpensTheMainScreen() throws Exception {
        me();
        // Sends a JPush custom message broadcast with title, text and extra JSON, limited by
        // setPackage to this app's receivers.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.TITLE", "系统消息")
                .putExtra("cn.jpush.android.MESSAGE", "您的资料已更新")
                .putExtra("cn.jpush.android.EXTRA", "{\"push_type\":\"notice\"}"));
        AppHost.pump(Duration.ofMillis(50));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted for the custom message.
        assertEquals(1, shown.size());
        assertEquals("您的资料已更新", shadowOf(shown.get(0)).getContentText().toString());
        // Tapping the notification would start MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // A notification-opened broadcast for notification id 3 should start the main screen.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 3));
        AppHost.pump(Duration.ofMillis(50));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tappedImNotificationOpensItsChat() throws Exception {
        me();
        // The receiver is brought up as an activity before the message arrives, so it is in place
        // when the click event is posted.
        Robolectric.buildActivity(NotificationClickEventReceiver.class).setup();
        Message message = JMessageClient.deliverIncomingTextMessage("2005", "晚安");
        JMessageClient.clickNotification(message);
        Intent intent = nextStarted();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2005", intent.getStringExtra("targetId"));
        Conversation conv = JMessageClient.getSingleConversation("2005", null);
        // Opening the chat from the notification clears that conversation's unread count.
        assertEquals(0, conv.getUnReadMsgCnt());
        // The title extra is the sender's id, 2005, which has no other name set.
        assertEquals("2005", intent.getStringExtra("conv_title"));
    }

    private static List<String> blacklist() throws InterruptedException {
        List<String> names = new ArrayList<>();
        // The callback is posted to the main looper, so the names list stays empty until it runs.
        JMessageClient.getBlacklist(new GetBlacklistCallback() {
            @Override
            public void gotResult(int code, String desc, List<UserInfo> list) {
                for (UserInfo info : list) {
                    names.add(info.getUserName());
                }
            }
        });
        // Runs the posted callback; without this the method would return an empty list.
        AppHost.pump(Duration.ofMillis(50));
        return names;
    }

    @Test
    public void chatSettingsOpenProfileAndBlockOrUnblock() throws Exception {
        me();
        // Registers 2006 with a password before it sends, so it exists as a normal IM account.
        JMessageClient.register("2006", "123456", null);
        receive("2006", "你好呀");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("targetId", "2006")).setup().get();
        // The title bar's right item opens the chat's user settings screen.
        chat.findViewById(R.id.tv_right_bar).performClick();
        Intent intent = nextStarted();
        assertEquals(UserSettingActivity.class.getName(), intent.getComponent().getClassName());
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, intent).setup().get();
        AppHost.pump(Duration.ofMillis(50));

        settings.findViewById(R.id.fl_user).performClick();
        Intent profile = nextStarted();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened for the chat partner's id, 2006.
        assertEquals("2006", profile.getStringExtra("id"));

        SwitchCompat shield = settings.findViewById(R.id.btn_shield);
        // Turning the switch on adds 2006 to the logged-in user's blacklist.
        shield.setChecked(true);
        assertEquals(Collections.singletonList("2006"), blacklist());
        // a blocked user's messages no longer arrive
        assertNull(JMessageClient.deliverIncomingTextMessage("2006", "在吗"));

        UserSettingActivity reopened = Robolectric.buildActivity(UserSettingActivity.class, intent).setup().get();
        SwitchCompat shieldAgain = reopened.findViewById(R.id.btn_shield);
        // The reopened screen reads the blacklist asynchronously, so the switch turns on only
        // after a wait.
        waitUntil("the switch to show the block", shieldAgain::isChecked);
        shieldAgain.setChecked(false);
        // Turning it off removes 2006 again, leaving the blacklist empty.
        assertEquals(Collections.emptyList(), blacklist());

        AppHost.pump(Duration.ofMillis(50));
        reopened.findViewById(R.id.fl_report).performClick();
        // Tapping report asks the server for the complaint types before any reason can be picked.
        waitUntil("the report reasons to be asked for", () -> server.received.contains("api.example/complain/types"));
    }
}
