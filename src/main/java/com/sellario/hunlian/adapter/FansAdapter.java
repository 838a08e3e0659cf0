/*
 * Binds a user list to item_fans rows in one of two modes chosen by setType. When the flag is
 * true, each row's CheckView mirrors the item's choose flag and the follow button is hidden.
 * Otherwise the check is cleared and the row shows a verification badge, the follow state, a vip
 * marker and a follow button. In that mode the button and the row both store the position as a tag
 * and share one listener, which uses the view id to call either followClick or itemClick.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.FansBean;
import com.sellario.hunlian.widget.CheckView;

public class FansAdapter extends BaseRecyclerViewAdapter<FansBean,BaseRecyclerViewHolder> {
    public FansAdapter(Context context) {
        super(context);
    }
    private boolean isAt;
    public void setType(boolean isAt){
        this.isAt = isAt;
    }
    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, FansBean item) {
        holder.display_circle(R.id.iv_headport,"https://img-store.example/"+ item.getAvatar()+"?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        holder.setText(R.id.tv_name, item.getUsername());
        CheckView v_fans = (CheckView) holder.getView(R.id.v_fans);

        if(isAt){
            v_fans.setChecked(item.isChoose());
            holder.setVisible(R.id.tv_follow,false);
        }else {
            v_fans.setChecked(false);
            // Only the right-hand drawable is set, to the verification icon when idcard_status
            // equals 1, and the other sides are cleared.
            holder.setDrawable(R.id.tv_name,null,null,item.getIdcard_status()==1?mContext.getResources().getDrawable(R.drawable.ic_auth_name):null,null);
            // A follow_status of 1 gets the tbred background and the 互相关注 (mutual follow) label.
            // Any other value shows 关注 (follow) on the red background.
            if (item.getFollow_status() == 1) {//互相关注
                holder.setBackgroundResource(R.id.tv_follow,R.drawable.bg_rect_tbred_radian_42);
                holder.setText(R.id.tv_follow,"互相关注");
            } else {
                holder.setBackgroundResource(R.id.tv_follow,R.drawable.bg_rect_red_radian_42);
                holder.setText(R.id.tv_follow,"关注");
            }
            // The vip view appears only when avatar_status equals 1.
            holder.setVisible(R.id.v_vip,item.getAvatar_status()==1);
            // The follow button is made visible again explicitly, since a recycled holder may have
            // been hidden by an earlier bind in the other mode.
            holder.setVisible(R.id.tv_follow,true);
            holder.setTag(R.id.tv_follow,position);
            holder.setOnClickListener(R.id.tv_follow,onClickListener);
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(onClickListener);
        }

    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_fans));
    }

    private View.OnClickListener onClickListener = v -> {
        if(null == v.getTag()) return;
        // The button and the row carry the same position tag, so the view id decides which
        // callback runs. A click on the button goes to followClick, and a click anywhere else on
        // the row goes to itemClick.
        if(R.id.tv_follow == v.getId()){
            this.onItemClickListener.followClick((Integer) v.getTag());
        }else {
            this.onItemClickListener.itemClick((Integer) v.getTag());
        }

    };

    public interface OnItemClickListener {
        void itemClick(int position);
        void followClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
