/*
 * Shows photos from a list of image-name strings in item_gallery cells, each fitted to 300 pixels
 * wide. A click passes the position kept in the item view tag to the callback set through
 * setOnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;

public class GalleryAdapter extends BaseRecyclerViewAdapter<String,BaseRecyclerViewHolder> {
    public GalleryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, String url) {
        // The v view is shown only at position 0, so with 4 photos only the first cell has it. It
        // is set on every bind because recycled holders keep their old visibility.
        holder.setVisible(R.id.v,position==0);
        holder.display(R.id.iv_photo,mContext,"https://img-store.example/"+url+"?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_gallery));
    }
    private View.OnClickListener onClickListener= v -> {
      // A view without a tag returns without calling back, which avoids a null unboxing in the
      // cast.
      if(null == v.getTag()) return;
      this.onItemClickListener.itemClick((int) v.getTag());
    };

    public interface OnItemClickListener {
        void itemClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
