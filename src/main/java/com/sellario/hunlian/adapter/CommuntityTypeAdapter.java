/*
 * Lists community categories by name. A tap on a row reports its position, stored in the view tag,
 * to the registered listener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.CommunitityTypeBean;

/**
 * @Description 社区分类
 */
public class CommuntityTypeAdapter extends BaseRecyclerViewAdapter<CommunitityTypeBean, BaseRecyclerViewHolder> {

    public CommuntityTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, final int position, CommunitityTypeBean item) {

        holder.setText(R.id.tv_type, item.getName());

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Calls the listener directly, so setOnItemClickListener must be called before any row can be
     * tapped.
     */
    private View.OnClickListener onClickListener = v->{
        this.onItemClickListener.itemClick((Integer) v.getTag());
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行视图加载，加载完成后返回ViewHolder
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_communtity_type));
    }

    /**
     * Set once through setOnItemClickListener and shared by all rows.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void itemClick(int position);

    }
}
