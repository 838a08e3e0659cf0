// Stand-in for JMessage: one text message in a single chat, seen from one side of the conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * The target is the other party as seen from the conversation holding the message: the receiver
 * for a sent message, the sender for a received one. The constructor, getText and
 * getOnSendCompleteCallback are stand-in internals used by JMessageClient.
 */
public class Message {
    private final int id;
    private final String targetId;
    private final transient UserInfo targetInfo;
    private final String text;
    private final long createTime;
    private transient BasicCallback onSendCompleteCallback;
    private MessageDirect direct = MessageDirect.send;

    public Message(int id, String targetId, UserInfo targetInfo, String text) {
        this.id = id;
        this.targetId = targetId;
        this.targetInfo = targetInfo;
        this.text = text;
        this.createTime = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public String getTargetID() {
        return targetId;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    /** A copy of the other party's profile. */
    public Object getTargetInfo() {
        return targetInfo.copy();
    }

    /** No app key is configured in this process. */
    public String getFromAppKey() {
        return null;
    }

    public String getText() {
        return text;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** receive for a message the conversation's owner got, send for one the owner sent. */
    public synchronized MessageDirect getDirect() {
        return direct;
    }

    public synchronized void setDirect(MessageDirect direct) {
        this.direct = direct;
    }

    public boolean isAtMe() {
        return false;
    }

    public boolean isAtAll() {
        return false;
    }

    public synchronized void setOnSendCompleteCallback(BasicCallback callback) {
        onSendCompleteCallback = callback;
    }

    public synchronized BasicCallback getOnSendCompleteCallback() {
        return onSendCompleteCallback;
    }
}
