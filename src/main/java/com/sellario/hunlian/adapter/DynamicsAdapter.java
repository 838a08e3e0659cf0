/*
 * Binds posts to item_dynamic2 rows showing time, a rounded first image when present, the comment
 * count and the content. The row position goes into the item view tag on each bind. Shared click
 * and long-click listeners read it back and call the callbacks registered through the two setters.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.DynamicsBean;
import com.sellario.hunlian.utils.GlideUtil;

import java.util.List;

public class DynamicsAdapter extends BaseRecyclerViewAdapter<DynamicsBean,BaseRecyclerViewHolder> {
    public DynamicsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, DynamicsBean item) {
        holder.setText(R.id.tv_create_time,item.getCreate_time());
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        List<String> zhuanti = item.getImages();
        // Only the first image is drawn, fitted to 300 pixels wide with corner radius 20, and an
        // empty list sets GONE. Both branches set visibility because a recycled row may keep the
        // state of an earlier item.
        if (zhuanti.size()>0){
            iv_image.setVisibility(View.VISIBLE);
            GlideUtil.display_corner(iv_image,"https://img-store.example/"+zhuanti.get(0)+"?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png",20);
        }else {
            iv_image.setVisibility(View.GONE);
        }

        // The empty-string prefix turns the count into text, and a null content shows as the word
        // null.
        holder.setText(R.id.tv_discuss_count,""+item.getComment_num());
        holder.setText(R.id.tv_content,""+item.getContent());

        // The tag is the link between this row and the shared listeners below, which cast it back
        // to int.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_dynamic2));
    }

    private View.OnClickListener onClickListener= view -> {
      if(null == view.getTag()) return;
      this.onItemClickListener.itemClick((int) view.getTag());
    };

    /**
     * Returning true consumes the long press, so the plain click callback is not also triggered.
     */
    private View.OnLongClickListener onLongClickListener= view -> {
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
