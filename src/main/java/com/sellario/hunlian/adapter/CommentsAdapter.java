/*
 * Draws each comment as one styled line of text in item_comments rows and reports a tap as the row
 * position. Every user-supplied part goes through StringReplaceUtil.escapeHtml before the markup
 * is given to Html.fromHtml.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.utils.StringReplaceUtil;

public class CommentsAdapter extends BaseRecyclerViewAdapter<CommentsBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;


    public CommentsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, CommentsBean item) {
        // Type 1 from A with text hi shows A and the colon in black, then hi in grey. Any other
        // type, say from A to B, puts a grey reply marker and B in black between A and the colon.
        if (1 == item.getType()) {
            holder.setText(R.id.tv_content, Html.fromHtml("<font color= '#000000'>" + StringReplaceUtil.escapeHtml(item.getFrom_username())
                    + "：</font><font color= '#666666'>" + StringReplaceUtil.escapeHtml(item.getContent()) + "</font>"));
        } else {
            holder.setText(R.id.tv_content, Html.fromHtml("<font color= '#000000'>" + StringReplaceUtil.escapeHtml(item.getFrom_username())
                    + "</font><font color= '#666666'>回复</font><font color= '#000000'>" + StringReplaceUtil.escapeHtml(item.getTo_username())
                    + "：</font><font color= '#666666'>" + StringReplaceUtil.escapeHtml(item.getContent()) + "</font>"));
        }

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);

    }

    private View.OnClickListener onClickListener = (View view) -> {
        // A tap does nothing if the row has no tag or if no listener has been set yet, so
        // setOnItemClickListener may be called late.
        if (null != view.getTag() && null != onItemClickListener) {
            onItemClickListener.itemClick((Integer) view.getTag());
        }
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_comments));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int positions);

    }
}
