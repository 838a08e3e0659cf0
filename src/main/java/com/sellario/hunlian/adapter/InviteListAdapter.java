/*
 * Binds each UserBean to an invite row with a circular avatar, name, masked phone, shortened time
 * and a divider. Each row is tagged with its position so one shared listener can report clicks to
 * the registered OnItemClickListener.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.utils.GlideUtil;

public class InviteListAdapter extends BaseRecyclerViewAdapter<UserBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }
        if (null != onItemClickListener) {
            // parseInt of String.valueOf accepts the Integer tag set during binding, as well as a
            // numeric string tag.
            onItemClickListener.itemClick(Integer.parseInt(String.valueOf(v.getTag())));
        }
    };

    public InviteListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, UserBean bean) {

        // An empty avatar key falls back to a bundled image addressed by its resource id;
        // otherwise the key is appended to the media host with a width-250 resize request.
        if (TextUtils.isEmpty(bean.getAvatar())) {
            GlideUtil.display_circle((ImageView) holder.getView(R.id.iv_avatar), "drawable://" + R.drawable.ico_default_headport);
        } else {
            GlideUtil.display_circle((ImageView) holder.getView(R.id.iv_avatar), "https://media.example/" + bean.getAvatar() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png");
        }

        if (TextUtils.isEmpty(bean.getUsername())) {
            // Fall back to "用户" plus the last four digits of the phone number
            holder.setText(R.id.tv_name,  "用户" + bean.getPhone().substring(bean.getPhone().length() - 4));
        } else {
            holder.setText(R.id.tv_name, bean.getUsername());
        }
        // Keeps the first three and last four of an eleven-digit run and masks the middle four,
        // e.g. 12345678901 becomes 123****8901.
        holder.setText(R.id.tv_phone, bean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Drops the last three characters, so a time ending hh:mm:ss shows as hh:mm; a value
        // shorter than three characters makes substring throw.
        holder.setText(R.id.tv_time, bean.getCreate_time().substring(0, bean.getCreate_time().length() - 3));
        // Only the last row hides its divider; it is set both ways because recycled holders keep
        // their old visibility.
        holder.setVisible(R.id.v_line, position < getItemCount() - 1);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_invite_list));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
