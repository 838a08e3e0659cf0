/*
 * Opens a one-to-one conversation through JMessageClient and keeps its message list in sync.
 * initView reads the target and app key, exits early if there is no target, and loads the
 * conversation. Incoming-message events for that target and each send result both call
 * showMessages, which reloads every message and clears the unread count. The activity registers as
 * an event receiver in initView and unregisters in onDestroy.
 */
package com.sellario.hunlian.ui.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.sellario.hunlian.R;
import com.sellario.hunlian.adapter.ChatMsgAdapter;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.utils.ToastUtil;

/**
 * A single chat with the user named by the "targetId" extra: its text messages, read on opening,
 * and sending a new one.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;

    private String targetId;
    private String targetAppKey;
    private ChatMsgAdapter msgAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        targetId = getIntent().getStringExtra("targetId");
        targetAppKey = getIntent().getStringExtra("targetAppKey");
        // Without a target id there is no conversation to load, so the activity finishes before
        // any adapter or receiver is set up.
        if (TextUtils.isEmpty(targetId)) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("conv_title");
        // Falls back to the raw id when no "conv_title" extra is given.
        tvTitle.setText(TextUtils.isEmpty(title) ? targetId : title);
        msgAdapter = new ChatMsgAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(msgAdapter);
        showMessages();
        JMessageClient.registerEventReceiver(this);
    }

    private void showMessages() {
        // If the client has no conversation for this target, the list is left as it is.
        Conversation conv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (conv == null) {
            return;
        }
        // Each reload resets the unread count, so viewing the chat clears it every time the list
        // refreshes.
        conv.resetUnreadCount();
        msgAdapter.updateData(conv.getAllMessage());
        recyclerView.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    /**
     * JMessageClient calls this by name on the main thread after registerEventReceiver; messages
     * for other targets are ignored.
     */
    public void onEventMainThread(MessageEvent event) {
        if (targetId.equals(event.getMessage().getTargetID())) {
            showMessages();
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_right_bar})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_right_bar) {
            // IM user names are the users' ids.
            Bundle bundle = new Bundle();
            bundle.putString("userId", targetId);
            bundle.putString("username", targetId);
            openActivity(UserSettingActivity.class, bundle);
            return;
        }
        // Trimmed, so text made only of spaces counts as empty.
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("不能发送空白消息");
            return;
        }
        Message message = JMessageClient.createSingleTextMessage(targetId, targetAppKey, text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                // A result code of 0 means the message was sent; the input is cleared only then,
                // so failed text stays in place for another try.
                if (code == 0) {
                    etContent.setText("");
                } else {
                    ToastUtil.showToast("发送失败：" + desc);
                }
                // Reloads after either outcome.
                showMessages();
            }
        });
        JMessageClient.sendMessage(message);
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
