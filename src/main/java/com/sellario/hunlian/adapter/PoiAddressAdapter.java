/*
 * Lists PoiDataBean addresses with title, address and a checkbox bound to each bean's choose flag,
 * and reports a tapped row's position to the OnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.PoiDataBean;

public class PoiAddressAdapter extends BaseRecyclerViewAdapter<PoiDataBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = v -> {
        // Expects a listener to be set before any row is tapped, and an int position in the tag.
        onItemClickListener.itemClick((int) v.getTag());
    };

    public PoiAddressAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, PoiDataBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_address, bean.getAddress());

        // The adapter only displays the choose flag and tapping does not change it, so selection
        // changes must be made on the beans followed by a refresh.
        holder.setCheckBox(R.id.cb_address, bean.isChoose());

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_poi_address));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
