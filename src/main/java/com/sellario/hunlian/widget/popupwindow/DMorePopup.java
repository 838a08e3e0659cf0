/*
 * Bottom popup with two actions, comment and like, that dismisses itself on either tap and then
 * forwards the choice to the CallBack given at construction. The like label is switched by
 * setZanStatus, which depends on tvZan having been bound after setContentView.
 */
package com.sellario.hunlian.widget.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BasePopupWindow;

public class DMorePopup extends BasePopupWindow {
    private CallBack callBack;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;


    public DMorePopup(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.pop_d_more);
        this.callBack = callBack;
    }

    /**
     * Dismisses before dispatching, so the popup closes even when callBack is null; the comment
     * tap goes to toDiscuss and the point tap goes to toZan.
     */
    @OnClick({R.id.ll_comment, R.id.ll_point})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.ll_point:
                if (callBack != null)
                    callBack.toZan();
                break;
            case R.id.ll_comment:
                if (callBack != null)
                    callBack.toDiscuss();
                break;
        }
    }

    /**
     * Status 1 shows "取消" and every other value shows "赞". tvZan must already be bound, or this
     * throws.
     */
    public void setZanStatus(int status) {
        tvZan.setText(status == 1 ? "取消" : "赞");
    }

    public interface CallBack {
        void toDiscuss();

        void toZan();
    }
}
