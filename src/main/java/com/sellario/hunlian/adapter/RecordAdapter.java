/*
 * Shows one transaction-record row per RecoedBean, with its creation time, its type text and its
 * total after a yuan sign.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.RecoedBean;

public class RecordAdapter extends BaseRecyclerViewAdapter<RecoedBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * Views with no tag are ignored. Otherwise the tag is cast to int and reported as the
     * position.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getTag() == null) return;
        onItemClickListener.itemClick((int) view.getTag());
    };

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, RecoedBean item) {
        holder.setText(R.id.tv_date_time, item.getCreate_time());
        holder.setText(R.id.tv_type, item.getType());
        // The total is concatenated as-is, so its display form is whatever string form getTotal
        // yields. For example, 12.5 shows as "¥ 12.5".
        holder.setText(R.id.tv_amount, "¥ " + item.getTotal());
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_transaction_record));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
