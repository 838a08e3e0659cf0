/*
 * Shows each PointsBean as a circular avatar, using a bundled fallback image when the avatar key
 * is empty. A tapped row's position is passed to the OnItemClickListener when one is set.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.PointsBean;

public class PointAvatarAdapter extends BaseRecyclerViewAdapter<PointsBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Ignores clicks on untagged views or when no listener is registered, so rows can be shown
     * before a listener exists.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }
        if (null != onItemClickListener) {
            onItemClickListener.itemClick((int) v.getTag());
        }
    };

    public PointAvatarAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, PointsBean bean) {
        // Empty or null keys use the bundled drawable as a resource-id string; other keys get the
        // host prefix and a width-120 resize request.
        if (TextUtils.isEmpty(bean.getPoint_avatar())) {
            holder.display_circle(R.id.iv_avatar, "drawable://" + R.drawable.ico_horse2);
        } else {
            holder.display_circle(R.id.iv_avatar, "https://media.example/" + bean.getPoint_avatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        }

        // The position is retagged on every bind so recycled rows report the right index.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_point_avatar));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
