// Stand-in for the emoji library: an image span drawing one emoji mipmap at a square size.
package com.sj.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Context context, int resourceId, int size) {
        super(sized(context, resourceId, size), ImageSpan.ALIGN_BOTTOM);
    }

    private static Drawable sized(Context context, int resourceId, int size) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
