/*
 * Each row holds a horizontal strip of gifts. Binding a row gives the row's nested RecyclerView a
 * new horizontal LinearLayoutManager and a new GiftsAdapter. That adapter is fed the same
 * ten-entry list built in the constructor. The row's FansBean is not read while binding, so every
 * row gets identical content.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseRecyclerViewAdapter;
import com.sellario.hunlian.base.BaseRecyclerViewHolder;
import com.sellario.hunlian.bean.FansBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiveAdapter extends BaseRecyclerViewAdapter<FansBean, BaseRecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * Views with no tag are ignored. Otherwise the tag is cast to int and passed on as the
     * position.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getTag() == null) return;
        onItemClickListener.itemClick((int) view.getTag());
    };

    /**
     * Holds ten empty strings, added in the constructor. Its only use here is being handed to each
     * row's GiftsAdapter, so its length sets how many entries that adapter receives.
     */
    private List<Object> list = new ArrayList<>();

    public ReceiveAdapter(Context context) {
        super(context);
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, FansBean item) {
        RecyclerView gift_recyclerView = (RecyclerView) holder.getView(R.id.gift_recyclerView);
        // A fresh layout manager and adapter are created on every bind. This way a recycled row
        // never carries the nested adapter of the row it showed before.
        LinearLayoutManager mlm = new LinearLayoutManager(mContext);
        //设置滑动方向是横向滑动
        mlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        gift_recyclerView.setLayoutManager(mlm);
        GiftsAdapter giftsAdapter = new GiftsAdapter(mContext);
        gift_recyclerView.setAdapter(giftsAdapter);
        giftsAdapter.update(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_gift_receive));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
