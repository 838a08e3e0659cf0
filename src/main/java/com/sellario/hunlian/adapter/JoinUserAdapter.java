/*
 * Binds JoinUserBean rows showing an avatar, a name with a sex icon, a summary line and a
 * checkbox. One listener handles two kinds of click: the row reports itemClick and the avatar
 * reports headClick, both with the row position. The isConfirm flag switches what the checkbox
 * reflects, and a change applies on the next bind.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.JoinUserBean;
import com.sellario.hunlian.utils.NumberUtil;

public class JoinUserAdapter extends BaseRecyclerViewAdapter<JoinUserBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * When true, checkboxes show server enrolment state (status 2) instead of each bean's local
     * choose flag.
     */
    private boolean isConfirm;

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    private View.OnClickListener onClickListener = v -> {

        // A view carrying neither the plain tag nor the IMAGE_POSITION tag is ignored.
        if (v.getTag() == null && v.getTag(R.id.IMAGE_POSITION) == null) {
            return;
        }

        // The avatar carries its position under IMAGE_POSITION; the row itself does not
        if (v.getTag(R.id.IMAGE_POSITION) == null) {
            onItemClickListener.itemClick((int) v.getTag());
        } else {
            onItemClickListener.headClick((int) v.getTag(R.id.IMAGE_POSITION));
        }
    };

    public JoinUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, JoinUserBean bean) {
        holder.display_circle(R.id.iv_headport, "https://media.example/" + bean.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        holder.setText(R.id.tv_name, bean.getUsername());
        // Joins city and age, then adds education, profession and a beauty score only when
        // present, e.g. beauty 0 with empty education gives city | age | profession.
        holder.setText(R.id.tv_info, bean.getLocation_city() + " | " + bean.getAge() + (TextUtils.isEmpty(bean.getEducation()) ? "" : (" | " + bean.getEducation())) + (TextUtils.isEmpty(bean.getProfessional()) ? "" : (" | " + bean.getProfessional())) + (bean.getBeauty() != 0 ? " | " + NumberUtil.getOneSpotNumber(bean.getBeauty()) + "分" : ""));
        CheckBox checkBox = (CheckBox) holder.getView(R.id.v_choose);
        if (isConfirm) {
            // Both branches set the box, since a recycled holder would otherwise keep the previous
            // row's check.
            checkBox.setChecked(2 == bean.getEnrolment_status());
        } else {
            checkBox.setChecked(bean.isChoose());
        }
        holder.setVisible(R.id.v_confirm, 2 == bean.getEnrolment_status());
        holder.setVisible(R.id.v_vip, bean.getAvatar_status() == 1);
        // Any sex value other than 男 gets the girl icon.
        holder.setDrawable(R.id.tv_name, null, null, mContext.getResources().getDrawable("男".equals(bean.getSex()) ? R.drawable.ico_boy_d : R.drawable.ico_girl_d), null);
        // Setting the avatar's keyed tag on every bind keeps its position current after recycling.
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

    public interface OnItemClickListener {
        void itemClick(int position);

        void headClick(int position);
    }
}
