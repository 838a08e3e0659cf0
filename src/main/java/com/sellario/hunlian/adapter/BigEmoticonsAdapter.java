/*
 * Fills one page of an emoticon grid with big pictures. getView reuses or inflates a cell, keeps
 * its child views in a ViewHolder stored as the view's tag, lets bindView set the picture and the
 * click, and then fixes the cell's height. The height comes from a dimension resource read once in
 * the constructor. Each click goes to the page's listener with the big-image click kind and the
 * delete-button flag.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.Constants;
import com.sellario.hunlian.utils.ImageLoadUtils;
import com.sellario.hunlian.widget.keyboard.adpater.EmoticonsAdapter;
import com.sellario.hunlian.widget.keyboard.data.EmoticonEntity;
import com.sellario.hunlian.widget.keyboard.data.EmoticonPageEntity;
import com.sellario.hunlian.widget.keyboard.interfaces.EmoticonClickListener;

import java.io.IOException;

/**
 * Grid of big emoticon pictures; a subclass may override bindView.
 */
public class BigEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {

    public BigEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
        // The height is read once here and applied in getView after bindView, so it replaces any
        // height that bindView gives ly_root.
        mItemHeight = (int) context.getResources().getDimension(R.dimen.item_emoticon_size_big);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The cell is inflated without a parent, so the layout's own root params are dropped;
            // the params set after binding take their place.
            convertView = mInflater.inflate(R.layout.item_emoticon_big, null);
            viewHolder.rootView = convertView;
            viewHolder.ly_root = convertView.findViewById(R.id.ly_root);
            viewHolder.iv_emoticon = convertView.findViewById(R.id.iv_emoticon);
            viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
            // The tag lets a recycled convertView skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(position, viewHolder);
        viewHolder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        return convertView;
    }

    protected void bindView(int position, ViewHolder viewHolder) {
        final boolean isDelBtn = isDelBtn(position);
        final EmoticonEntity emoticonEntity = mData.get(position);
        if (isDelBtn) {
            viewHolder.iv_emoticon.setImageResource(R.drawable.icon_del);
        } else if (emoticonEntity != null) {
            // The image loader may throw IOException; the exception is logged and the cell gets no
            // new image.
            try {
                ImageLoadUtils.getInstance(viewHolder.iv_emoticon.getContext()).displayImage(emoticonEntity.getIconUri(), viewHolder.iv_emoticon);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        viewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        // The listener field is read at click time. It receives the entity and the delete flag
        // captured in this call, and the entity may be null.
        viewHolder.rootView.setOnClickListener(v -> {
            if (mOnEmoticonClickListener != null) {
                mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_BIGIMAGE, isDelBtn);
            }
        });
    }

    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
        public TextView tv_content;
    }
}
