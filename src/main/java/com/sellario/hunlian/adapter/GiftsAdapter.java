/*
 * Fills item_gift cells with one of two fixed images chosen by position, and the item objects
 * themselves are never read.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;

public class GiftsAdapter extends BaseRecyclerViewAdapter<Object,BaseRecyclerViewHolder> {
    public GiftsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, Object gift) {
        // Parity picks the image: odd positions such as 1, 3 and 5 get the first URL, and even
        // positions such as 0, 2 and 4 get the second, so neighbouring cells alternate.
        holder.display(R.id.iv_gift,mContext,position%2==1? "http://static-assets.example/image/2019/02/26/95130817-1bb9-42d6-921d-0f423271204f.png":
                "http://static-assets.example/image/2019/02/26/9816b8d4-dcb4-4225-8026-66697c8a445b.png");
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_gift));
    }
}
