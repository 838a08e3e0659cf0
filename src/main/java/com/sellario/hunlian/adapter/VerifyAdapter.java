/*
 * Binds each pending verification to a row and passes taps to one OnItemClickListener. Pass,
 * refuse and ignore hand over the record's id. A tap on the user hands over the user id. A tap on
 * the material link or on a picture hands over the picture's index and the row's adapter position.
 * The listener is set through setOnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.VerifierBean;
import com.sellario.hunlian.utils.GlideUtil;

/**
 * One pending verification a row: its kind, the applicant, the material pictures and the pass,
 * refuse and ignore buttons.
 */
public class VerifyAdapter extends BaseRecyclerViewAdapter<VerifierBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    public VerifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, VerifierBean item) {
        // Unknown type codes are shown as they are, and a null type shows as an empty label.
        holder.setText(R.id.tv_type, typeName(item.getType()));
        holder.setText(R.id.tv_user, "用户ID：" + item.getU_id());
        holder.setOnClickListener(R.id.tv_user, v -> onItemClickListener.itemClick(item.getU_id()));

        LinearLayout llPictures = (LinearLayout) holder.getView(R.id.ll_pictures);
        // A recycled row still holds the previous item's pictures, so they are removed before this
        // item's pictures are added.
        llPictures.removeAllViews();
        // The two in-person kinds show a material link instead of a picture strip; tapping the
        // link reports picture 0 of this row.
        boolean offline = "meet_offline".equals(item.getType()) || "offline_high_net_worth".equals(item.getType());
        holder.setVisible(R.id.tv_material, offline);
        // getAdapterPosition is read at click time, so the reported position follows the row if
        // rows have moved since binding.
        holder.setOnClickListener(R.id.tv_material, v -> onItemClickListener.imageClick(0, holder.getAdapterPosition()));
        if (!offline && item.getData() != null) {
            for (int i = 0; i < item.getData().size(); i++) {
                // Empty entries are skipped, but i still counts them, so a tap reports the
                // picture's index in the item's data list; for example, data [a, "", b] gives b
                // index 2.
                if (TextUtils.isEmpty(item.getData().get(i))) continue;
                ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_verify_picture, llPictures, false);
                GlideUtil.display(mContext, imageView, "https://media.example/" + item.getData().get(i));
                // The lambda needs a final copy of the loop index.
                final int pos = i;
                imageView.setOnClickListener(v -> onItemClickListener.imageClick(pos, holder.getAdapterPosition()));
                llPictures.addView(imageView);
            }
        }

        holder.setOnClickListener(R.id.tv_pass, v -> onItemClickListener.pass(item.getId()));
        holder.setOnClickListener(R.id.tv_refuse, v -> onItemClickListener.refuse(item.getId()));
        holder.setOnClickListener(R.id.tv_ignore, v -> onItemClickListener.ignore(item.getId()));
    }

    private static String typeName(String type) {
        if (type == null) return "";
        switch (type) {
            case "education_status":
                return "学历认证";
            case "work_status":
                return "工作认证";
            case "property_status":
                return "房产认证";
            case "meet_offline":
                return "真人认证";
            case "offline_high_net_worth":
                return "高净值认证";
            default:
                return type;
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_verify));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void pass(String id);

        void refuse(String id);

        void ignore(String id);

        void imageClick(int pos, int itemPos);

        void itemClick(String id);
    }
}
