package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.FileBean;
import com.sellario.hunlian.utils.GlideUtil;

/**
 * 约会图片适配器
 */
public class AddDatePictureAdapter extends BaseRecyclerViewAdapter<FileBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = view -> {
        // Clicks that arrive before a listener is registered are dropped.
        if (onItemClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_pic:
                // The tag is turned into its string form and parsed back, so it must hold the
                // Integer set in bindDataToItemView.
                onItemClickListener.imageClick(Integer.parseInt("" + view.getTag(R.id.IMAGE_TAG)));
                break;
            // Any view other than the picture reports a delete, and here the only other view that
            // gets this listener is the delete view.
            default:
                onItemClickListener.delClick(Integer.parseInt("" + view.getTag()));
                break;
        }
    };

    public AddDatePictureAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, FileBean item) {
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        View vDel = holder.getView(R.id.v_del);
        vDel.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item == null) {
            GlideUtil.display(mContext, ivPic, "drawable://2131231091", 300, 300);
        } else {
            GlideUtil.display(mContext, ivPic, "file://" + item.getImgPath(), 300, 300);
        }
        // Tags are refreshed on each bind so that recycled rows report their current position.
        vDel.setTag(position);
        vDel.setOnClickListener(onClickListener);
        ivPic.setTag(R.id.IMAGE_TAG, position);
        ivPic.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_date));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void delClick(int position);

        void imageClick(int position);
    }
}
