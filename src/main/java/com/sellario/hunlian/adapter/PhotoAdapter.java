/*
 * Shows a list of image keys, each loaded into one image view from the media host with a width-300
 * resize request.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.base.utils.ScreenUtil;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;

/**
 * Items are plain String keys, so no bean class is involved.
 */
public class PhotoAdapter extends BaseRecyclerViewAdapter<String, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = v -> {
    };

    private int imageW;

    public PhotoAdapter(Context context) {
        super(context);
        imageW = ScreenUtil.getWith() - ScreenUtil.toPx(38);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, String bean) {
        // The item is the raw key only; the host prefix and resize query are added here, so
        // callers pass keys rather than full URLs.
        holder.display(R.id.iv_image, "https://media.example/" + bean + "?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png");
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_image));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
