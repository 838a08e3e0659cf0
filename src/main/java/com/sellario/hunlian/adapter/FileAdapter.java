/*
 * Shows item_file cells whose image comes either from a remote name or from a local path. The
 * position is stored under the IMAGE_TAG key on the image view, and one shared listener reads it
 * back to call itemClick.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.FileBean;

public class FileAdapter extends BaseRecyclerViewAdapter<FileBean,BaseRecyclerViewHolder> {
    public FileAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, FileBean item) {
        // A non-empty remote name wins and is joined to the host with no resize query. A null or
        // empty name falls back to loading the local path through displayloc.
        if (!TextUtils.isEmpty(item.getImgUrl())){
            holder.display(R.id.iv_pic,"https://img-store.example/"+item.getImgUrl());
        }else {
            holder.displayloc(R.id.iv_pic,item.getImgPath());
        }
        // A keyed tag leaves any plain tag on the view untouched, and the listener must read it
        // back with the same IMAGE_TAG key.
        holder.setTag(R.id.iv_pic,R.id.IMAGE_TAG,position);
        holder.setOnClickListener(R.id.iv_pic,onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_file));
    }

    private View.OnClickListener onClickListener= view -> {
        this.onItemClickListener.itemClick((int) view.getTag(R.id.IMAGE_TAG));
    };

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
