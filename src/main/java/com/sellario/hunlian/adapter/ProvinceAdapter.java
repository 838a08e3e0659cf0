/*
 * Lists ProvinceBean names, painting the chosen row white and the rest in the line colour, and
 * reports a tapped row's position to the registered OnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.ProvinceBean;

public class ProvinceAdapter extends BaseRecyclerViewAdapter<ProvinceBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = v -> {
        // Needs a listener set before taps and an int position in the tag.
        onItemClickListener.itemClick((int) v.getTag());
    };

    public ProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ProvinceBean bean) {
        TextView tv = (TextView) holder.getView(R.id.tv_data);
        tv.setText(bean.getName());
        // The background is set on every bind in both cases, so recycled rows never keep an old
        // highlight; moving the selection means updating isChoose flags and rebinding.
        tv.setBackgroundColor(mContext.getResources().getColor(bean.isChoose() ? R.color.white : R.color.line_color));

        // The tag is refreshed on each bind so a recycled row reports its current index.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_procince));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
