/*
 * Binds comment notices into item_comment_msg rows: the time, sender name, text and a circular
 * avatar. When the comment has images, a rounded thumbnail of the first image is added. A tap is
 * reported as the row position to the listener given to setOnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.CommentsBean;
import com.sellario.hunlian.utils.GlideUtil;

import java.util.List;

public class CommentMsgAdapter extends BaseRecyclerViewAdapter<CommentsBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;


    public CommentMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, CommentsBean item) {

        holder.setText(R.id.tv_create_time, item.getCreate_time());
        // The appended empty string turns a null name or content into the text null.
        holder.setText(R.id.tv_nickname, item.getFrom_username() + "");
        holder.setText(R.id.tv_content, item.getContent() + "");

        GlideUtil.display_circle((ImageView) holder.getView(R.id.iv_avatar), "https://images.example/" + item.getFrom_avatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png");

        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        List<String> images = item.getImages();
        // When there are no images the thumbnail view is set to GONE, so a recycled row does not
        // keep the previous comment's picture. Only images.get(0) is loaded, with a width limit of
        // 250 and a corner radius of 20.
        if (images.size() > 0) {
            GlideUtil.display_corner(ivImage, "https://images.example/" + images.get(0) + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png", 20);
            ivImage.setVisibility(View.VISIBLE);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = (View view) -> {
        // A row with no position tag is ignored. Otherwise the tag is unboxed and passed to
        // onItemClickListener.
        if (view.getTag() == null)
            return;
        onItemClickListener.itemClick((Integer) view.getTag());
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_comment_msg));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

    }
}
