/*
 * Lists notices. Each row has an optional thumbnail, a title marked with a red dot until it is
 * read, HTML-rendered content and the creation time. Tapping a row passes its bound position to
 * the registered listener.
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

/**
 * 通告适配器
 */
public class AnnounceAdapter extends BaseRecyclerViewAdapter<NoticeBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * There is no tag check here: every row gets its position tag during binding, and a listener
     * is expected to be registered before the user can tap.
     */
    private View.OnClickListener onClickListener = view -> onItemClickListener.itemClick((int) view.getTag());

    public AnnounceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, NoticeBean item) {
        // Images is a comma-separated list and only its first entry is shown. For example,
        // "a.jpg,b.jpg" loads a.jpg with the fixed host prefix and style suffix.
        if (TextUtils.isEmpty(item.getImages())) {
            holder.setVisible(R.id.iv_thumb, false);
        } else {
            holder.setVisible(R.id.iv_thumb, true);
            holder.display(R.id.iv_thumb, mContext, "https://image-bucket.example/" + item.getImages().split(",")[0] + "?x-oss-process=style/width_size");
        }

        holder.setText(R.id.tv_title, item.getTitle());
        // A read_status of 1 clears the title's left drawable. Any other value puts the red circle
        // drawable on the left of the title.
        holder.setDrawable(R.id.tv_title, item.getRead_status() == 1 ? null : mContext.getResources().getDrawable(R.drawable.bg_circle_red_size_10), null, null, null);
        holder.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        holder.setText(R.id.tv_date, item.getCreate_time());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_announce));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
