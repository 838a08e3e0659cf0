/*
 * Binds feed posts to item_ta_dynamic rows showing post time, an avatar shared by all rows, a grid
 * of photos, comment and like counts, and the title. The avatar comes from setAvatar rather than
 * from each item, so rows bound before it is set show the fallback until they are bound again. On
 * each bind, photo cells are inflated into a GridLayout, and the image count chooses both the
 * column count and the cell layout. The row position is kept as the item view tag and read back by
 * shared click and long-click listeners that call the registered callbacks.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.DynamicBean;
import com.sellario.hunlian.utils.GlideUtil;

import java.util.List;

public class DynamicAdapter extends BaseRecyclerViewAdapter<DynamicBean,BaseRecyclerViewHolder> {
    public DynamicAdapter(Context context) {
        super(context);
    }
    private String avatar;
    public void setAvatar(String avatar){
        this.avatar =avatar;
    }
    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, DynamicBean item) {
        holder.setText(R.id.tv_create_time,item.getCreate_time());

        if (TextUtils.isEmpty(avatar)){
            holder.display_circle(R.id.iv_headport,"drawable://2131230837");
        }else {
            holder.display_circle(R.id.iv_headport,"https://img-store.example/"+avatar+"?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        }

        GridLayout gl_dynamic = (GridLayout) holder.getView(R.id.gl_dynamic);
        // Clearing first is needed because holders are recycled. Without it, cells from the
        // previously bound post would stay and the new ones would be appended after them.
        gl_dynamic.removeAllViews();
        List<String> list = item.getImages();
        // Layout by count: 0 adds nothing and leaves the grid empty, 1 uses one column with the
        // photo1 cell, 2 uses two columns with photo2 cells, and 3 or more use three columns with
        // photo3 cells. For example, 5 photos make a row of 3 and then a row of 2.
        if (list.size() == 0) {
        } else if (list.size() == 1) {
            gl_dynamic.setColumnCount(1);
            for (int i = 0; i < list.size(); i++) {
                // Inflating with a null parent means the cell's own root layout params are not
                // applied, so GridLayout uses its defaults.
                View item_view = LayoutInflater.from(mContext).inflate(R.layout.item_ta_dynamic_photo1, null);
                ImageView imageView2 = (ImageView) item_view.findViewById(R.id.iv_pic);
                // The loop runs once here, so get(0) names the same image as get(i) would.
                GlideUtil.display(mContext, imageView2, "https://img-store.example/" + list.get(0) + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
                gl_dynamic.addView(item_view);
            }
        } else if (list.size() == 2) {
            gl_dynamic.setColumnCount(2);
            for (int i = 0; i < list.size(); i++) {
                View item_view = LayoutInflater.from(mContext).inflate(R.layout.item_ta_dynamic_photo2, null);
                ImageView imageView2 = (ImageView) item_view.findViewById(R.id.iv_pic);
                GlideUtil.display(mContext, imageView2, "https://img-store.example/" + list.get(i) + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");

                gl_dynamic.addView(item_view);
            }
        } else {
            gl_dynamic.setColumnCount(3);
            for (int i = 0; i < list.size(); i++) {
                View item_view = LayoutInflater.from(mContext).inflate(R.layout.item_ta_dynamic_photo3, null);
                ImageView imageView2 = (ImageView) item_view.findViewById(R.id.iv_pic);
                // Each cell asks for a copy fitted to 300 pixels wide, whatever the column count.
                GlideUtil.display(mContext, imageView2, "https://img-store.example/" + list.get(i) + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");

                gl_dynamic.addView(item_view);
            }

        }
        // Joining with an empty string turns the numeric counts into strings.
        holder.setText(R.id.tv_discuss_num,""+item.getComment_num());
        holder.setText(R.id.tv_like_num,""+item.getPoint_num());
        holder.setText(R.id.tv_title,item.getTitle());
        // The position tag is written on every bind, so after recycling it always matches the
        // current item.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_ta_dynamic));
    }

    private View.OnClickListener onClickListener= view -> {
      if(null == view.getTag()) return;
      this.onItemClickListener.itemClick((int) view.getTag());
    };

    /**
     * Returning true after forwarding consumes the long press, so the click listener does not also
     * fire.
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
