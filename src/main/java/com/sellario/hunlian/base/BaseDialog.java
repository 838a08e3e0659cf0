/*
 * Dialog base that defaults to the FullScreenDialog style and keeps the owning activity and its
 * inflater, so subclasses can inflate a layout, size the window and bind views in one call.
 */
package com.sellario.hunlian.base;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.sellario.hunlian.R;

/**
 * @Description: Dialog基类
 */

public class BaseDialog extends Dialog{

    public FragmentActivity mActivity;
    public LayoutInflater mInflater;

    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BaseDialog(FragmentActivity context) {
        super(context, R.style.FullScreenDialog);
        mActivity = context;
        mInflater = mActivity.getLayoutInflater();
    }

    public BaseDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
        mInflater = mActivity.getLayoutInflater();
    }

    public void setContentView(int layoutResID, int width, int height ) {
        // Short form that lets a tap outside the dialog cancel it.
        setContentView(layoutResID, width, height, true);
    }

    public void setContentView(int layoutResID, int width, int height, boolean cancelClick) {
        setCanceledOnTouchOutside(cancelClick);
        // Inflated with a null parent, so the root's layout params are ignored and
        // window.setLayout below decides the size.
        View view = mInflater.inflate(layoutResID, null);
        setContentView(view);

        Window window = getWindow();
        // Set after setContentView; width and height take MATCH_PARENT, WRAP_CONTENT or a pixel
        // size.
        window.setLayout(width, height);

        // Binds this dialog's annotated fields, including a subclass's, to views in the inflated
        // layout.
        ButterKnife.bind(this, view);
    }

    protected void setAnimations(int styleRes){
        getWindow().setWindowAnimations(styleRes);
    }

    protected void setGravity(int gravity){
        getWindow().setGravity(gravity);
    }
}
