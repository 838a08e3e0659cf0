/*
 * Shows ConfigChildBean options as rows whose text view and check view both mirror the bean's
 * choose flag. One shared click listener reports a tapped row's position to the registered
 * OnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.ConfigChildBean;
import com.sellario.hunlian.widget.CheckView;
import com.sellario.hunlian.widget.SwitchTextView4;

public class MarryStatusAdapter extends BaseRecyclerViewAdapter<ConfigChildBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Reads back the position tag set in bindDataToItemView; clicks are dropped when no tag or no
     * listener is present.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }
        if (null != onItemClickListener) {
            onItemClickListener.itemClick((int) v.getTag());
        }
    };

    public MarryStatusAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ConfigChildBean bean) {
        SwitchTextView4 tv_status = (SwitchTextView4) holder.getView(R.id.tv_status);
        CheckView cb_status = (CheckView) holder.getView(R.id.cb_status);
        // Concatenation turns whatever getName returns into a String.
        tv_status.setText(bean.getName() + "");
        // Both widgets take the same flag so the label and the box stay in step; changing the
        // selection means updating isChoose and rebinding.
        tv_status.setChecked(bean.isChoose());
        cb_status.setChecked(bean.isChoose());

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_marry_status));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
