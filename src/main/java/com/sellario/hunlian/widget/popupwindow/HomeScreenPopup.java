/*
 * Filter popup for the home list that picks a sort order and a birth-year range and reports the
 * choice through EventBus. The constructor fills two year lists for the wheel pickers. Taps on
 * sort, reset and confirm share one handler: sort only flips the tag on tvSort, while reset and
 * confirm dismiss and post a "screen_recommend" MessageEvent that carries the sort position and a
 * BirthResp. Views must be bound inside setContentView before the constructor touches the pickers.
 */
package com.sellario.hunlian.widget.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BasePopupWindow;
import com.sellario.hunlian.bean.MessageEvent;
import com.sellario.hunlian.vo.BirthResp;
import com.sellario.hunlian.widget.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeScreenPopup extends BasePopupWindow {

    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.et_start_year)
    EditText etStartYear;
    @BindView(R.id.et_end_year)
    EditText etEndYear;
    @BindView(R.id.v_start)
    LoopView vStart;
    @BindView(R.id.v_end)
    LoopView vEnd;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * endYears and startYears hold the same 32 labels: 1980 through 2010, then one closing label.
     */
    private List<String> endYears;
    private List<String> startYears;

    public HomeScreenPopup(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.popup_home_screen);
        startYears = new ArrayList<>();
        endYears = new ArrayList<>();
        // The last entry stands for every year after 2010
        for (int i = 1980; i < 2012; i++) {
            if (i == 2011) {
                startYears.add("2010年以后");
                endYears.add("2010年以后");
            } else {
                startYears.add(i + "");
                endYears.add(i + "");
            }
        }

        vStart.setTextSize(12);
        vEnd.setTextSize(12);

        // The picker width comes from its layout params and is written into measuredWidth on both
        // pickers before the items are set.
        int width = vStart.getLayoutParams().width;

        vStart.setNotLoop();
        vEnd.setNotLoop();
        vStart.measuredWidth = width;
        vEnd.measuredWidth = width;
        vStart.setItems(startYears);
        vEnd.setItems(startYears);
        vStart.setInitPosition(startYears.size() - 30);
        vEnd.setInitPosition(startYears.size() - 20);
        // These calls come after the earlier setInitPosition pair. They pass index 0 (1980) for
        // the start picker and size-1, which is 31 (the closing label), for the end picker.
        vStart.setInitPosition(0);
        vEnd.setInitPosition(endYears.size() - 1);
    }


    /**
     * Both fields are overwritten on each confirm and are read only within that same call.
     */
    private int startYear;
    private int endYear;
    @OnClick({R.id.tv_sort, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // The tag holds the sort order: 1 ascending, 2 descending
                if (Integer.parseInt(tvSort.getTag() + "") == 1) {
                    tvSort.setText("倒序");
                    tvSort.setTag(2);
                } else {
                    tvSort.setText("正序");
                    tvSort.setTag(1);
                }
                break;
            case R.id.tv_reset:
                // Reset also restores ascending order, then posts position 0 with a BirthResp
                // built from empty strings instead of years.
                dismiss();
                tvSort.setText("正序");
                tvSort.setTag(1);
                MessageEvent event = new MessageEvent("screen_recommend");
                event.setPosition(0);
                // 时间选择
                BirthResp birthResp = new BirthResp("","");
                event.setO(birthResp);
                EventBus.getDefault().post(event);
                break;
            case R.id.tv_confirm:
                dismiss();
                // The sort tag is used directly as the event position, so 1 means ascending and 2
                // means descending.
                int position = Integer.parseInt(tvSort.getTag() + "");
                if(startYears.get(vStart.getSelectedItem()) == null || endYears.get(vEnd.getSelectedItem()) == null){
                    break;
                }
                String start = startYears.get(vStart.getSelectedItem());
                String end = endYears.get(vEnd.getSelectedItem());
                // Example: start "1995" with the closing label as end gives startYear 1995 and
                // endYear 2011.
                if (start.contains("年以后")) {
                    startYear = 2011;
                } else {
                    startYear = Integer.valueOf(startYears.get(vStart.getSelectedItem()));
                }
                if (end.contains("年以后"))
                    endYear = 2011;
                else
                    endYear = Integer.valueOf(endYears.get(vEnd.getSelectedItem()));

                // For example, start 2005 with end 1990 posts nothing. The popup is still closed
                // because dismiss ran first.
                if (startYear > endYear) {
                    break;
                }
                MessageEvent mEvent = new MessageEvent("screen_recommend");
                mEvent.setPosition(position);
                // 时间选择
                mEvent.setO(new BirthResp(startYear + "", endYear + ""));
                EventBus.getDefault().post(mEvent);
                break;
        }
    }
}
