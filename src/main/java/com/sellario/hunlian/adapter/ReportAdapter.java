/*
 * Lists complaint categories as SwitchTextView3 rows whose checked state mirrors each ReportBean's
 * chosen flag, and reports row taps by position.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.ReportBean;
import com.sellario.hunlian.widget.SwitchTextView3;

public class ReportAdapter extends BaseRecyclerViewAdapter<ReportBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * There is no null check here. The listener relies on bindDataToItemView tagging each row view
     * with its int position before attaching the listener.
     */
    private View.OnClickListener onClickListener = view -> onItemClickListener.itemClick((int) view.getTag());

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ReportBean item) {
        SwitchTextView3 textView = (SwitchTextView3) holder.getView(R.id.tv_class);
        textView.setText(item.getComplain_type());
        // The checked state is reapplied from the bean on every bind, so a recycled row never
        // keeps another category's state. A selection change shows only after the bean is updated
        // and the row is rebound.
        textView.setChecked(item.isChoose());

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_report));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
