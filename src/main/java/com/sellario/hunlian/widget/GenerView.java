package com.sellario.hunlian.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Gender mark for the age badge: "♂" for a male value, "♀" for anything else.
 */
public class GenerView extends AppCompatTextView {

    public GenerView(Context context) {
        this(context, null);
    }

    public GenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setGender(null);
    }

    /**
     * Sexes come as "男"/"女" or as "1" (male) and other codes, so both male forms are accepted.
     */
    public void setGender(String sex) {
        boolean male = "男".equals(sex) || "1".equals(sex);
        setText(male ? "♂" : "♀");
        setSelected(male);
    }
}
