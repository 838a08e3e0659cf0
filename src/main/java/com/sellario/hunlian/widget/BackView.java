package com.sellario.hunlian.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import cn.sellario.base.manager.ActivityManager;

/**
 * Image button that, on click, runs the action from setClickRun or, when none is set, finishes the
 * activity returned by ActivityManager.getActivity().
 */
public class BackView extends AppCompatImageButton {

    private Runnable clickRun;

    public BackView(Context context) {
        super(context);
        initView(context);
    }

    public BackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setClickRun(Runnable clickRun) {
        this.clickRun = clickRun;
    }

    public BackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // clickRun is read at click time, so setClickRun works before or after inflation, and null
        // restores the finish behaviour.
        setOnClickListener(v -> {
            if (clickRun == null){
                ActivityManager.getActivity().finish();
            }else{
                clickRun.run();
            }
        });
    }

}
