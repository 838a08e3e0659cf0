/*
 * Public holder type that only forwards the item view to
 * BaseRecyclerViewAdapter.SparseArrayViewHolder.
 */
package com.sellario.hunlian.base;

import android.view.View;

public class BaseRecyclerViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder{
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
