/*
 * Offers a bottom picker of year, month, day and hour that starts at a computed earliest slot and
 * passes the chosen slot to CallBack as a "year-MM-dd HH:00" string. The wheels have no items
 * until setDate runs. setDate works out the current and earliest times, fills the single-entry
 * year wheel, and starts a cascade in which each month, day and hour builder picks either a list
 * trimmed to start at the m* value or a full list, then builds the next level. Wheel listeners
 * rerun the same cascade from the level that changed, using the select* fields as the current
 * choice. Confirm reads the four wheels back and formats them.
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

public class DateApplyChooseDialog extends BaseDialog {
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

    /**
     * Receives the formatted time only when confirm is tapped; cancel just dismisses.
     */
    private CallBack callBack;
    /**
     * The m* fields start as the earliest selectable time from setDate. onViewClicked,
     * normalMonth and curMonth later overwrite them with selected values.
     */
    public int mYear;
    public int mMonth;
    public int mDay;
    public int mHour;
    /**
     * The c* fields hold the current time parsed in setDate; only cYear and cMinte are read later,
     * cYear to decide whether the month list is trimmed and cMinte to pick the one- or two-hour
     * offset.
     */
    public int cYear;
    public int cMonth;
    public int cDay;
    public int cHour;
    public int cMinte;
    public int mMinte;

    /**
     * These back the year, month, day and hour wheels; each entry ends with 年, 月, 日 or 时, which
     * the parsers strip before Integer.parseInt.
     */
    private List<String> list;
    private List<String> list2;
    private List<String> list3;
    private List<String> list4;

    /**
     * Track the wheel choice while the cascade runs; onViewClicked ignores them and rereads the
     * wheels instead.
     */
    public int selectDay;
    public int selectMonth;
    public int selectYear;
    public int selectHour;

    public DateApplyChooseDialog(FragmentActivity mActivity, CallBack callBack) {
        super(mActivity);
        setContentView(R.layout.dialog_date_apply_time, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.DialogAnimBottom);

        this.callBack = callBack;

        list = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();

        // The year wheel takes 26% of the screen width and the other three take 23% each.
        loopView.measuredWidth = (int) (ScreenUtil.getWith() * 0.26);
        loopView.setTextSize(17f);
        loopView.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView.setListener(index -> {
            // The bounds check drops callbacks whose index falls outside the current list, for
            // example after a rebuild has shortened it.
            if(index >= 0 && index < list.size()){
                selectYear = Integer.parseInt(list.get(index).replace("年", ""));
                //判断如果是当年
                if(mYear != selectYear){
                    normalMonth();
                }else{
                    curMonth();
                }
            }
        });
        loopView2.measuredWidth = (int) (ScreenUtil.getWith() * 0.23);
        loopView2.setTextSize(17f);
        loopView2.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView2.setListener(index -> {
            if(index >= 0 && index < list2.size()){
                selectMonth = Integer.parseInt(list2.get(index).replace("月", ""));
                //判断如果是当月
                if(mMonth != selectMonth) {
                    normalDay();
                }else{
                    curDay();
                }
            }
        });
        loopView3.measuredWidth = (int) (ScreenUtil.getWith() * 0.23);
        loopView3.setTextSize(17f);
        loopView3.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView3.setListener(index -> {
            if(index >= 0 && index < list3.size()){
                selectDay = Integer.parseInt(list3.get(index).replace("日", ""));
                //判断如果是当日
                if(mDay != selectDay){
                    normalHour();
                }else{
                    curlHour();
                }
            }
        });
        loopView4.measuredWidth = (int) (ScreenUtil.getWith() * 0.23);
        loopView4.setTextSize(17f);
        loopView4.setCenterTextColor(mActivity.getResources().getColor(R.color.red));
        loopView4.setListener(index -> {
            if(index >= 0 && index < list4.size()){
                selectHour = Integer.parseInt(list4.get(index).replace("时", ""));
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Dismisses for both buttons before anything is read; the wheels and lists stay reachable
        // through the fields.
        dismiss();
        if (view.getId() == R.id.tv_confirm) {
            // If a list is empty or a parse fails, the exception is printed and the m* values
            // already assigned are kept, so the callback still fires with the earlier values.
            try {
                mYear = Integer.parseInt(list.get(loopView.getSelectedItem()).replace("年", ""));
                mMonth = Integer.parseInt(list2.get(loopView2.getSelectedItem()).replace("月", ""));
                mDay = Integer.parseInt(list3.get(loopView3.getSelectedItem()).replace("日", ""));
                mHour = Integer.parseInt(list4.get(loopView4.getSelectedItem()).replace("时", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: month 3, day 7 and hour 9 give "-03-07 09:00" after the year; the minutes
            // are always "00".
            callBack.confirm(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay) + " " +
                    (mHour < 10 ? "0" + mHour : mHour) + ":00"
            );
        }
    }

    public void setDate() {
        // Only a 16-character result is parsed, split on '-' into year, month, day, hour and
        // minute; otherwise the c* fields keep their previous values, which are 0 on the first
        // call.
        String mTimeString = DateUtil.getDateToString(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_SEPRATOR_FORMATS);
        if(!TextUtils.isEmpty(mTimeString) && mTimeString.length() == 16) {
            String[] date = mTimeString.split("-");
            cYear = Integer.parseInt(date[0]);
            cMonth = Integer.parseInt(date[1]);
            cDay = Integer.parseInt(date[2]);
            cHour = Integer.parseInt(date[3]);
            cMinte = Integer.parseInt(date[4]);
        }

        //默认申请时间: 整点加一小时, 否则加两小时
        long oneDayTime = cMinte == 0 ? (60 * 60) : (2 * 60 * 60);
        // Converts to seconds, adds the offset, and converts back to milliseconds. Example: at
        // 13:30 the offset is 7200 s, giving 15:30; mMinte is then forced to 0, so the earliest
        // slot is hour 15. At 13:00 only 3600 s is added.
        mTimeString = DateUtil.getDateToString(((System.currentTimeMillis() / 1000) + oneDayTime) * 1000, DateUtil.DEFAULT_DATE_SEPRATOR_FORMATS);
        if(!TextUtils.isEmpty(mTimeString) && mTimeString.length() == 16) {
            String[] date = mTimeString.split("-");
            mYear = Integer.parseInt(date[0]);
            mMonth = Integer.parseInt(date[1]);
            mDay = Integer.parseInt(date[2]);
            mHour = Integer.parseInt(date[3]);
            mMinte = 0;
        }

        // Seeding select* with the earliest values makes the cascade's equality checks match at
        // first, so every level starts with its trimmed list.
        selectYear = mYear;
        selectMonth = mMonth;
        selectDay = mDay;
        selectHour = mHour;
        list.clear();
        // The year wheel holds exactly this one entry.
        list.add(mYear+"年");

        loopView.setNotLoop();
        loopView.setItems(list);
        loopView.setInitPosition(0);

        // If the offset crosses into the next year, mYear differs from cYear and all twelve months
        // are shown.
        if(mYear == cYear){
            curMonth();
        }else {
            normalMonth();
        }
    }
    //处理年份不等于当年时月份
    private void normalMonth() {
        list2.clear();
        for (int i = 1; i < 13; i++) {
            list2.add((i < 10 ? ("0" + i) : i) + "月");
        }
        loopView2.setNotLoop();
        loopView2.setItems(list2);
        loopView2.setInitPosition(0);

        // Reads back the month at the wheel's selected index, clamped to the last entry when the
        // index is past the end; this overwrites mMonth, which the check below and the day
        // builders then compare against.
        mMonth = Integer.parseInt(list2.get(list2.size()>loopView2.getSelectedItem()?loopView2.getSelectedItem():list2.size()-1).replace("月", ""));

        //判断如果是当月
        if(mYear == selectYear && selectMonth == mMonth) {
            curDay();
        }else{
            normalDay();
        }
    }
    //处理年份等于当年时, 月份
    private void curMonth() {
        list2.clear();
        int tempMonth = mMonth;
        // Example: with mMonth 11 the list is 11月 and 12月.
        for (int i = tempMonth; i < 13; i++) {
            list2.add((i < 10 ? ("0" + i) : i) + "月");
        }
        loopView2.setNotLoop();
        loopView2.setItems(list2);
        loopView2.setInitPosition(0);

        mMonth = Integer.parseInt(list2.get(list2.size()>loopView2.getSelectedItem()?loopView2.getSelectedItem():list2.size()-1).replace("月", ""));

        //判断如果是当月
        if(mYear == selectYear && selectMonth == mMonth) {
            curDay();
        }else{
            normalDay();
        }
    }

    //当年不是当月 正常天数
    private void normalDay() {
        // The +1 makes the loop bound exclusive, so a count of 30 from DateUtil yields 01日 through
        // 30日.
        int length = DateUtil.getDaysByYearMonth(selectYear, selectMonth);
        length = length + 1;
        list3.clear();
        for (int i = 1; i < length; i++) {
            list3.add((i < 10 ? ("0" + i) : i) + "日");
        }
        loopView3.setNotLoop();
        loopView3.setItems(list3);
        loopView3.setInitPosition(0);

        // Reads the selected day back with the same clamp, but stores it in selectDay rather than
        // mDay, unlike the month builders, which write mMonth.
        selectDay = Integer.parseInt(list3.get(list3.size()>loopView3.getSelectedItem()?loopView3.getSelectedItem():list3.size()-1).replace("日", ""));
        //判断如果是当日
        if(selectYear == mYear && selectMonth == mMonth && selectDay == mDay){
            curlHour();
        }else{
            normalHour();
        }
    }

    //当年月 剩余天数
    private void curDay() {
        int lenght = DateUtil.getDaysByYearMonth(selectYear, selectMonth);
        lenght = lenght + 1;
        list3.clear();
        int tempDay = mDay;
        // Example: with mDay 28 and a count of 30 the list is 28日, 29日 and 30日.
        for (int i = tempDay; i < lenght; i++) {
            list3.add((i < 10 ? ("0" + i) : i) + "日");
        }

        loopView3.setNotLoop();
        loopView3.setItems(list3);
        loopView3.setInitPosition(0);

        selectDay = Integer.parseInt(list3.get(list3.size()>loopView3.getSelectedItem()?loopView3.getSelectedItem():list3.size()-1).replace("日", ""));

        //判断如果是当日
        if(selectYear == mYear && selectMonth == mMonth && selectDay == mDay){
            curlHour();
        }else{
            normalHour();
        }
    }

    //正常天数剩余小时
    private void normalHour() {
        list4.clear();
        // Full day of hours, 00时 through 23时.
        for (int i = 0; i < 24; i++) {
            list4.add((i < 10 ? ("0" + i) : i) + "时");
        }
        loopView4.setNotLoop();
        loopView4.setItems(list4);
        loopView4.setInitPosition(0);
    }

    //当日剩余小时
    private void curlHour() {
        list4.clear();
        int temp =  mHour;
        // Example: mHour 15 yields 15时 through 23时.
        for (int i = temp; i < 24; i++) {
            list4.add((i < 10 ? ("0" + i) : i) + "时");
        }
        loopView4.setNotLoop();
        loopView4.setItems(list4);
        loopView4.setInitPosition(0);
    }

    public interface CallBack {
        void confirm(String time);
    }
}
