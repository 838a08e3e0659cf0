// Stand-in for JMessage: an in-memory IM for this process keeping users, single conversations, messages and blacklists.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * All users live in this process; init starts an empty store. Callbacks answer on the main thread.
 * Event receivers get events through their public onEvent(X) methods, called on the posting thread,
 * and onEventMainThread(X) methods, called on the main thread. App keys are ignored.
 */
public final class JMessageClient {
    private static final int ERR_NOT_LOGGED_IN = 1;
    private static final int ERR_INVALID_ARGUMENT = 2;
    private static final int ERR_USER_EXISTS = 3;
    private static final int ERR_USER_NOT_FOUND = 4;
    private static final int ERR_WRONG_PASSWORD = 5;
    private static final int ERR_IN_BLACKLIST = 6;
    private static final int ERR_NO_FILE = 7;

    private static final class Account {
        final String password;
        final UserInfo info;
        final Set<String> blacklist = new LinkedHashSet<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();

        Account(String userName, String password) {
            this.password = password;
            this.info = new UserInfo(userName);
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<String, Account> accounts = new HashMap<>();
    /** Sender of each created message not yet sent; null when created while logged out. */
    private static final Map<Message, String> unsent = new WeakHashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static final AtomicInteger nextMessageId = new AtomicInteger(1);
    private static Account current;

    private JMessageClient() {
    }

    /**
     * Unlike the real SDK, whose users live on the JMessage server, init ignores its context and
     * wipes every account, unsent message and event receiver, so each call starts an empty IM.
     */
    public static void init(Context context) {
        synchronized (LOCK) {
            accounts.clear();
            unsent.clear();
            current = null;
        }
        receivers.clear();
    }

    /**
     * The account is created only in this process's map; the real register creates it on the
     * JMessage server.
     */
    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (isEmpty(userName) || isEmpty(password)) {
                code = ERR_INVALID_ARGUMENT;
            } else if (accounts.containsKey(userName)) {
                code = ERR_USER_EXISTS;
            } else {
                accounts.put(userName, new Account(userName, password));
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            Account account = userName == null ? null : accounts.get(userName);
            if (account == null) {
                code = ERR_USER_NOT_FOUND;
            } else if (account.password == null || !account.password.equals(password)) {
                code = ERR_WRONG_PASSWORD;
            } else {
                current = account;
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void logout() {
        synchronized (LOCK) {
            current = null;
        }
    }

    /** A copy of the logged-in user's profile, or null when logged out. */
    public static UserInfo getMyInfo() {
        synchronized (LOCK) {
            return current == null ? null : current.info.copy();
        }
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (field == null || info == null) {
                code = ERR_INVALID_ARGUMENT;
            } else {
                current.info.update(field, info);
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (avatar == null || !avatar.isFile()) {
                code = ERR_NO_FILE;
            } else {
                // Only the local file path is stored as the avatar; the real SDK uploads the file.
                current.info.setAvatar(avatar.getAbsolutePath());
                code = 0;
            }
        }
        answer(callback, code);
    }

    /** The logged-in user's conversations, latest message first; empty when logged out. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list;
        synchronized (LOCK) {
            list = current == null ? new ArrayList<>() : new ArrayList<>(current.conversations.values());
        }
        // Ordering is only by last message date, recomputed on every call.
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        synchronized (LOCK) {
            return current == null || userName == null ? null : current.conversations.get(userName);
        }
    }

    /** There are no groups in this in-memory IM. */
    public static Conversation getGroupConversation(long groupId) {
        return null;
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        synchronized (LOCK) {
            if (current != null) {
                for (Conversation conversation : current.conversations.values()) {
                    count += conversation.getUnReadMsgCnt();
                }
            }
        }
        return count;
    }

    public static Message createSingleTextMessage(String userName, String appKey, String text) {
        synchronized (LOCK) {
            Account target = userName == null ? null : accounts.get(userName);
            UserInfo targetInfo = target != null ? target.info : new UserInfo(userName);
            Message message = new Message(nextMessageId.getAndIncrement(), userName, targetInfo, text);
            unsent.put(message, current == null ? null : current.info.getUserName());
            return message;
        }
    }

    /**
     * Adds the message to the sender's conversation and, when the receiver exists and has not
     * blacklisted the sender, to the receiver's conversation as unread (with MessageEvent to the
     * event receivers when the receiver is the logged-in user). The callback set on the message
     * is answered afterwards on the main thread.
     */
    public static void sendMessage(Message message) {
        int code;
        Message received = null;
        boolean toLoggedIn = false;
        synchronized (LOCK) {
            boolean created = unsent.containsKey(message);
            String sender = unsent.remove(message);
            Account from = sender == null ? null : accounts.get(sender);
            if (!created) {
                code = ERR_INVALID_ARGUMENT;
            } else if (from == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (isEmpty(message.getTargetID())) {
                code = ERR_INVALID_ARGUMENT;
            } else {
                code = sendError(from, message.getTargetID());
                received = deliver(from, message, code == 0);
                // A MessageEvent is posted only when the receiver is the logged-in user of this
                // process, since there are no other devices.
                toLoggedIn = current != null && current == accounts.get(message.getTargetID());
            }
        }
        if (received != null && toLoggedIn) {
            postEvent(new MessageEvent(received));
        }
        int resultCode = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            BasicCallback callback = message.getOnSendCompleteCallback();
            if (callback != null) {
                callback.gotResult(resultCode, errorText(resultCode));
            }
        });
    }

    /**
     * Stand-in facility for tests: the user fromUserName (registered without a password, so it
     * cannot log in, if unknown) sends text to the logged-in user, as sendMessage would. Returns
     * the message as received, or null when the logged-in user blacklisted the sender. Throws
     * IllegalStateException when no user is logged in.
     */
    public static Message deliverIncomingTextMessage(String fromUserName, String text) {
        Message received;
        synchronized (LOCK) {
            if (current == null) {
                throw new IllegalStateException("not logged in");
            }
            Account from = accounts.get(fromUserName);
            if (from == null) {
                from = new Account(fromUserName, null);
                accounts.put(fromUserName, from);
            }
            Message message = new Message(nextMessageId.getAndIncrement(), current.info.getUserName(), current.info, text);
            received = deliver(from, message, sendError(from, current.info.getUserName()) == 0);
        }
        if (received != null) {
            postEvent(new MessageEvent(received));
        }
        return received;
    }

    /**
     * Stand-in facility for tests: the user taps the notification of a received message, as the
     * SDK reports it to the event receivers with NotificationClickEvent.
     */
    public static void clickNotification(Message message) {
        postEvent(new NotificationClickEvent(message));
    }

    public static void getBlacklist(GetBlacklistCallback callback) {
        int code;
        List<UserInfo> list = null;
        synchronized (LOCK) {
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
            } else {
                list = new ArrayList<>();
                for (String name : current.blacklist) {
                    list.add(accounts.get(name).info.copy());
                }
                code = 0;
            }
        }
        List<UserInfo> result = list;
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, errorText(code), result));
    }

    public static void addUsersToBlacklist(List<String> userNames, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            code = checkBlacklistChange(userNames);
            if (code == 0) {
                current.blacklist.addAll(userNames);
            }
        }
        answer(callback, code);
    }

    public static void delUsersFromBlacklist(List<String> userNames, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            code = checkBlacklistChange(userNames);
            if (code == 0) {
                current.blacklist.removeAll(userNames);
            }
        }
        answer(callback, code);
    }

    public static void registerEventReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Called with LOCK held. */
    private static int checkBlacklistChange(List<String> userNames) {
        if (current == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (userNames == null || userNames.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        for (String name : userNames) {
            if (name == null || !accounts.containsKey(name)) {
                return ERR_USER_NOT_FOUND;
            }
        }
        return 0;
    }

    /** Called with LOCK held. */
    private static int sendError(Account from, String toName) {
        Account to = accounts.get(toName);
        if (to == null) {
            return ERR_USER_NOT_FOUND;
        }
        return to.blacklist.contains(from.info.getUserName()) ? ERR_IN_BLACKLIST : 0;
    }

    /**
     * Called with LOCK held. Appends the message to the sender's conversation and, if received,
     * a copy to the receiver's conversation as unread; returns that copy, or null.
     */
    private static Message deliver(Account from, Message message, boolean received) {
        String toName = message.getTargetID();
        Account to = accounts.get(toName);
        conversation(from, toName, to != null ? to.info : new UserInfo(toName)).append(message, false);
        if (!received) {
            return null;
        }
        String fromName = from.info.getUserName();
        Message copy = new Message(nextMessageId.getAndIncrement(), fromName, from.info, message.getText());
        conversation(to, fromName, from.info).append(copy, true);
        return copy;
    }

    private static Conversation conversation(Account account, String targetName, UserInfo targetInfo) {
        Conversation conversation = account.conversations.get(targetName);
        if (conversation == null) {
            conversation = new Conversation(targetName, targetInfo);
            account.conversations.put(targetName, conversation);
        }
        return conversation;
    }

    private static void postEvent(Object event) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Object receiver : receivers) {
            // Receivers are matched by reflection: any public one-argument method named onEvent or
            // onEventMainThread whose parameter type accepts the event.
            for (Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                if ("onEvent".equals(method.getName())) {
                    invoke(receiver, method, event);
                } else if ("onEventMainThread".equals(method.getName())) {
                    main.post(() -> {
                        if (receivers.contains(receiver)) {
                            invoke(receiver, method, event);
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Object receiver, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(BasicCallback callback, int code) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, errorText(code)));
        }
    }

    private static String errorText(int code) {
        switch (code) {
            case 0:
                return "Success";
            case ERR_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case ERR_USER_EXISTS:
                return "user exists";
            case ERR_USER_NOT_FOUND:
                return "user not exist";
            case ERR_WRONG_PASSWORD:
                return "invalid password";
            case ERR_IN_BLACKLIST:
                return "sender is in the receiver's blacklist";
            default:
                return "file not found";
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
