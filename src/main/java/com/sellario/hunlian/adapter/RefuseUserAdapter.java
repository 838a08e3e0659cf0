/*
 * Lists users, each with a circular avatar, a name with a sex icon and a checkbox that mirrors the
 * bean's chosen flag. Two tap targets share one listener. The avatar carries its position under
 * the IMAGE_POSITION key and is routed to headClick. The whole row carries a plain tag and is
 * routed to itemClick. Binding only copies isChoose into the checkbox and never writes back to the
 * bean.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.RefuseUserBean;

public class RefuseUserAdapter extends BaseRecyclerViewAdapter<RefuseUserBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);

        void headClick(int position);
    }

    /**
     * Nothing happens unless the view has a plain tag or an IMAGE_POSITION tag. When an
     * IMAGE_POSITION tag is present, the tap goes to headClick instead of itemClick.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getTag() == null && view.getTag(R.id.IMAGE_POSITION) == null) return;
        if (view.getTag(R.id.IMAGE_POSITION) == null) {
            onItemClickListener.itemClick((int) view.getTag());
            return;
        }
        onItemClickListener.headClick((int) view.getTag(R.id.IMAGE_POSITION));
    };

    public RefuseUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, RefuseUserBean item) {
        // The avatar is requested as a resized PNG through query parameters and drawn as a circle.
        holder.display_circle(R.id.iv_headport, "https://media.example/" + item.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        holder.setText(R.id.tv_name, item.getUsername());
        // The info line is hidden on every row of this list.
        holder.setVisible(R.id.tv_info, false);
        CheckBox cbRefuse = (CheckBox) holder.getView(R.id.v_choose);
        cbRefuse.setVisibility(View.VISIBLE);
        // Both branches are needed because a recycled checkbox keeps the checked state of the row
        // it showed before.
        if (item.isChoose()) {
            cbRefuse.setChecked(true);
        } else {
            cbRefuse.setChecked(false);
        }
        // Here only "男" picks the boy icon, and any other value, null included, shows the girl
        // icon. This is the reverse default of RecommendAdapter.
        holder.setDrawable(R.id.tv_name, null, null, mContext.getResources().getDrawable("男".equals(item.getSex()) ? R.drawable.ico_boy_d : R.drawable.ico_girl_d), null);

        // The keyed tag on the avatar makes the shared listener send avatar taps to headClick. The
        // plain tag on itemView sends taps anywhere else on the row to itemClick.
        holder.setTag(R.id.iv_headport, R.id.IMAGE_POSITION, position);
        holder.setOnClickListener(R.id.iv_headport, onClickListener);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_join_user));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
