/*
 * Binds CityBean names into item_city rows of a RecyclerView and reports a tap as the row position
 * to the listener given to setOnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.CityBean;

public class CityAdapter extends BaseRecyclerViewAdapter<CityBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;


    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, CityBean item) {

        holder.setText(R.id.tv_data, item.getName());

        // Stores the bind-time position in the tag so that the single shared onClickListener can
        // tell which row was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * One listener instance serves every row. It unboxes the Integer tag and calls
     * onItemClickListener, so that listener has to be set before any tap.
     */
    private View.OnClickListener onClickListener = (View view) -> onItemClickListener.itemClick((Integer) view.getTag());

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_city));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

    }
}
