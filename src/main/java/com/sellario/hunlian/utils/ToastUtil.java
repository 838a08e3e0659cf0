/*
 * Shows short, centred toasts with custom layouts: a text-only one and one with a success icon
 * that can be hidden. Each kind keeps its inflated view, text view and Toast in static fields,
 * built on first use from MyApplication.sContext and reused by later calls, which change the text
 * and show the same Toast again.
 */
package com.sellario.hunlian.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellario.hunlian.R;
import com.sellario.hunlian.app.MyApplication;

public class ToastUtil {
    private static View singleView, mulView, ivIcon;
    private static AppCompatTextView tvSingleMessage;
    private static AppCompatTextView tvMulMessage;

    private static Toast singleToast;

    private static Toast mulToast;

    public static void initSingleToast() {
        singleView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.view_toast_single, null);
        tvSingleMessage = singleView.findViewById(R.id.tv_message);
    }

    public static void initMulToast() {
        mulView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.view_toast, null);
        tvMulMessage = mulView.findViewById(R.id.tv_message);
        ivIcon = mulView.findViewById(R.id.iv_icon);
    }

    public static void showToast(String message) {
        if (singleView == null) {
            initSingleToast();
        }

        // Prefixing "" turns a null message into the text "null".
        tvSingleMessage.setText("" + message);

        if (singleToast == null) {
            singleToast = new Toast(MyApplication.sContext);
            singleToast.setGravity(Gravity.CENTER, 0, 0);
            singleToast.setDuration(Toast.LENGTH_SHORT);
            singleToast.setView(singleView);
        }

        singleToast.show();
    }

    /**
     * Unlike the single variant, the message is set as given; showSuccessIcon true shows the icon,
     * while false removes it from the layout with GONE.
     */
    public static void showToast(String message, boolean showSuccessIcon) {
        if (mulView == null) {
            initMulToast();
        }

        tvMulMessage.setText(message);
        ivIcon.setVisibility(showSuccessIcon ? View.VISIBLE : View.GONE);

        if (mulToast == null) {
            mulToast = new Toast(MyApplication.sContext);
            mulToast.setGravity(Gravity.CENTER, 0, 0);
            mulToast.setDuration(Toast.LENGTH_SHORT);
            mulToast.setView(mulView);
        }

        mulToast.show();
    }
}
