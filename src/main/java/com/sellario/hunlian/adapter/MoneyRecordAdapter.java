/*
 * Lists MoneyBean records as time, status text and a ¥-prefixed total, and reports a tapped row's
 * position to the OnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.MoneyBean;

public class MoneyRecordAdapter extends BaseRecyclerViewAdapter<MoneyBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }
        // Runs only on rows bound after a listener was set, because binding attaches this listener
        // just in that case.
        onItemClickListener.itemClick((int) v.getTag());
    };

    public MoneyRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, MoneyBean bean) {
        holder.setText(R.id.tv_date_time, bean.getCreate_time());
        holder.setText(R.id.tv_type, bean.getStatus());
        // The total is shown as returned, after the ¥ sign.
        holder.setText(R.id.tv_amount, "¥ " + bean.getTotal());
        holder.itemView.setTag(position);
        // Rows stay unclickable until a listener is set and they are rebound; with a null listener
        // the row gets no click handler at all.
        holder.itemView.setOnClickListener(onItemClickListener == null ? null : onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_transaction_record));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
