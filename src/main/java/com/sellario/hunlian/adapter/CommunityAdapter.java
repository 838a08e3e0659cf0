/*
 * Binds community posts into item_community rows: a thumbnail, the poster's circular avatar, the
 * comment count, title, content, name and time. The v_vip view is shown only when avatar_status is
 * 1. A tap is reported as the row position to the listener given to setOnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.CommunityBean;

import java.util.List;

public class CommunityAdapter extends BaseRecyclerViewAdapter<CommunityBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;


    public CommunityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, CommunityBean item) {

        List<String> images = item.getImages();
        // With no images, a fixed drawable URI is loaded at 326 by 258. Otherwise the first image
        // key is loaded from the image host with a width limit of 300.
        if (images.size() == 0)
            holder.display(R.id.iv_thumb, mContext, "drawable://2131230867", 326, 258);
        else
            holder.display(R.id.iv_thumb, mContext, "https://images.example/" + images.get(0) + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");

        // TextUtils.isEmpty treats a null key and an empty key alike, and both fall back to a
        // fixed drawable URI.
        if (TextUtils.isEmpty(item.getAvatar()))
            holder.display_circle(R.id.iv_headport, "drawable://2131230837");
        else
            holder.display_circle(R.id.iv_headport, "https://images.example/" + item.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");

        holder.setText(R.id.tv_news_num, item.getComment_num() + "");
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_nickname, item.getUsername());
        holder.setText(R.id.tv_create_time, item.getCreate_time());
        // Set on every bind, so a recycled row hides v_vip again when the next post's
        // avatar_status is not 1.
        holder.setVisible(R.id.v_vip, item.getAvatar_status() == 1);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = (View view) -> {
        // A row with no position tag is ignored. Otherwise the tag is passed to
        // onItemClickListener, which must already be set.
        if (view.getTag() == null)
            return;
        onItemClickListener.itemClick((Integer) view.getTag());
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_community));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

    }
}
