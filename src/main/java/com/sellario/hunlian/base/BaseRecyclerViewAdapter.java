/*
 * Keeps an adapter's item list so that subclasses only create a holder and bind one item;
 * onBindViewHolder looks the item up by position and passes it to bindDataToItemView. Every change
 * method except setData edits the list and then calls notifyDataSetChanged, so the whole list
 * redraws. The nested SparseArrayViewHolder caches child views by id on their first lookup and
 * wraps common view setters and GlideUtil image loading around that cache.
 */
package com.sellario.hunlian.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellario.hunlian.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the item list for an adapter; subclasses create the holder and bind one item to it.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.SparseArrayViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * Within this class the list is only changed in place, so the list that getDatas returns
     * reflects later changes.
     */
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract void bindDataToItemView(VH holder, int position, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // getItem throws IndexOutOfBoundsException for a position outside the current list.
        bindDataToItemView(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected View inflateItemView(ViewGroup parent, int layoutId) {
        // Inflating against the parent with attachToRoot false keeps the layout's own root params
        // and leaves attaching the view to RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the items without notifying; a later updateData or notify call redraws.
     */
    public void setData(List<T> list) {
        // A null list empties the adapter. Copying first keeps setData(getDatas()) from emptying
        // itself, because clear would otherwise empty the source before addAll reads it.
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(copy);
    }

    /**
     * Replaces the items and redraws.
     */
    public void updateData(List<T> list) {
        setData(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the items and redraws.
     */
    public void update(List<T> list) {
        // A null list appends nothing, but the adapter still redraws.
        if (list != null) {
            mDatas.addAll(new ArrayList<>(list));
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public void add(T item, int position) {
        // The position may be 0 to size inclusive; anything else throws IndexOutOfBoundsException.
        mDatas.add(position, item);
        notifyDataSetChanged();
    }

    public void set(T item, int position) {
        mDatas.set(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The int overload of List.remove is called, so the item is removed by index and not by
        // value, even when T is Integer.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks child views up once and caches them by id.
     */
    public static class SparseArrayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views already found in this item view, keyed by view id and filled lazily by
         * getView.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public SparseArrayViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int viewId) {
            View view = views.get(viewId);
            // An id that is not found stores null, and because a stored null reads like an absent
            // entry, that id is searched again on each call.
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }

        public void setText(int viewId, CharSequence text) {
            ((TextView) getView(viewId)).setText(text);
        }

        public void setTextColor(int viewId, int color) {
            ((TextView) getView(viewId)).setTextColor(color);
        }

        public void setDrawable(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
            ((TextView) getView(viewId)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }

        public void setImageResource(int viewId, int resId) {
            ((ImageView) getView(viewId)).setImageResource(resId);
        }

        public void setBackgroundResource(int viewId, int resId) {
            getView(viewId).setBackgroundResource(resId);
        }

        public void setVisible(int viewId, boolean visible) {
            // Hidden views use GONE, so they take no space in the layout.
            getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setCheckBox(int viewId, boolean checked) {
            ((CheckBox) getView(viewId)).setChecked(checked);
        }

        public void setTag(int viewId, Object tag) {
            getView(viewId).setTag(tag);
        }

        public void setTag(int viewId, int key, Object tag) {
            getView(viewId).setTag(key, tag);
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
        }

        public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
            getView(viewId).setOnLongClickListener(listener);
        }

        /**
         * Each display overload passes the cached ImageView to GlideUtil, with or without a
         * context and a target size.
         */
        public void display(int viewId, String url) {
            GlideUtil.display((ImageView) getView(viewId), url);
        }

        public void display(int viewId, Context context, String url) {
            GlideUtil.display(context, (ImageView) getView(viewId), url);
        }

        public void display(int viewId, Context context, String url, int width, int height) {
            GlideUtil.display(context, (ImageView) getView(viewId), url, width, height);
        }

        public void display_circle(int viewId, String url) {
            GlideUtil.display_circle((ImageView) getView(viewId), url);
        }

        /**
         * Shows an image from a local file path.
         */
        public void displayloc(int viewId, String path) {
            // Uses the same GlideUtil.display call as display(int, String), with the path string
            // passed as the load source.
            GlideUtil.display((ImageView) getView(viewId), path);
        }
    }
}
