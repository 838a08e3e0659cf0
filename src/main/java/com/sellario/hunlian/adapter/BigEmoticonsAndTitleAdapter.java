/*
 * Adapts BigEmoticonsAdapter for large emoticons shown with a caption. The constructor replaces
 * the item height and its maximum ratio. bindView fills each cell either as the delete button or
 * as an image plus text. It then routes taps to the shared click listener, tagged with the
 * big-image click type.
 */
package com.sellario.hunlian.adapter;

import android.content.Context;
import android.view.View;

import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.Constants;
import com.sellario.hunlian.utils.ImageLoadUtils;
import com.sellario.hunlian.widget.keyboard.data.EmoticonEntity;
import com.sellario.hunlian.widget.keyboard.data.EmoticonPageEntity;
import com.sellario.hunlian.widget.keyboard.interfaces.EmoticonClickListener;

import java.io.IOException;

public class BigEmoticonsAndTitleAdapter extends BigEmoticonsAdapter{
    /**
     * Assigned to mItemHeightMaxRatio after super returns, so 1.6 replaces any ratio the parent
     * constructor set.
     */
    protected final double DEF_HEIGHTMAXTATIO = 1.6;
    public BigEmoticonsAndTitleAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
       // Runs after super, so the big-size dimension replaces any height set by the parent
       // constructor. The float from getDimension is truncated by the int cast.
       mItemHeight = (int)context.getResources().getDimension(R.dimen.item_emoticon_size_big);
        mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
    }

    @Override
    protected void bindView(int position, BigEmoticonsAdapter.ViewHolder viewHolder) {

        final boolean isDelBtn = isDelBtn(position);
        // Read even for the delete cell, so the listener below passes along whatever entry sits at
        // that position, which may be null.
        final EmoticonEntity emoticonEntity = mData.get(position);
        if(isDelBtn){
            viewHolder.iv_emoticon.setImageResource(R.drawable.icon_del);
            viewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        }else if (emoticonEntity != null) {

            try {
                // The caption is made visible and filled only if displayImage does not throw
                // IOException. The background below is set in either case.
                ImageLoadUtils.getInstance(viewHolder.iv_emoticon.getContext()).displayImage(emoticonEntity.getIconUri(),viewHolder.iv_emoticon );

                viewHolder.tv_content.setVisibility(View.VISIBLE);
                viewHolder.tv_content.setText(emoticonEntity.getContent());

            } catch (IOException e) {
                e.printStackTrace();
            }
            viewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                if(mOnEmoticonClickListener != null){
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_BIGIMAGE,isDelBtn);
                }
            }
        });
    }

}
