/*
 * Shows chat conversations with title, latest text, formatted time and unread badge. Taps and long
 * presses report the row position, taken from the view tag, to two separately registered
 * listeners. The adapter only renders each Conversation and forwards events.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.model.Conversation;
import cn.sellario.base.utils.DateUtil;
import cn.sellario.base.utils.GsonUtil;

import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.widget.CircleImageView;

/**
 * @Description 消息记录
 */
public class ConversationAdapter extends BaseRecyclerViewAdapter<Conversation, BaseRecyclerViewHolder> {

    public ConversationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, final int position, Conversation item) {
        // Logs the whole conversation as JSON on every bind.
        KLog.e("---------------------->", GsonUtil.GsonString(item));
        // Hides the divider under the last row only.
        holder.setVisible(R.id.v_line, position != getItemCount() - 1);
        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_headport);
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_content, item.getLatestText());
        holder.setText(R.id.tv_time, DateUtil.getNewChatTime(item.getLastMsgDate()));
        if (item.getUnReadMsgCnt() > 0) {
            // Counts below 99 are shown as numbers and counts of 99 or more as "99+". For example,
            // 98 shows "98" and 150 shows "99+".
            holder.setText(R.id.tv_unread_num, item.getUnReadMsgCnt() < 99 ? item.getUnReadMsgCnt() + "" : "99+");
            holder.setVisible(R.id.tv_unread_num, true);
        } else {
            // Resets and hides the badge, so a recycled row does not show an older count.
            holder.setText(R.id.tv_unread_num, "0");
            holder.setVisible(R.id.tv_unread_num, false);
        }

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setOnLongClickListener(onLongClickListener);

    }

    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }

        this.onItemClickListener.itemClick((Integer) v.getTag());

    };

    /**
     * Returns true after handling, which consumes the long press. An untagged view returns false
     * and leaves the event unhandled.
     */
    private View.OnLongClickListener onLongClickListener = v -> {
        if (v.getTag() == null) {
            return false;

        }
        this.onItemLongClickListener.longClick((Integer) v.getTag());
        return true;
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行视图加载，加载完成后返回ViewHolder
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_conversation2));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Used by long presses and set apart from the tap listener. Both listeners must be set before
     * the matching gesture can happen.
     */
    private OnItemLongClickListener onItemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public interface OnItemClickListener {

        void itemClick(int position);

    }

    public interface OnItemLongClickListener {

        void longClick(int position);

    }
}
