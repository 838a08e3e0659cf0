/*
 * Lists PoiDataBean places by title and address and reports a tapped row's position to the
 * registered OnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.PoiDataBean;

public class PoiAdapter extends BaseRecyclerViewAdapter<PoiDataBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = v -> {
        // Casts the position tag set during binding back to int; a listener must be registered
        // before rows can be tapped.
        onItemClickListener.itemClick((int) v.getTag());
    };

    public PoiAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, PoiDataBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_address, bean.getAddress());
        // The tag is reset on each bind so a recycled row reports its new position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_poi));
    }

    /**
     * Replacing the listener takes effect at once, since the click lambda reads the field at click
     * time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
