/*
 * Renders one page of text emoticons. getView inflates or reuses an item view through ViewHolder
 * and fills it from mData. It then wires a click that hands the EmoticonClickListener the entity,
 * the text-click type and whether the cell is the delete button. updateUI then sizes the cell from
 * the measured height of the parent's parent and the page's line count. It clamps that size
 * between lazily computed minimum and maximum heights.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.Constants;
import com.sellario.hunlian.widget.keyboard.adpater.EmoticonsAdapter;
import com.sellario.hunlian.widget.keyboard.data.EmoticonEntity;
import com.sellario.hunlian.widget.keyboard.data.EmoticonPageEntity;
import com.sellario.hunlian.widget.keyboard.interfaces.EmoticonClickListener;

/**
 * 显示表情的adapter
 */
public class TextEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {

    public TextEmoticonsAdapter(Context context, EmoticonPageEntity pageSetEntity, EmoticonClickListener mOnEmoticonClickListener) {
        super(context, pageSetEntity, mOnEmoticonClickListener);
    }

 	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated item and kept in the tag, so reused views skip
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflating with a null parent drops the layout params from the XML root, and updateUI
            // later sets explicit params instead.
            convertView = mInflater.inflate(R.layout.item_emoticon_text, null);
            holder.rootView = convertView;
            holder.ly_root = (LinearLayout) holder.rootView
					.findViewById(R.id.ly_root);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For the delete cell only the background is set, yet the entity at that position is still
        // passed to the click listener.
        final boolean isDelBtn = isDelBtn(position);
		final EmoticonEntity emoticonEntity = (EmoticonEntity) mData.get(position);
        if (isDelBtn) {
            holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);

        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
			// A null entity leaves the text and background as the recycled view last had them.
			if (emoticonEntity != null) {
                holder.tv_content.setText(emoticonEntity.getContent());
                holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
			}
		}

        // A new listener is set on every call so that it captures this position's entity and
        // delete flag rather than those of the row the recycled view showed before.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                  mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_TEXT, isDelBtn);
                }
            }
        });

        updateUI(holder,parent);

		return convertView;
	}

    protected void updateUI(ViewHolder holder, ViewGroup parent) {
        // The text view's height is forced only when the item height differs from the default one.
        if(mDefalutItemHeight!=mItemHeight){
            holder.tv_content.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mItemHeight));
        }

        // Maximum and minimum are computed once and then kept: the maximum is itemHeight times
        // mItemHeightMaxRatio and the minimum is itemHeight, unless either was already non-zero.
        mItemHeightMax = mItemHeightMax!=0 ? mItemHeightMax : (int)(mItemHeight * mItemHeightMaxRatio);
        mItemHeightMin = mItemHeightMin!=0 ? mItemHeightMin :mItemHeight;

        // For example, a measured height of 600 over 4 lines gives 150. With itemHeight 100 and
        // ratio 1.3, the maximum of 130 caps it to 130, which stays above the minimum of 100. An
        // unmeasured parent (height 0) gives the minimum. getLine must not be zero, and the
        // parent's parent must be a View.
        int mHeight = ((View)parent.getParent()).getMeasuredHeight();
        int size = Math.min(mHeight / mEmoticonPageEntity.getLine(), mItemHeightMax);
        size = Math.max(size, mItemHeightMin);
        holder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
    }

    /**
     * Caches the root view, its LinearLayout and the content TextView of one emoticon cell.
     */
    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public TextView tv_content;
    }

}
