// Stand-in for JMessage: read receipts changed (never posted by this in-memory IM).
package cn.jpush.im.android.api.event;

public class MessageReceiptStatusChangeEvent {
}
