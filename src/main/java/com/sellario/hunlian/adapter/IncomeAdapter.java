/*
 * Shows income options in item_income rows, where each SwitchTextView's checked state follows the
 * item's choose flag. A click passes the row position from the item view tag to the registered
 * callback. The adapter changes no flags itself, so the checked look only changes when the caller
 * edits the items and the rows are bound again.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.IncomeBean;
import com.sellario.hunlian.widget.SwitchTextView;

public class IncomeAdapter extends BaseRecyclerViewAdapter<IncomeBean,BaseRecyclerViewHolder> {

    public IncomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, IncomeBean item) {
        SwitchTextView tv_income = (SwitchTextView) holder.getView(R.id.tv_income);
        // The checked state is set on every bind so that a recycled row does not keep another
        // item's highlight.
        tv_income.setChecked(item.isChoose());
        tv_income.setText(item.getIncome());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_income));
    }

    private View.OnClickListener onClickListener= view -> {
      // The tag is the position written during bind, unboxed here to int.
      this.onItemClickListener.itemClick((int) view.getTag());
    };

    public interface OnItemClickListener {
        void itemClick(int position);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
