/*
 * Shows education-proof images in a grid. A null entry becomes an add tile using ic_add_common
 * with the delete frame hidden. A real entry shows its remote URL if that is non-empty, otherwise
 * its local path, both at 394 by 442. Unlike the photo adapters, the whole row carries the
 * position tag for item clicks while the delete frame holds its own copy, and the shared listener
 * chooses delClick or itemClick by the clicked view's id.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.FileBean;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.widget.RoundRectImageView;

public class AddEducationAdapter extends BaseRecyclerViewAdapter<FileBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = view -> {
        // A view without a position tag is ignored.
        if (view.getTag() == null) {
            return;
        }
        if (R.id.fl_del == view.getId()) {
            onItemClickListener.delClick((int) view.getTag());
        } else {
            onItemClickListener.itemClick((int) view.getTag());
        }
    };

    public AddEducationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, FileBean item) {
        RoundRectImageView ivPhoto = (RoundRectImageView) holder.getView(R.id.iv_photo);
        if (item == null) {
            ivPhoto.setImageResource(R.drawable.ic_add_common);
            holder.setVisible(R.id.fl_del, false);
        } else {
            holder.setVisible(R.id.fl_del, true);
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                // The remote value is passed as given here, with no host prefix or suffix added.
                GlideUtil.display(mContext, ivPhoto, item.getImgUrl(), 394, 442);
            } else {
                GlideUtil.display(mContext, ivPhoto, item.getImgPath(), 394, 442);
            }
        }

        // Both tags are refreshed on every bind, so recycled rows report their current position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.setTag(R.id.fl_del, position);
        holder.setOnClickListener(R.id.fl_del, onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_add_education));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void delClick(int position);
    }
}
