/*
 * Shows each message of a chat as a text bubble. The message's direction picks the bubble's
 * background colour and whether it sits at the start or the end of its frame. Every row uses the
 * same item layout.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;

/**
 * Text messages of one chat: the user's own on the right, the other user's on the left.
 */
public class ChatMsgAdapter extends BaseRecyclerViewAdapter<Message, BaseRecyclerViewHolder> {

    public ChatMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, Message item) {
        boolean received = item.getDirect() == MessageDirect.receive;
        TextView tvText = (TextView) holder.getView(R.id.tv_text);
        tvText.setText(item.getText());
        // Both the colour and the gravity are set on every bind, because a recycled row may have
        // shown a message of the other direction. The gravity is changed in place on tv_text's
        // FrameLayout params.
        tvText.setBackgroundResource(received ? R.color.chat_receive_bg : R.color.chat_send_bg);
        ((FrameLayout.LayoutParams) tvText.getLayoutParams()).gravity = received ? Gravity.START : Gravity.END;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_chat_msg));
    }
}
