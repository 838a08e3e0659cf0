/*
 * Action menu for an appointment. It shows delete or end for the appointment's own user and report
 * for everyone else, then forwards the chosen action with the stored AppointmentBean to the
 * CallBack. initView must run before the menu is used, because clicks do nothing while bean is
 * null.
 */
package com.sellario.hunlian.widget.popupwindow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BasePopupWindow;
import com.sellario.hunlian.bean.AppointmentBean;
import com.sellario.hunlian.cache.UserCache;

public class MorePopup extends BasePopupWindow {
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_appoint_end)
    TextView tvAppointEnd;
    @BindView(R.id.tv_appoint_del)
    TextView tvAppointDel;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    private CallBack callBack;
    private AppointmentBean bean;


    public MorePopup(FragmentActivity activity, CallBack callBack) {
        super(activity);
        setContentView(R.layout.popup_more);
        this.callBack = callBack;
    }

    /**
     * Every tap dismisses first. A tap on fl_root matches no case, so it only closes the menu; a
     * null bean or callBack skips all callbacks.
     */
    @OnClick({R.id.tv_report, R.id.tv_appoint_end, R.id.tv_appoint_del, R.id.fl_root})
    public void onViewClicked(View view) {
        dismiss();
        if (bean == null || callBack == null) return;
        switch (view.getId()) {
            case R.id.tv_report:
                callBack.report(bean);
                break;
            case R.id.tv_appoint_end:
                callBack.toEnd(bean);
                break;
            case R.id.tv_appoint_del:
                callBack.toDel(bean);
                break;
        }
    }

    /**
     * The owner check compares the cached user's id with the bean's u_id. For the owner, end is
     * hidden when status is 3 or 4; for example, status 2 shows both delete and end. It throws if
     * bean or the cached user is null.
     */
    public void initView(AppointmentBean bean) {
        this.bean = bean;
        if (UserCache.getUser().getId().equals(bean.getU_id())) {
            tvReport.setVisibility(View.GONE);
            tvAppointDel.setVisibility(View.VISIBLE);
            if (bean.getStatus() != 3 && bean.getStatus() != 4) {
                tvAppointEnd.setVisibility(View.VISIBLE);
            } else {
                tvAppointEnd.setVisibility(View.GONE);
            }
        } else {
            tvReport.setVisibility(View.VISIBLE);
            tvAppointDel.setVisibility(View.GONE);
            tvAppointEnd.setVisibility(View.GONE);
        }
    }

    public interface CallBack {
        void report(AppointmentBean bean);

        void toEnd(AppointmentBean bean);

        void toDel(AppointmentBean bean);
    }
}
