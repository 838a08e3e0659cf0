/*
 * Connects a ConversationListView to the IM conversation list: the constructor builds a
 * ConversationListAdapter over JMessageClient's current conversations and installs it,
 * refreshConversation reloads that list into the same adapter, and the item listeners turn taps
 * into a ChatActivity launch and long presses into a pin or unpin dialog. The fragment supplies
 * the activity for intents and dialogs, and width sets the dialog's width.
 */
package com.sellario.hunlian.ui.news.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.sellario.hunlian.adapter.ConversationListAdapter;
import com.sellario.hunlian.ui.news.activity.ChatActivity;
import com.sellario.hunlian.ui.news.fragment.ConversationListFragment;
import com.sellario.hunlian.widget.ConversationListView;

/**
 * Fills the conversation list from the IM, opens a chat on click, and pins or unpins one on a
 * long press.
 */
public class ConversationListController implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private final ConversationListView mConvListView;
    private final ConversationListFragment mContext;
    private final int mWidth;
    private final ConversationListAdapter mListAdapter;

    public ConversationListController(ConversationListView convListView, ConversationListFragment context, int width) {
        mConvListView = convListView;
        mContext = context;
        mWidth = width;
        // The adapter starts from the conversation list as it stands now; later changes appear
        // only after refreshConversation.
        mListAdapter = new ConversationListAdapter(mContext.getActivity(), JMessageClient.getConversationList(), mConvListView);
        mConvListView.setConvListAdapter(mListAdapter);
    }

    public ConversationListAdapter getAdapter() {
        return mListAdapter;
    }

    public void refreshConversation() {
        mListAdapter.setData(JMessageClient.getConversationList());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's two header rows come before the conversations.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Conversation)) {
            return;
        }
        Conversation conv = (Conversation) item;
        Intent intent = new Intent(mContext.getActivity(), ChatActivity.class);
        // ChatActivity receives the peer's target id and the conversation title under these keys.
        intent.putExtra("targetId", conv.getTargetId());
        intent.putExtra("conv_title", conv.getTitle());
        mContext.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Conversation)) {
            // Returning false for header rows leaves the long press unhandled.
            return false;
        }
        Conversation conv = (Conversation) item;
        // A conversation counts as pinned when its extra string is non-empty; the dialog then
        // offers unpinning instead.
        boolean top = !TextUtils.isEmpty(conv.getExtra());
        AlertDialog dialog = new AlertDialog.Builder(mContext.getActivity())
                .setItems(new String[]{top ? "取消置顶" : "置顶"}, (d, which) -> {
                    if (top) {
                        mListAdapter.setCancelConvTop(conv);
                    } else {
                        mListAdapter.setConvTop(conv);
                    }
                })
                .create();
        dialog.show();
        // The window's layout is set after show(); its width becomes 80% of the width passed in,
        // e.g. 1080 gives 864 pixels, and the current height is kept.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((int) (0.8 * mWidth), dialog.getWindow().getAttributes().height);
        }
        return true;
    }
}
