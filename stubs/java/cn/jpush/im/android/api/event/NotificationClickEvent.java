// Stand-in for JMessage: a tap on an IM notification (posted by JMessageClient.clickNotification, the stand-in of the tap).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
