/*
 * Binds comment items to item_discuss2 rows showing time, a round avatar, the first image if there
 * is one, the nickname, the reply count and the text. Each image name is joined to a fixed host,
 * and the query asks for an auto-oriented PNG fitted to a given width. Each bind stores the row
 * position as the item view tag. Shared click and long-click listeners read that tag back and pass
 * it to the callbacks set through the two setters.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.TaCommentsBean;
import com.sellario.hunlian.utils.GlideUtil;

import java.util.List;

public class DiscussesAdapter extends BaseRecyclerViewAdapter<TaCommentsBean,BaseRecyclerViewHolder> {
    public DiscussesAdapter(Context context) {
        super(context);
    }

    private String avatar;

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, TaCommentsBean item) {
        holder.setText(R.id.tv_create_time,item.getCreate_time());
        // The avatar is fitted to 120 pixels wide and drawn as a circle by GlideUtil.
        GlideUtil.display_circle((ImageView) holder.getView(R.id.iv_avatar),"https://img-store.example/"+item.getAvatar()+"?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");

        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        List<String> zhuanti = item.getImages();
        // Only the first image is shown, and an empty list sets GONE so the view takes no space.
        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's state.
        if (zhuanti.size()>0){
            iv_image.setVisibility(View.VISIBLE);
            GlideUtil.display_corner(iv_image,"https://img-store.example/"+zhuanti.get(0)+"?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png",20);
        }else {
            iv_image.setVisibility(View.GONE);
        }
        // Joining with an empty string turns values into text, and a null field shows as the word
        // null.
        holder.setText(R.id.tv_nickname,""+item.getUsername());
        holder.setText(R.id.tv_discuss_count,""+item.getComment_num());
        holder.setText(R.id.tv_content,""+item.getContent());

        // The tag carries the position to the listeners, and one listener instance serves every
        // row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_discuss2));
    }

    private View.OnClickListener onClickListener= view -> {
      if(null == view.getTag()) return;
      this.onItemClickListener.itemClick((int) view.getTag());
    };

    private View.OnLongClickListener onLongClickListener= view -> {
      // Returning true consumes the long press, so an ordinary click does not follow it.
      if(null == view.getTag()) return false;
      this.onItemLongClickListener.itemLongClick((int) view.getTag());
      return true;
    };

    public interface OnItemClickListener {
        void itemClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        void itemLongClick(int position);
    }
    private OnItemLongClickListener onItemLongClickListener;
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
