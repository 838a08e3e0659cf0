/*
 * Binds a list of posts that all share one avatar set through setAvatar, each with its time,
 * title, reply and like counts and a grid of its images. The grid's column count follows the
 * number of images. A tap anywhere on a row goes to the host's OnItemClickListener with that row's
 * position.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.DynamicBean;
import com.sellario.hunlian.utils.GlideUtil;

import java.util.List;

public class DiscussDynamicAdapter extends BaseRecyclerViewAdapter<DynamicBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * A single avatar path used for every row; rows already bound keep the old image until they
     * are rebound.
     */
    private String avatar;
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null)
            return;
        onItemClickListener.itemClick((Integer) v.getTag());
    };

    public DiscussDynamicAdapter(Context context) {
        super(context);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, DynamicBean item) {
        holder.setText(R.id.tv_create_time, item.getCreate_time());
        if (TextUtils.isEmpty(avatar)) {
            holder.display_circle(R.id.iv_headport, "drawable://2131230837");
        } else {
            holder.display_circle(R.id.iv_headport, "https://images.example/" + avatar
                    + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png");
        }
        GridLayout gl_dynamic = (GridLayout) holder.getView(R.id.gl_dynamic);
        // Rows are recycled, so old images are removed before this item's are added; an empty
        // image list leaves the grid empty.
        gl_dynamic.removeAllViews();
        List<String> dynamic_pics = item.getImages();
        if (dynamic_pics.size() != 0) {
            int size = dynamic_pics.size();
            // One image gets a single column, two images share two columns, and three or more wrap
            // in three columns, so five images give a row of three and a row of two. Each case
            // inflates its own photo layout.
            if (size == 1) {
                gl_dynamic.setColumnCount(1);
                for (int i = 0; i < dynamic_pics.size(); i++) {
                    View dynamic_view = LayoutInflater.from(mContext).inflate(R.layout.item_ta_dynamic_photo1, null);
                    ImageView iv_pic = dynamic_view.findViewById(R.id.iv_pic);
                    // With exactly one image, index 0 is the same as the loop index.
                    GlideUtil.display(mContext, iv_pic, "https://images.example/" + dynamic_pics.get(0)
                            + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
                    gl_dynamic.addView(dynamic_view);
                }
            } else if (size == 2) {
                gl_dynamic.setColumnCount(2);
                for (int i = 0; i < dynamic_pics.size(); i++) {
                    View dynamic_view = LayoutInflater.from(mContext).inflate(R.layout.item_ta_dynamic_photo2, null);
                    ImageView iv_pic = dynamic_view.findViewById(R.id.iv_pic);
                    GlideUtil.display(mContext, iv_pic, "https://images.example/" + dynamic_pics.get(i)
                            + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
                    gl_dynamic.addView(dynamic_view);
                }
            } else {
                gl_dynamic.setColumnCount(3);
                for (int i = 0; i < dynamic_pics.size(); i++) {
                    View dynamic_view = LayoutInflater.from(mContext).inflate(R.layout.item_ta_dynamic_photo3, null);
                    ImageView iv_pic = dynamic_view.findViewById(R.id.iv_pic);
                    GlideUtil.display(mContext, iv_pic, "https://images.example/" + dynamic_pics.get(i)
                            + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
                    gl_dynamic.addView(dynamic_view);
                }
            }
        }
        holder.setText(R.id.tv_discuss_num, item.getReply_num() + "");
        holder.setText(R.id.tv_like_num, item.getPoint_num() + "");
        holder.setText(R.id.tv_title, item.getTitle());
        // The click listener reads this position tag and ignores a view without one.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_ta_dynamic));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(int index);

    }

}
