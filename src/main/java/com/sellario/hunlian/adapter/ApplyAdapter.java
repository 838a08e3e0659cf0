/*
 * Renders the replies under a discussion comment, one coloured line each: sender, the word 回复,
 * receiver and text, built as HTML from escaped fields. Only the last row may show a footer, which
 * reads either as a "see more" link or as "no more" depending on the item's choose flag. Taps on a
 * row go to replyClick, taps on an active footer go to moreClick, and long presses go to
 * itemLongClick. Each callback carries the row position read from the view's tag.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.ReplyBean;
import com.sellario.hunlian.utils.StringReplaceUtil;

/**
 * 回复适配器
 */
public class ApplyAdapter extends BaseRecyclerViewAdapter<ReplyBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private View.OnClickListener onClickListener = view -> {
        // The row and the footer share this listener. The footer's tag is cleared when nothing
        // more can be loaded, so taps on it stop here.
        if (view.getTag() == null) {
            return;
        }
        if (R.id.tv_more == view.getId()) {
            onItemClickListener.moreClick((int) view.getTag());
        } else {
            onItemClickListener.replyClick((int) view.getTag());
        }
    };
    private View.OnLongClickListener onLongClickListener = view -> {
        if (view.getTag() == null) {
            return false;
        }
        onItemLongClickListener.itemLongClick((int) view.getTag());
        // Returning true consumes the long press, so releasing the finger does not also fire a
        // normal click.
        return true;
    };

    public ApplyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ReplyBean item) {
        // Each user-supplied part goes through StringReplaceUtil.escapeHtml before the font markup
        // is added around it. Names are shown in blue (#4876FF) and the reply word in grey.
        holder.setText(R.id.tv_apply_content, Html.fromHtml("<font color= '#4876FF'>" + StringReplaceUtil.escapeHtml(item.getFrom_username()) + "</font>" + "<font color= '#666666'> 回复 </font>" + "<font color= '#4876FF'>" + StringReplaceUtil.escapeHtml(item.getTo_username()) + "</font>" + "：" + StringReplaceUtil.escapeHtml(item.getContent())));
        // For example, with three replies only position 2 reaches the footer logic, and with a
        // single reply the footer stays hidden and untagged.
        if (position == getItemCount() - 1) {
            if (getItemCount() > 1) {
                holder.setVisible(R.id.tv_more, true);
                // If isChoose is true, the footer gets a null tag so the click guard ignores it.
                // Otherwise the footer carries the position so moreClick receives it.
                if (item.isChoose()) {
                    holder.setTag(R.id.tv_more, null);
                    holder.setText(R.id.tv_more, "没有更多了");
                } else {
                    holder.setTag(R.id.tv_more, position);
                    holder.setText(R.id.tv_more, "查看更多");
                }
            } else {
                holder.setVisible(R.id.tv_more, false);
                holder.setTag(R.id.tv_more, null);
            }
        } else {
            holder.setVisible(R.id.tv_more, false);
        }

        // The listener is attached even when the footer is hidden or untagged, and the null-tag
        // guard decides whether a click does anything.
        holder.setOnClickListener(R.id.tv_more, onClickListener);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_discuss_apply));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void moreClick(int position);

        void replyClick(int position);
    }

    public interface OnItemLongClickListener {
        void itemLongClick(int position);
    }
}
