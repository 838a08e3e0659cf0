// Stand-in for JMessage: kinds of conversation (only single chats exist in this in-memory IM).
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single,
    group
}
