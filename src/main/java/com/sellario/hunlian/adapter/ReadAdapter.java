/*
 * Lists WatcherBean viewers with an avatar, a name with an identity-verified icon, a time and a
 * badge. Unlike the position-based adapters, it tags each row with the viewer's see_uid, so clicks
 * report that id to the OnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.WatcherBean;

public class ReadAdapter extends BaseRecyclerViewAdapter<WatcherBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }
        // The tag must be a String; any other type returned by getSee_uid would fail this cast.
        onItemClickListener.itemClick((String) v.getTag());
    };

    public ReadAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, WatcherBean bean) {
        holder.display_circle(R.id.iv_headport, "https://media.example/" + bean.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        holder.setText(R.id.tv_name, bean.getUsername());
        // The icon appears only when idcard_status is 1; the null drawable clears it on recycled
        // rows.
        holder.setDrawable(R.id.tv_name, null, null, bean.getIdcard_status() == 1 ? mContext.getResources().getDrawable(R.drawable.ic_auth_name) : null, null);
        holder.setText(R.id.tv_time, bean.getCreate_time());
        // The badge is shown only for avatar_status 1.
        holder.setVisible(R.id.v_vip, bean.getAvatar_status() == 1);

        // Tagging with the id rather than the position means the click still names the same viewer
        // even if the list shifts before the tap.
        holder.itemView.setTag(bean.getSee_uid());
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_read_me));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(String uid);
    }
}
