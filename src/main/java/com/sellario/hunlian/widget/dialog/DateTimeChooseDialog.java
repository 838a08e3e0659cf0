/*
 * Offers a bottom picker for a date and time down to the minute, starting at the current moment,
 * and sends a "year-MM-dd HH:mm" string to CallBack on confirm. The constructor parses the current
 * time into the m* fields and sets up five wheels whose listeners write the chosen value straight
 * back into those fields. It then fills the wheels through setDate and the day wheel through
 * updateDayList. Changing the year or month rebuilds the day list and clamps the day to the new
 * month, while day, hour and minute changes only store the value.
 */
package com.sellario.hunlian.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.DateUtil;
import cn.sellario.base.utils.ScreenUtil;

import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseDialog;
import com.sellario.hunlian.widget.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class DateTimeChooseDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.loopView)
    LoopView loopView;
    @BindView(R.id.loopView2)
    LoopView loopView2;
    @BindView(R.id.loopView3)
    LoopView loopView3;
    @BindView(R.id.loopView4)
    LoopView loopView4;
    @BindView(R.id.loopView5)
    LoopView loopView5;

    private CallBack callBack;
    /**
     * The m* fields start as the current time and are updated by the wheel listeners;
     * onViewClicked formats them without rereading the wheels.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMin;
    private List<String> list;
    private List<String> list2;
    private List<String> list3;
    private List<String> list4;
    private List<String> list5;

    public DateTimeChooseDialog(FragmentActivity mActivity, CallBack callBack) {
        super(mActivity);
        setContentView(R.layout.dialog_date_time, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.DialogAnimBottom);

        this.callBack = callBack;

        list = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        list5 = new ArrayList<>();

        // Only a 16-character result is parsed, split on '-' into year, month, day, hour and
        // minute; otherwise the fields stay 0.
        String mTimeString = DateUtil.getDateToString(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_SEPRATOR_FORMATS);
        if(!TextUtils.isEmpty(mTimeString) && mTimeString.length() == 16) {
            String[] date = mTimeString.split("-");
            mYear = Integer.parseInt(date[0]);
            mMonth = Integer.parseInt(date[1]);
            mDay = Integer.parseInt(date[2]);
            mHour = Integer.parseInt(date[3]);
            mMin = Integer.parseInt(date[4]);
        }

        // The year wheel takes 26% of the screen width and the other four take 18% each.
        loopView.measuredWidth = (int) (ScreenUtil.getWith() * 0.26);
        loopView.setTextSize(17f);
        loopView.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView.setListener(index -> {
            mYear = Integer.parseInt(list.get(index).replace("年", ""));
            updateDayList(mYear, mMonth, true);
        });
        loopView2.measuredWidth = (int) (ScreenUtil.getWith() * 0.18);
        loopView2.setTextSize(17f);
        loopView2.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView2.setListener(index -> {
            mMonth = Integer.parseInt(list2.get(index).replace("月", ""));
            // A month change rebuilds the day list, as a year change does.
            updateDayList(mYear, mMonth, true);
        });
        loopView3.measuredWidth = (int) (ScreenUtil.getWith() * 0.18);
        loopView3.setTextSize(17f);
        loopView3.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView3.setListener(index -> {
            // Day, hour and minute changes only store the value and trigger no rebuild.
            mDay = Integer.parseInt(list3.get(index).replace("日", ""));
        });
        loopView4.measuredWidth = (int) (ScreenUtil.getWith() * 0.18);
        loopView4.setTextSize(17f);
        loopView4.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView4.setListener(index -> {
            mHour = Integer.parseInt(list4.get(index).replace("时", ""));
        });
        loopView5.measuredWidth = (int) (ScreenUtil.getWith() * 0.18);
        loopView5.setTextSize(17f);
        loopView5.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView5.setListener(index -> {
            mMin = Integer.parseInt(list5.get(index).replace("分", ""));
        });

        // setDate must run first so the year, month, hour and minute wheels have items;
        // updateDayList with false then places the day wheel on mDay without clamping.
        setDate();
        updateDayList(mYear, mMonth, false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_confirm) {
            // Example: hour 9 and minute 5 end the string with "09:05".
            callBack.confirm(
                    mYear + "-" +
                    (mMonth < 10 ? "0" + mMonth : mMonth) + "-" +
                    (mDay < 10 ? "0" + mDay : mDay) + " " +
                    (mHour < 10 ? "0" + mHour : mHour) + ":" +
                    (mMin < 10 ? "0" + mMin : mMin));
        }
    }

    public void setDate() {
        // The year list holds the current year, plus the next year when the current month is 12;
        // mMonth 12 makes the range mYear to mYear+1.
        for(int i = mYear; i < (mMonth == 12 ? mYear + 2 : mYear+1); i++) {
            list.add(i+"年");
        }
        loopView.setNotLoop();
        loopView.setItems(list);
        loopView.setInitPosition(0);

        // Months 01月 through 12月 are placed at index mMonth-1, so month 1 sits at index 0.
        for (int i = 1; i < 13; i++) {
            list2.add((i < 10 ? ("0" + i) : i) + "月");
        }
        loopView2.setItems(list2);
        loopView2.setInitPosition(mMonth - 1);

        // Hours 00 to 23 and minutes 00 to 59 are indexed by their own value, so
        // setInitPosition(mHour) and setInitPosition(mMin) land on the current time.
        for (int i = 0; i < 24; i++) {
            list4.add((i < 10 ? ("0" + i) : i) + "时");
        }
        loopView4.setItems(list4);
        loopView4.setInitPosition(mHour);

        for (int i = 0; i < 60; i++) {
            list5.add((i < 10 ? ("0" + i) : i) + "分");
        }
        loopView5.setItems(list5);
        loopView5.setInitPosition(mMin);
    }

    public void updateDayList(int year, int month, boolean isMoveMonth) {
        int lenght = DateUtil.getDaysByYearMonth(year, month);
        // The +1 gives an exclusive loop bound, so a count of 31 from DateUtil yields 01日 through
        // 31日.
        lenght = lenght + 1;
        list3.clear();
        for (int i = 1; i < lenght; i++) {
            list3.add((i < 10 ? ("0" + i) : i) + "日");
        }
        // The width, text size and colour are applied again on every rebuild.
        loopView3.measuredWidth = (int) (ScreenUtil.getWith() * 0.18);
        loopView3.setNotLoop();
        loopView3.setTextSize(17f);
        loopView3.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView3.setItems(list3);
        if(!isMoveMonth){
            loopView3.setInitPosition(mDay - 1);
        }else{
            // Clamps the day to the new month. Example: mDay 31 and a count of 30 put index 30
            // past the end, so the last entry is chosen and mDay becomes 30.
            if(mDay - 1 < list3.size()) {
                loopView3.setInitPosition(mDay - 1);
                mDay = Integer.parseInt(list3.get(mDay - 1).replace("日", ""));
            }else{
                loopView3.setInitPosition(list3.size() - 1);
                mDay = Integer.parseInt(list3.get(list3.size() - 1).replace("日", ""));
            }
        }
    }

    /**
     * Receives the formatted date-time only when confirm is tapped.
     */
    public interface CallBack {
        void confirm(String time);
    }
}
