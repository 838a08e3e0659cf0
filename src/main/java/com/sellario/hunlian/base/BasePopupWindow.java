/*
 * PopupWindow base that inflates a layout with the owning activity's inflater, binds its views and
 * sets size, focus, touch handling and a transparent background in one call.
 */
package com.sellario.hunlian.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * @Description: PopupWindow基类
 */

public class BasePopupWindow extends PopupWindow {

    public Context mContext;
    public LayoutInflater mInflater;
    private View contentView;

    public BasePopupWindow(FragmentActivity context) {
        super(context);
        mContext = context;
        mInflater = context.getLayoutInflater();
    }

    public void setContentView(int layoutResID) {
        // Short form that wraps the content in both directions and makes the window focusable.
        setContentView(layoutResID, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setContentView(int layoutResID, int width, int height, boolean cancelClick) {
        // Inflated with a null parent, so the size comes from setWidth and setHeight below.
        contentView = mInflater.inflate(layoutResID, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setWidth(width);
        setHeight(height);
        // cancelClick sets focusability; a focusable popup takes key focus, so Back can dismiss
        // it.
        setFocusable(cancelClick);
        // 设置弹出窗体可点击
        setTouchable(true);
        setOutsideTouchable(true);// 设置PopupWindow之外可以触摸

        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#00000000"));
        setBackgroundDrawable(cd);// 设置PopupWindow的背景

    }

    @Override
    public void showAsDropDown(View anchor) {
        // Both overrides only forward to PopupWindow, leaving subclasses a place to change
        // showing.
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
    }
}
