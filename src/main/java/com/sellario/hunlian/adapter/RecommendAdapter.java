/*
 * Binds a recommended-user card: avatar, name with a sex icon, and a one-line summary of city,
 * age, education and an optional score. It also shows verification badges, each visible only when
 * its status flag equals 1, plus an online-state chip, distance in kilometres and a label row. Row
 * taps are reported by position through OnItemClickListener, using the position written as the row
 * view's tag during binding.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.RecommendUserBean;
import com.sellario.hunlian.utils.BigDecimalUtil;
import com.sellario.hunlian.utils.NumberUtil;
import com.sellario.hunlian.widget.LabelsView;

public class RecommendAdapter extends BaseRecyclerViewAdapter<RecommendUserBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * Reads back the position tag that bindDataToItemView stores on the row view. Views with no
     * tag are ignored.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getTag() == null) return;
        onItemClickListener.itemClick((int) view.getTag());
    };


    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, RecommendUserBean item) {
        // The avatar field is a path appended to a fixed host, followed by image-processing query
        // parameters that request a resized PNG.
        holder.display(R.id.iv_thumb, mContext, "https://media.example/" + item.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png");
        holder.setText(R.id.tv_name, item.getUsername());
        // Only the exact value "女" picks the girl icon. Any other value, including null, falls
        // back to the boy icon.
        holder.setDrawable(R.id.tv_name, null, null, mContext.getResources().getDrawable("女".equals(item.getSex()) ? R.drawable.ico_girl_d : R.drawable.ico_boy_d), null);
        // A beauty value of exactly 0.0 counts as absent and drops the last segment. Otherwise " |
        // " is appended, then the value formatted by NumberUtil.getOneSpotNumber, then the suffix
        // 分.
        holder.setText(R.id.tv_info, item.getLocation_city() + " | " + item.getAge() + " | " + item.getEducation() + (item.getBeauty() == 0.0f ? "" : " | " + NumberUtil.getOneSpotNumber(item.getBeauty()) + "分"));
        holder.setVisible(R.id.tv_id_card, item.getIdcard_status() == 1);
        holder.setVisible(R.id.tv_education, item.getEducation_status() == 1);
        holder.setVisible(R.id.tv_job, item.getWork_status() == 1);
        holder.setVisible(R.id.tv_house, item.getProperty_status() == 1);
        holder.setVisible(R.id.tv_appear, item.getMeet_offline() == 1);
        holder.setVisible(R.id.tv_high, item.getOffline_high_net_worth() == 1);
        holder.setVisible(R.id.v_vip, item.getAvatar_status() == 1);
        // Only the exact text "在线" gets the green style and a fixed label. Every other status
        // string is shown as-is on a grey style.
        if ("在线".equals(item.getOnline_status())) {
            holder.setTextColor(R.id.tv_onling_state, Color.parseColor("#33b46a"));
            holder.setText(R.id.tv_onling_state, "在线");
            holder.setBackgroundResource(R.id.tv_onling_state, R.drawable.bg_rect_dbf4e6_radian_20);
        } else {
            holder.setTextColor(R.id.tv_onling_state, Color.parseColor("#999999"));
            holder.setText(R.id.tv_onling_state, item.getOnline_status());
            holder.setBackgroundResource(R.id.tv_onling_state, R.drawable.bg_rect_ededed_radio_20);
        }
        // The distance is divided by 1000 at scale 2 through BigDecimalUtil.div, so a distance of
        // 1530 is shown as "1.53km".
        holder.setText(R.id.tv_distance, BigDecimalUtil.div(item.getDistance(), 1000.0, 2) + "km");


        LabelsView itemView = (LabelsView) holder.getView(R.id.v_label);
        // Recycled rows still hold their previous labels, so the children are cleared before the
        // new labels are set.
        itemView.removeAllViews();
        String constellation = "";
        // The first three characters are kept only when the constellation is longer than two
        // characters. For example, "ABCD" becomes "ABC", while a one- or two-character value
        // leaves constellation empty and produces no label.
        if (!TextUtils.isEmpty(item.getConstellation()) && item.getConstellation().length() > 2)
            constellation = item.getConstellation().substring(0, 3);
        if (!TextUtils.isEmpty(constellation))
            constellation = constellation + ",";
        // Labels go in as one comma-joined string. For example, constellation "狮子座", height 170
        // and income "10k" give "狮子座,170cm,10k"; with no constellation the string starts at the
        // height.
        itemView.setLabels(constellation + item.getHeight() + "cm," + item.getIncome());

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_home_recommond));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
