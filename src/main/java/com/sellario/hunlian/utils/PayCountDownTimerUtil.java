/*
 * Counts down a payment deadline, writing the remaining time into the given TextView on each tick
 * and finishing PayActivity when the time runs out.
 */
package com.sellario.hunlian.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.sellario.base.manager.ActivityManager;

import com.sellario.hunlian.ui.mine.activity.PayActivity;

public class PayCountDownTimerUtil extends CountDownTimer {

    private Context context;
    private TextView textView;

    public PayCountDownTimerUtil(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long l) {
        textView.setClickable(false);
        if (l < 60*1000){
            textView.setText("请在00小时00分"+l/1000+"秒内完成支付");
        }else {
            // Splits the milliseconds into whole minutes and leftover seconds, e.g. 125000 gives
            // m=2, q=5000, s=5. The hour field stays 00 and minutes are not zero-padded.
            int m = (int) (l / (60*1000));
            int q = (int) (l - (60*1000) * m);
            int s = q / 1000;
            textView.setText("请在00小时" + m + "分" + s + "秒内完成支付");
        }
    }

    @Override
    public void onFinish() {
        // Any exception from closing the page is only printed.
        try {
            ActivityManager.getActivity().finish(PayActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
