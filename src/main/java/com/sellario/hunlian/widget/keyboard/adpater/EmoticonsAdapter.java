/*
 * Base for a grid adapter over one emoticon page. The constructor copies the page's emoticons into
 * mData. When the page has a delete button, it also appends a null placeholder and records its
 * index in mDelbtnPosition. Count, item and id all come straight from mData. Subclasses build the
 * cell views and use isDelBtn to tell the delete cell from an emoticon.
 */
package com.sellario.hunlian.widget.keyboard.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.sellario.hunlian.R;
import com.sellario.hunlian.widget.keyboard.data.EmoticonPageEntity;
import com.sellario.hunlian.widget.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;

/**
 * Grid adapter of one emoticon page; the last cell is the delete button when the page has one.
 */
public abstract class EmoticonsAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final ArrayList<T> mData = new ArrayList<>();
    protected final EmoticonPageEntity mEmoticonPageEntity;
    protected final EmoticonClickListener mOnEmoticonClickListener;
    protected int mDefalutItemHeight;
    protected int mItemHeight;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected double mItemHeightMaxRatio;
    /**
     * -1 means there is no delete cell, so isDelBtn is false at every valid position.
     */
    protected int mDelbtnPosition = -1;

    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEmoticonPageEntity = emoticonPageEntity;
        this.mOnEmoticonClickListener = onEmoticonClickListener;
        this.mItemHeightMaxRatio = 2;
        // The default and the current height both start at the item_emoticon_size_default
        // dimension, in pixels.
        this.mDefalutItemHeight = this.mItemHeight = (int) context.getResources().getDimension(R.dimen.item_emoticon_size_default);
        if (emoticonPageEntity != null && emoticonPageEntity.getEmoticonList() != null) {
            mData.addAll(emoticonPageEntity.getEmoticonList());
            if (emoticonPageEntity.hasDelBtn()) {
                // Taken from the size before the add, so it indexes the null about to be appended:
                // with 20 emoticons the delete cell is position 20, the 21st cell.
                mDelbtnPosition = mData.size();
                mData.add(null);
            }
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the delete cell, so callers check isDelBtn before using the item.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean isDelBtn(int position) {
        return position == mDelbtnPosition;
    }
}
