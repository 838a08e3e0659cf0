// Stand-in for JMessage: a single chat of the logged-in user with another user, holding its messages in order.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.MessageDirect;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor and append are stand-in internals used by JMessageClient.
 */
public class Conversation {
    private final String targetId;
    private final transient UserInfo targetInfo;
    private final transient List<Message> messages = new ArrayList<>();
    private String extra = "";
    private int unReadMsgCnt;
    private long lastMsgDate;

    public Conversation(String targetId, UserInfo targetInfo) {
        this.targetId = targetId;
        this.targetInfo = targetInfo;
        this.lastMsgDate = System.currentTimeMillis();
    }

    /** Adds a message at the end; an incoming one counts as unread. */
    public synchronized void append(Message message, boolean incoming) {
        messages.add(message);
        if (incoming) {
            message.setDirect(MessageDirect.receive);
        }
        lastMsgDate = message.getCreateTime();
        if (incoming) {
            unReadMsgCnt++;
        }
    }

    public String getTargetId() {
        return targetId;
    }

    /** The other user's nickname, or the user name when no nickname is set. */
    public String getTitle() {
        String nickname = targetInfo.getNickname();
        return nickname == null || nickname.isEmpty() ? targetInfo.getUserName() : nickname;
    }

    public synchronized String getExtra() {
        return extra;
    }

    public synchronized boolean updateConversationExtra(String extra) {
        this.extra = extra == null ? "" : extra;
        return true;
    }

    /** Text of the latest message, empty when there is none. */
    public synchronized String getLatestText() {
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getText();
    }

    public synchronized long getLastMsgDate() {
        return lastMsgDate;
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }
}
