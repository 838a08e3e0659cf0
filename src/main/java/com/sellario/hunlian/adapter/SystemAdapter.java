/*
 * Builds a message list whose kind of row depends on position, not on the item. Positions 0 and 1
 * are fixed summary rows for likes and comments, driven by the UnReadBean values set through
 * setPointNum and setCommentNum. Every later position shows its NoticeBean's HTML title and body,
 * an unread dot and a time. The data list must therefore reserve two leading entries, whose beans
 * are ignored. Taps are reported by position, and are dropped when no listener is set.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.NoticeBean;
import com.sellario.hunlian.bean.UnReadBean;

public class SystemAdapter extends BaseRecyclerViewAdapter<NoticeBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * The defaults of zero and an empty time make both summary rows show their "no messages" text,
     * with no time, until real counts are set.
     */
    private UnReadBean pointUnread = new UnReadBean(0, "");//点赞数量
    private UnReadBean commentUnread = new UnReadBean(0, "");//评论未读数量

    private View.OnClickListener onClickListener = view -> {
        if (view.getTag() == null) return;
        if (onItemClickListener != null) {
            onItemClickListener.itemClick((int) view.getTag());
        }
    };

    public SystemAdapter(Context context) {
        super(context);
    }

    /**
     * This only replaces the stored reference, so the summary row reflects it once rebound. The
     * value must not be null, because binding calls getNum on it.
     */
    public void setPointNum(UnReadBean point_num) {
        this.pointUnread = point_num;
    }

    public void setCommentNum(UnReadBean comment_num) {
        this.commentUnread = comment_num;
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, NoticeBean item) {
        if (position == 0) {
            holder.setImageResource(R.id.iv_new_type, R.drawable.ico_like_l);
            holder.setText(R.id.tv_new_type, "点赞");
            // For example, a count of 3 shows "您收到3条点赞消息，点击查看" and the unread dot, while zero or
            // less shows the placeholder and hides the dot.
            if (pointUnread.getNum() > 0) {
                holder.setText(R.id.tv_zan_unread_count, "您收到" + pointUnread.getNum() + "条点赞消息，点击查看");
                holder.setVisible(R.id.v_read_status, true);
            } else {
                holder.setText(R.id.tv_zan_unread_count, "暂无点赞消息");
                holder.setVisible(R.id.v_read_status, false);
            }
            // A null or empty time becomes "", so a recycled row's old time is always overwritten.
            holder.setText(R.id.tv_create_time, !TextUtils.isEmpty(pointUnread.getTime()) ? pointUnread.getTime() : "");
        } else if (position == 1) {
            holder.setImageResource(R.id.iv_new_type, R.drawable.ico_comment_l);
            holder.setText(R.id.tv_new_type, "评论");
            if (commentUnread.getNum() > 0) {
                holder.setText(R.id.tv_zan_unread_count, "您收到" + commentUnread.getNum() + "条评论消息，点击查看");
                holder.setVisible(R.id.v_read_status, true);
            } else {
                holder.setText(R.id.tv_zan_unread_count, "暂无评论消息");
                holder.setVisible(R.id.v_read_status, false);
            }
            holder.setText(R.id.tv_create_time, !TextUtils.isEmpty(commentUnread.getTime()) ? commentUnread.getTime() : "");
        } else {
            holder.setImageResource(R.id.iv_new_type, R.drawable.ico_notice_h);
            // Title and content are parsed as HTML, so markup in a notice renders as styled text;
            // null or empty values become "".
            holder.setText(R.id.tv_new_type, TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
            holder.setText(R.id.tv_zan_unread_count, TextUtils.isEmpty(item.getContent()) ? "" : Html.fromHtml(item.getContent()));
            // The unread dot appears for any read_status other than 1, for example 0.
            holder.setVisible(R.id.v_read_status, item.getRead_status() != 1);
            holder.setText(R.id.tv_create_time, !TextUtils.isEmpty(item.getCreate_time()) ? item.getCreate_time() : "");
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.view_ststem_news));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
