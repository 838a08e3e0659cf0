/*
 * Single-action popup in which any tap dismisses it and only the report item calls
 * CallBack.report.
 */
package com.sellario.hunlian.widget.popupwindow;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BasePopupWindow;

public class ReportPopup extends BasePopupWindow {
    private CallBack callBack;


    public ReportPopup(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.popup_report);
        this.callBack = callBack;
    }

    /**
     * A tap on fl_root runs only the dismiss, because no case matches its id.
     */
    @OnClick({R.id.tv_report, R.id.fl_root})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_report:
                if (callBack != null)
                    callBack.report();
                break;
        }
    }

    public interface CallBack {
        void report();
    }
}
