/*
 * Binds PointsBean entries as message rows showing the time, nickname, a badge when avatar_status
 * is 1, a circular avatar and, if the entry has images, a rounded thumbnail of the first one. Each
 * row is tagged with its position for the shared click listener, which reports it to the
 * OnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.PointsBean;
import com.sellario.hunlian.utils.GlideUtil;

import java.util.List;

public class PointMsgAdapter extends BaseRecyclerViewAdapter<PointsBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }
        // Expects a listener to be registered before tapped rows arrive.
        onItemClickListener.itemClick((int) v.getTag());
    };

    public PointMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, PointsBean bean) {
        holder.setText(R.id.tv_create_time, bean.getCreate_time());
        // Prepending an empty string turns the username into a String whatever its type.
        holder.setText(R.id.tv_nickname, "" + bean.getPoint_username());
        holder.setVisible(R.id.v_v, bean.getAvatar_status() == 1);
        ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
        GlideUtil.display_circle(iv_avatar, "https://media.example/" + bean.getPoint_avatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png");
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        List<String> list = bean.getImages();
        // The image list must be non-null; only its first entry is shown, with corner radius 20
        // passed to GlideUtil.
        if (list.size() > 0) {
            GlideUtil.display_corner(iv_image, "https://media.example/" + list.get(0) + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png", 20);
            iv_image.setVisibility(View.VISIBLE);
        } else {
            // Hiding it explicitly matters because a recycled holder may still show the previous
            // row's thumbnail.
            iv_image.setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_point_msg));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
