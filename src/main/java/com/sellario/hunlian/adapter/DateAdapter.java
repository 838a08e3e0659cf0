/*
 * Binds appointment entries into list cards showing avatar, title, name with a gender icon, a
 * joined info line, an owner-only status badge, an HTML-styled fee line, counters, verification
 * flags and a photo grid. Each bind tags the card and its more button with the adapter position.
 * One shared click listener reads that tag back and routes the tap to the host's
 * OnItemClickListener, which must be set before the first tap. Photo taps are wired per image
 * inside the bind.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.AppointmentBean;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.widget.RoundRectImageView;

public class DateAdapter extends BaseRecyclerViewAdapter<AppointmentBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * When true, bindDataToItemView shows the status badge; a change only reaches rows bound
     * afterwards, so visible rows need a refresh.
     */
    private boolean isOwner = false;
    /**
     * Shared by every card and more button; the Integer tag is the adapter position set during
     * binding, and an untagged view is ignored. The more button passes its own view along with the
     * position, while any other tagged view counts as a tap on the whole item.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null)
            return;
        if (v.getId() == R.id.btn_more) {
            onItemClickListener.moreClick(v, (Integer) v.getTag());
        } else {
            onItemClickListener.itemClick((Integer) v.getTag());
        }
    };

    public DateAdapter(Context context) {
        super(context);
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, AppointmentBean item) {
        View v_status = holder.getView(R.id.v_status);
        ImageButton btn_more = (ImageButton) holder.getView(R.id.btn_more);
        // The address joins the avatar path to a fixed host and a query asking for
        // auto-orientation, a fit resize to width 120 and PNG output.
        holder.display_circle(R.id.iv_headport, "https://images.example/" + item.getAvatar()
                + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        holder.setText(R.id.tv_title, item.getExpect());
        holder.setText(R.id.tv_name, item.getUsername());
        // Each optional part is dropped together with its separator: city A, age 28, empty
        // education and profession B give "A | 28 | B".
        holder.setText(R.id.tv_info, item.getLocation_city() + " | " +
                item.getAge() + (TextUtils.isEmpty(item.getEducation()) ? "" : " | " + item.getEducation()) +
                (TextUtils.isEmpty(item.getProfessional()) ? "" : " | " + item.getProfessional()));
        // Only the exact value 男 selects the boy icon; any other value, null included, falls to
        // the girl icon.
        holder.setDrawable(R.id.tv_name, null, null,
                mContext.getDrawable("男".equals(item.getSex()) ? R.drawable.ico_boy_d : R.drawable.ico_girl_d), null);
        if (isOwner) {
            v_status.setVisibility(View.VISIBLE);
            // Status 0, 1 and 2 each get their own badge; every other value, negatives included,
            // gets the ended badge.
            if (item.getStatus() == 0)
                v_status.setBackgroundResource(R.drawable.ico_status_wait_confirm);
            else if (item.getStatus() == 1)
                v_status.setBackgroundResource(R.drawable.ico_status_wait_start);
            else if (item.getStatus() == 2)
                v_status.setBackgroundResource(R.drawable.ico_status_on);
            else
                v_status.setBackgroundResource(R.drawable.ico_status_end);
        } else {
            v_status.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_date_time, item.getDate_time());
        // Values 1 and 3 both print the subsidy amount, each after its own prefix; any other value
        // prints the fixed no-subsidy label. The payment method appears in every case.
        if (item.getSubsidized_travel() == 1) {
            holder.setText(R.id.tv_fee, Html.fromHtml("<font color= '#999999'>约会费用：</font><font color= '#FE6247'>" + item.getPayment_method() + "</font>" +
                    "<font color= '#999999'>&#12288补贴出行：</font><font color= '#FE6247'>我补贴 ¥" + item.getSubsidy_amount() + "</font>"));
        } else if (item.getSubsidized_travel() == 3) {
            holder.setText(R.id.tv_fee, Html.fromHtml("<font color= '#999999'>约会费用：</font><font color= '#FE6247'>" + item.getPayment_method() + "</font>" +
                    "<font color= '#999999'>&#12288补贴出行：</font><font color= '#FE6247'>你补贴 ¥" + item.getSubsidy_amount() + "</font>"));
        } else {
            holder.setText(R.id.tv_fee, Html.fromHtml("<font color= '#999999'>约会费用：</font><font color= '#FE6247'>" + item.getPayment_method() + "</font>" +
                    "<font color= '#999999'>&#12288补贴出行：</font><font color= '#FE6247'>无补贴</font>"));
        }

        holder.setText(R.id.tv_view_num, item.getBrowse_num() + "");
        holder.setText(R.id.tv_discuss_num, item.getComment_num() + "");
        holder.setText(R.id.tv_person_num, item.getEnrolment_num() + "");
        holder.setVisible(R.id.v_vip, item.getAvatar_status() == 1);
        holder.setVisible(R.id.tv_id_card, item.getIdcard_status() == 1);
        holder.setVisible(R.id.tv_education, item.getEducation_status() == 1);
        holder.setVisible(R.id.tv_job, item.getWork_status() == 1);
        holder.setVisible(R.id.tv_house, item.getProperty_status() == 1);
        holder.setVisible(R.id.tv_appear, item.getMeet_offline() == 1);
        holder.setVisible(R.id.tv_high, item.getOffline_high_net_worth() == 1);
        GridLayout gl_photo = (GridLayout) holder.getView(R.id.gl_photo);
        // Rows are recycled, so the grid is emptied first; otherwise the previous item's photos
        // would stay and pile up.
        gl_photo.removeAllViews();
        for (int i = 0; i < item.getPictures().size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_date_picture, null);
            RoundRectImageView iv_pic = view.findViewById(R.id.iv_pic);
            GlideUtil.display(iv_pic, "https://images.example/" + item.getPictures().get(i)
                    + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
            // Copied to a final local so each lambda keeps its own index; the callback receives
            // the photo index first and the adapter position second.
            final int currentIndex = i;
            iv_pic.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.imageClick(currentIndex, position);
                }
            });
            gl_photo.addView(view);
        }

        holder.setText(R.id.tv_tag, "# " + item.getPlace());
        // Tags are reset on every bind so a recycled row reports its current position to the
        // shared listener.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        btn_more.setTag(position);
        btn_more.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_date_person));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(int index);

        void moreClick(View view, int index);

        void imageClick(int position, int index);

    }

}
