/*
 * Activity that opens ChatActivity for the conversation of a tapped JMessage notification.
 * onCreate registers it with JMessageClient and onDestroy unregisters it, so onEvent is delivered
 * only between those calls. onEvent picks the single or group conversation from the message's
 * target and passes its identifiers and title to ChatActivity. It then resets the unread count and
 * posts "new_chat_msg" on EventBus.
 */
package com.sellario.hunlian.receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.sellario.hunlian.ui.news.activity.ChatActivity;

import org.greenrobot.eventbus.EventBus;

public class NotificationClickEventReceiver extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //一定要调用注册
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    protected void onDestroy() {
        //一定要调用取消注册
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 通知栏消息点击事件
     *
     * @param event  通知栏消息点击事件
     */
    public void onEvent(NotificationClickEvent event) {
        // A null event or message ends the handler without opening anything.
        if (null == event) return;
        Message msg = event.getMessage();
        if (null == msg) return;
        String targetId = msg.getTargetID();
        String appKey = msg.getFromAppKey();
        ConversationType type = msg.getTargetType();
        Intent notificationIntent = new Intent(this, ChatActivity.class);
        Conversation conv;
        // Any type other than single is treated as a group, with targetId parsed as a long group
        // ID for both the lookup and the extra.
        if (type == ConversationType.single) {
            conv = JMessageClient.getSingleConversation(targetId, appKey);
            notificationIntent.putExtra("targetId", targetId);
            notificationIntent.putExtra("targetAppKey", appKey);
        } else {
            conv = JMessageClient.getGroupConversation(Long.parseLong(targetId));
            notificationIntent.putExtra("groupId", Long.parseLong(targetId));
        }
        notificationIntent.putExtra("conv_title", conv.getTitle());
        //清除未读数等
        conv.resetUnreadCount();
        notificationIntent.putExtra("fromGroup", false);
        this.startActivity(notificationIntent);
        EventBus.getDefault().post("new_chat_msg");
    }
}
