/*
 * Lets the user pick a lowest and highest age on two non-looping wheels, then sends the choice
 * over EventBus instead of returning it to the caller. setDate fills the ages list that both
 * wheels show and that onViewClicked indexes into, so it must run before a confirm. On confirm,
 * the code reads the two selected indices and rejects an inverted range with a toast, leaving the
 * dialog open. Otherwise it builds the bean, posts it and dismisses. Cancel only dismisses.
 */
package com.sellario.hunlian.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;
import com.sellario.hunlian.bean.BirthSectionBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.loopview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Two wheels for an age range. Confirming posts an "age_screen" MessageEvent carrying a
 * BirthSectionBean: the ages as shown ("20岁") and the birth years they stand for.
 */
public class AgeSectionDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.v_start)
    LoopView vStart;
    @BindView(R.id.v_end)
    LoopView vEnd;

    /**
     * Shared by both wheels and by onViewClicked: a selected index i stands for age 18 + i, so
     * index 2 is 20 and index 12 is 30.
     */
    private final List<String> ages = new ArrayList<>();

    public AgeSectionDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_section_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
    }

    /**
     * Fills both wheels with 18 to 70 years; the range opens on 20 to 30.
     */
    public void setDate() {
        // Cleared first so that calling setDate again does not append a second run of 53 labels
        // after the first.
        ages.clear();
        for (int i = 18; i <= 70; i++) {
            ages.add(i + "岁");
        }
        vStart.setNotLoop();
        vEnd.setNotLoop();
        vStart.setItems(ages);
        vEnd.setItems(ages);
        vStart.setInitPosition(2);
        vEnd.setInitPosition(12);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            int start = vStart.getSelectedItem();
            int end = vEnd.getSelectedItem();
            // Equal indices pass, so a one-age range such as 25 to 25 is allowed; only a start
            // above the end keeps the dialog open with the toast.
            if (start > end) {
                ToastUtil.showToast("最小年龄不能大于最大年龄");
                return;
            }
            // Birth year is the current year minus the age, and the age is 18 plus the index. In
            // year Y, indices 2 and 12 (20 to 30) give births Y-30 to Y-20.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            BirthSectionBean bean = new BirthSectionBean();
            bean.setStartAge(ages.get(start));
            bean.setEndAge(ages.get(end));
            // The oldest age gives the earliest birth year.
            bean.setStartBirth(String.valueOf(year - 18 - end));
            bean.setEndBirth(String.valueOf(year - 18 - start));
            MessageEvent event = new MessageEvent("age_screen");
            event.setO(bean);
            EventBus.getDefault().post(event);
        }
        // Reached by cancel and by a valid confirm; only the inverted-range return above skips it.
        dismiss();
    }
}
