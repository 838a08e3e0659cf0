/*
 * Lets the user choose a lowest and highest height on two non-looping wheels, then sends the
 * result by EventBus rather than to the caller. setDate fills the list that both wheels show and
 * that the confirm path indexes into, so it must run before a confirm. Confirm rejects an inverted
 * range with a toast and leaves the dialog open. Otherwise it posts and dismisses, and cancel only
 * dismisses.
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
import com.sellario.hunlian.bean.HeightSectionBean;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Two wheels for a height range. Confirming posts a "height_screen" MessageEvent carrying a
 * HeightSectionBean: the start height as a number ("160") and the end with its unit ("180cm"),
 * so that "160到180cm" reads right.
 */
public class HeightSectionDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.v_start)
    LoopView vStart;
    @BindView(R.id.v_end)
    LoopView vEnd;

    /**
     * Index i stands for 150 + i cm, which gives 51 entries; index 10 is 160 and index 30 is 180.
     */
    private final List<String> heights = new ArrayList<>();

    public HeightSectionDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_section_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
    }

    /**
     * Fills both wheels with 150 to 200 cm; the range opens on 160 to 180.
     */
    public void setDate() {
        // Clearing keeps a repeated setDate from doubling the list to 102 entries.
        heights.clear();
        for (int i = 150; i <= 200; i++) {
            heights.add(String.valueOf(i));
        }
        vStart.setNotLoop();
        vEnd.setNotLoop();
        vStart.setItems(heights);
        vEnd.setItems(heights);
        vStart.setInitPosition(10);
        vEnd.setInitPosition(30);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            int start = vStart.getSelectedItem();
            int end = vEnd.getSelectedItem();
            // Equal picks pass, so 170 to 170 is a valid range.
            if (start > end) {
                ToastUtil.showToast("最低身高不能大于最高身高");
                return;
            }
            HeightSectionBean bean = new HeightSectionBean();
            bean.setStartHeight(heights.get(start));
            // Only the end gets the unit: indices 12 and 25 give "162" and "175cm".
            bean.setEndHeight(heights.get(end) + "cm");
            MessageEvent event = new MessageEvent("height_screen");
            event.setO(bean);
            EventBus.getDefault().post(event);
        }
        // Skipped only by the inverted-range return above.
        dismiss();
    }
}
