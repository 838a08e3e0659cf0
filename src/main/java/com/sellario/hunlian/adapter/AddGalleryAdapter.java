/*
 * Backs the gallery editor. A null entry draws the add-photo tile with no delete button, and a
 * filled entry draws a remote image built from its key or, if there is no key, from its local
 * path. bindDataToItemView writes the position into two tag slots: the plain tag on the delete
 * frame and the R.id.IMAGE_TAG slot on the photo. The single click listener then reads the slot
 * that belongs to the clicked view and calls delClick or itemClick.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.FileBean;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.widget.RoundRectImageView;

public class AddGalleryAdapter extends BaseRecyclerViewAdapter<FileBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = view -> {
        // The click is skipped only if both slots are empty.
        if (view.getTag() == null && view.getTag(R.id.IMAGE_TAG) == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_del:
                // The cast unboxes the Integer that was stored by setTag(position) during binding.
                onItemClickListener.delClick((int) view.getTag());
                break;
            default:
                onItemClickListener.itemClick((int) view.getTag(R.id.IMAGE_TAG));
                break;
        }
    };

    public AddGalleryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, FileBean item) {
        RoundRectImageView ivPhoto = (RoundRectImageView) holder.getView(R.id.iv_photo);
        FrameLayout flDel = (FrameLayout) holder.getView(R.id.fl_del);
        if (item == null) {
            flDel.setVisibility(View.GONE);
            ivPhoto.setImageResource(R.drawable.ic_add_photo);
        } else {
            flDel.setVisibility(View.VISIBLE);
            // For example, a key "a.jpg" is loaded from the fixed host plus "a.jpg" plus the
            // processing suffix, and an empty key falls back to the local path at 480 by 480.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                GlideUtil.display(mContext, ivPhoto, "https://image-bucket.example/" + item.getImgUrl() + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png");
            } else {
                GlideUtil.display(mContext, ivPhoto, item.getImgPath(), 480, 480);
            }
        }

        // Positions are written on every bind so that recycled holders never report a stale index.
        flDel.setTag(position);
        flDel.setOnClickListener(onClickListener);
        ivPhoto.setTag(R.id.IMAGE_TAG, position);
        ivPhoto.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_add_gallery));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void delClick(int position);
    }
}
