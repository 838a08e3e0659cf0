/*
 * Shows the zodiac signs as selectable rows, each with its title and its "(start-end)" date range.
 * The chosen state comes from ConstellaBean.isChoose on every bind. A tap reports the position to
 * the listener, which is expected to update the beans and refresh.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.ConstellaBean;
import com.sellario.hunlian.widget.SwitchRelativeLayout;

/**
 * @Description 星座选择
 */
public class ConstellaAdapter extends BaseRecyclerViewAdapter<ConstellaBean, BaseRecyclerViewHolder> {

    public ConstellaAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, final int position, ConstellaBean item) {

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_date, "(" + item.getStartDate() + "-" + item.getEndDate() + ")");

        SwitchRelativeLayout rl_constella = (SwitchRelativeLayout) holder.getView(R.id.rl_constella);
        // The chosen state is applied to the switch layout and to both text colors. The title is
        // red when chosen and black otherwise; the date is red or deep gray.
        rl_constella.setChecked(item.isChoose());

        holder.setTextColor(R.id.tv_title, item.isChoose() ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.black));
        holder.setTextColor(R.id.tv_date, item.isChoose() ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.deep_gray));

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Calls the listener with no null check, so it must be registered before rows are tapped.
     */
    private View.OnClickListener onClickListener = v->{
        this.onItemClickListener.itemClick((Integer) v.getTag());
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行视图加载，加载完成后返回ViewHolder
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_constella));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void itemClick(int position);

    }
}
