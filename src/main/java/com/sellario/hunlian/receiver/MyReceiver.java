/*
 * Receives JPush broadcasts, logs their extras, and turns custom messages into system
 * notifications. onReceive dispatches on the intent action. Registration, plain notification, rich
 * push and connection events are only logged; a notification tap opens MainActivity with the
 * original extras; a custom message goes to notification. notification reads push_type from the
 * EXTRA JSON, may post an EventBus MessageEvent, and picks a target activity from push_type and
 * ToolUtil.isBackground. It wraps that activity in a PendingIntent and hands it to
 * createNotification, which makes sure channel "1" exists and posts the notification.
 */
package com.sellario.hunlian.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.sellario.base.utils.ToolUtil;

import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.date.activity.MyDateActicity;
import com.sellario.hunlian.ui.login.activity.SplashActivity;
import com.sellario.hunlian.ui.mine.activity.FansActivity;
import com.sellario.hunlian.ui.news.activity.CommentNewsActivity;
import com.sellario.hunlian.ui.news.activity.PointNewsActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag shared by every KLog call in this class.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions thrown anywhere in the dispatch, including iterating a null extras bundle in
        // printBundle, are caught below and only logged rather than propagated out of the
        // receiver.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before the action check, so the full extras dump is built for every
            // broadcast, handled or not.
            KLog.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.TITLE"));

                KLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
                // Title, body and the raw EXTRA JSON string are passed on unchanged; notification
                // alone decides whether anything is shown.
                notification(context, bundle.getString("cn.jpush.android.TITLE"), bundle.getString("cn.jpush.android.MESSAGE"), bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                // Bundle.getInt yields 0 when the key is absent, so a missing ID logs as 0.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // A receiver's Context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
                // to start one. CLEAR_TOP reuses an existing MainActivity by finishing whatever
                // sits above it. The whole push bundle travels along as extras.
                Intent i = new Intent(context, MainActivity.class);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the broadcast carries no connection extra.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                KLog.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                KLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per key. The notification ID and connection keys are read with typed
        // getters, and EXTRA is expanded into one line per JSON field. For example, EXTRA
        // {"push_type":"follow"} yields "key:cn.jpush.android.EXTRA, value: [push_type - follow]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    KLog.i(TAG, "This message has no Extra data");
                    // An empty or missing EXTRA produces no line at all, only the info log.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid EXTRA JSON is logged and skipped; lines already built for other keys
                    // stay in the result.
                    KLog.e(TAG, "Get message extra JSON error!");
                }
            } else {
                // Any other key goes through Bundle.get and string concatenation, so null values
                // print as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * message is the body shown as notification text, and extras the EXTRA JSON read for
     * push_type. Nothing is shown when the body is empty, when extras is not valid JSON, or when
     * push_type is missing or empty.
     */
    private void notification(Context context, String title, String message, String extras) {
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject object = new JSONObject(extras);
                String type = object.optString("push_type");
                if (!TextUtils.isEmpty(type)) {
                    Intent intent = new Intent();
                    // The target differs depending on whether the app is on foreground/background
                    int viewActivityFlags = ToolUtil.isBackground(context);
                    // Every branch below assigns in, so createNotification always receives a
                    // PendingIntent. All of them use request code 0 with FLAG_UPDATE_CURRENT, so
                    // notifications aimed at the same activity class share one PendingIntent.
                    PendingIntent in = null;
                    // Types are tested in this order, and the first two use contains. For example,
                    // a push_type such as "status_follow" lands here rather than in the follow
                    // branch. The last two named types must match the whole string, ignoring case.
                    if (type.contains("status") || type.contains("offline")) {
                        // Posted before the notification is built, so EventBus subscribers react
                        // even if the user never taps it.
                        EventBus.getDefault().post(new MessageEvent("auth_message"));
                        // With 500, every push type opens SplashActivity with no extra flags.
                        if (viewActivityFlags == 500) {
                            intent.setClass(context, SplashActivity.class);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else if (viewActivityFlags == 100) {
                            intent.setClass(context, MainActivity.class);
                            // Only this branch clears the task, aiming to make MainActivity the
                            // sole activity left when the notification is tapped.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            intent.setClass(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    } else if (type.contains("follow")) {
                        // Both non-500 cases open FansActivity identically.
                        if (viewActivityFlags == 500) {
                            intent.setClass(context, SplashActivity.class);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else if (viewActivityFlags == 100) {
                            intent.setClass(context, FansActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        } else {
                            intent.setClass(context, FansActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    } else if ("confirm_appointment".equalsIgnoreCase(type)) {
                        if (viewActivityFlags == 500) {
                            intent.setClass(context, SplashActivity.class);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else if (viewActivityFlags == 100) {
                            // Both non-500 cases open MyDateActicity identically.
                            intent.setClass(context, MyDateActicity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            intent.setClass(context, MyDateActicity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    } else if ("point_notification".equalsIgnoreCase(type) || "comment_notification".equalsIgnoreCase(type)) {
                        // Point and comment pushes also tell subscribers through
                        // "notification_dynamic", again before any tap.
                        EventBus.getDefault().post(new MessageEvent("notification_dynamic"));
                        if (viewActivityFlags == 500) {
                            intent.setClass(context, SplashActivity.class);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else if (viewActivityFlags == 100) {
                            intent.setClass(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            // Only this last case separates the two types, each opening its own
                            // activity.
                            if ("point_notification".equalsIgnoreCase(type)) {
                                intent.setClass(context, PointNewsActivity.class);
                            } else {
                                intent.setClass(context, CommentNewsActivity.class);
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    } else {
                        // Any other non-empty push_type opens MainActivity unless the flag is 500.
                        if (viewActivityFlags == 500) {
                            intent.setClass(context, SplashActivity.class);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else if (viewActivityFlags == 100) {
                            intent.setClass(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            intent.setClass(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            in = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    }
                    // promoCode is passed as null, and createNotification never reads it.
                    createNotification(context, title, message, null, in);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one auto-cancelling notification with the default sound, whose tap fires in.
     */
    private void createNotification(Context context, String title, String msg, String promoCode, PendingIntent in) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Oreo 之后 使用此方法，否则 notification 不弹出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification without a channel is not shown. Creating
            // channel "1" again on every call does not duplicate it.
            NotificationChannel notificationChannel = new NotificationChannel("1", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The builder's channel ID must match the channel created above; below O it is ignored.
        NotificationCompat.Builder builderNotification = new NotificationCompat.Builder(context, "1");
        builderNotification
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notify)
                .setTicker(context.getText(R.string.app_name))
                .setContentTitle(title)
                .setContentText(msg)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(in);
        // Math.random() * 100 truncates to 0..99, so the ID runs from 1 to 100. Separate
        // notifications usually coexist, but when two draws coincide the later one replaces the
        // earlier.
        notificationManager.notify((int) (Math.random() * 100) + 1, builderNotification.build());
    }
}
