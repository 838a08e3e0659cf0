/*
 * Turns a millisecond timestamp into a short relative label by comparing its calendar date with
 * the current moment, both formatted with the same resource pattern in the default time zone.
 * getTime gives a day-level label: today's hour:minute, 昨天, 前天, a weekday name, month-day or
 * year-month-day. getDetailTime walks the same branches and adds the hour and minute to every
 * label but today's. Both cut year, month, day, hour and minute out of the formatted string at
 * fixed offsets 0-4, 5-7, 8-10, 11-13 and 14-16, so the pattern must place them there; the static
 * format helper does the formatting for both.
 */
package com.sellario.hunlian.utils;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;
import cn.sellario.base.utils.DateUtil;

import com.sellario.hunlian.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimeFormat {

    private long mTimeStamp;//毫秒
    /**
     * Read only for the format pattern and the weekday names held in string resources.
     */
    private Context mContext;

    public TimeFormat(Context context, long timeStamp) {
        this.mContext = context;
        this.mTimeStamp = timeStamp;
    }

    /**
     * Compares calendar fields rather than elapsed time, so a message at 23:59 read at 00:01 the
     * next day gives 昨天, while one at 00:00 read at 23:59 the same day shows its hour:minute.
     */
    public String getTime() {

        Date date = new Date(mTimeStamp);
        String time = format(date,
                mContext.getString(R.string.jmui_time_format_accuracy));
        // Month and day become int so they can be subtracted and print without a leading zero
        // ("03" gives 3); year, hour and minute stay strings with whatever padding the pattern
        // gives.
        String msgYear = time.substring(0, 4);
        int msgMoth = Integer.parseInt(time.substring(5, 7));
        int msgDay = Integer.parseInt(time.substring(8, 10));
        String msgHour = time.substring(11, 13);
        String msgMin = time.substring(14, 16);

        // The report time is taken as seconds and scaled to milliseconds; the long literal keeps
        // the product in long arithmetic.
        long currentTime = JCoreInterface.getReportTime() * 1000L;
        time = format(new Date(currentTime), mContext.getString(R.string.jmui_time_format_accuracy));
        String currentYear = time.substring(0, 4);
        int currentMoth = Integer.parseInt(time.substring(5, 7));
        int currentDay = Integer.parseInt(time.substring(8, 10));
        String currentHour = time.substring(11, 13);
        String currentMin = time.substring(14, 16);

        //毫秒数 => 秒数 => 分钟数 => 小时数
        long needTime = currentTime - mTimeStamp;
        long day = needTime / (24 * 60 * 60 * 1000);
        long hour = needTime / (60 * 60 * 1000);
        long min = needTime / (60 * 1000);
        long second = needTime / (1000);

        String timeStr = "昨天";

        //先判断年月是否相同
        if (msgYear.equals(currentYear)) {
            if (msgMoth == currentMoth) {
                // In the same month the day gap picks the label: 0 gives hour:minute, 1 gives 昨天,
                // 2 gives 前天, 3 to 7 a weekday, and 8 or more (or a negative gap) month-day, e.g.
                // msgMoth 5, msgDay 10 and currentDay 20 give "5-10".
                if (msgDay == currentDay) {
                    timeStr = msgHour + ":" + msgMin;
                } else if ((currentDay - msgDay) == 1) {
                    timeStr = "昨天";
                } else if ((currentDay - msgDay) == 2) {
                    timeStr = "前天";
                } else if ((currentDay - msgDay) > 2 && (currentDay - msgDay) < 8) {
                    // Date.getDay counts 0 for Sunday up to 6 for Saturday, so Sunday falls to the
                    // default case; e.g. msgDay 7 read on currentDay 12 (gap 5) shows day 7's
                    // weekday.
                    switch (date.getDay()) {
                        case 1:
                            timeStr = mContext.getString(R.string.jmui_monday);
                            break;
                        case 2:
                            timeStr = mContext.getString(R.string.jmui_tuesday);
                            break;
                        case 3:
                            timeStr = mContext.getString(R.string.jmui_wednesday);
                            break;
                        case 4:
                            timeStr = mContext.getString(R.string.jmui_thursday);
                            break;
                        case 5:
                            timeStr = mContext.getString(R.string.jmui_friday);
                            break;
                        case 6:
                            timeStr = mContext.getString(R.string.jmui_saturday);
                            break;
                        default:
                            timeStr = mContext.getString(R.string.jmui_sunday);
                            break;
                    }
                } else {
                    timeStr = msgMoth + "-" + msgDay;
                }
            } else if (currentMoth - msgMoth != 1) {
                timeStr = msgMoth + "-" + msgDay;
            } else if (msgMoth == 1 || msgMoth == 3 || msgMoth == 5 || msgMoth == 7
                    || msgMoth == 8 || msgMoth == 10 || msgMoth == 12) {
                // Month changed within the year: only day 1 and day 2 of the current month get
                // relative labels. The message month's last day is taken as 31 here, 30 in the
                // next group and 28, or 29 in a leap year, for February.
                if ((currentDay == 1) && (msgDay == 30)) {
                    timeStr = "前天";
                } else if ((currentDay == 1) && (msgDay == 31)) {
                    timeStr = "昨天";
                } else if ((currentDay == 2) && (msgDay == 31)) {
                    timeStr = "前天";
                } else {
                    timeStr = msgMoth + "-" + msgDay;
                }
            } else if (msgMoth == 4 || msgMoth == 6 || msgMoth == 9 || msgMoth == 11) {
                if ((currentDay == 1) && (msgDay == 29)) {
                    timeStr = "前天";
                } else if ((currentDay == 1) && (msgDay == 30)) {
                    timeStr = "昨天";
                } else if ((currentDay == 2) && (msgDay == 30)) {
                    timeStr = "前天";
                } else {
                    timeStr = msgMoth + "-" + msgDay;
                }
            } else if (msgMoth == 2) {
                // With lastDay 28, msgDay 27 read on day 1 or msgDay 28 on day 2 gives 前天, and
                // msgDay 28 on day 1 gives 昨天.
                int lastDay = DateUtil.getDaysByYearMonth(Integer.parseInt(msgYear), 2);
                if ((currentDay == 1) && (msgDay == lastDay - 1)) {
                    timeStr = "前天";
                } else if ((currentDay == 2) && (msgDay == lastDay)) {
                    timeStr = "前天";
                } else if ((currentDay == 1) && (msgDay == lastDay)) {
                    timeStr = "昨天";
                } else {
                    timeStr = msgMoth + "-" + msgDay;
                }
            } else {
                timeStr = "";
            }
        } else {
            // Month and day print unpadded, so month "03" and day "05" give the year followed by
            // "-3-5".
            timeStr = msgYear + "-" + msgMoth + "-" + msgDay;
        }

        return timeStr;
    }

    /**
     * 时间描述，具体到分钟
     */
    public String getDetailTime() {
        // Follows getTime branch for branch; each label except today's bare hour:minute gets a
        // space and the message's hour:minute, e.g. msgDay one below currentDay in the same month
        // gives "昨天 " followed by hour:minute.
        String timeStr = "昨天";

        Date date = new Date(mTimeStamp);
        String time = format(date,
                mContext.getString(R.string.jmui_time_format_accuracy));
        String msgYear = time.substring(0, 4);
        int msgMoth = Integer.parseInt(time.substring(5, 7));
        int msgDay = Integer.parseInt(time.substring(8, 10));
        String msgHour = time.substring(11, 13);
        String msgMin = time.substring(14, 16);

        long currentTime = JCoreInterface.getReportTime() * 1000L;
        time = format(new Date(currentTime), mContext.getString(R.string.jmui_time_format_accuracy));
        String currentYear = time.substring(0, 4);
        int currentMoth = Integer.parseInt(time.substring(5, 7));
        int currentDay = Integer.parseInt(time.substring(8, 10));
        String currentHour = time.substring(11, 13);
        String currentMin = time.substring(14, 16);

        //毫秒数 => 秒数 => 分钟数 => 小时数
        long needTime = currentTime - mTimeStamp;
        long day = needTime / (24 * 60 * 60 * 1000);
        long hour = needTime / (60 * 60 * 1000);
        long min = needTime / (60 * 1000);
        long second = needTime / (1000);

        //先判断年月是否相同
        if (msgYear.equals(currentYear)) {
            if (msgMoth == currentMoth) {
                if (msgDay == currentDay) {
                    timeStr = msgHour + ":" + msgMin;
                } else if ((currentDay - msgDay) == 1) {
                    timeStr = "昨天 " + msgHour + ":" + msgMin;
                } else if ((currentDay - msgDay) == 2) {
                    timeStr = "前天 " + msgHour + ":" + msgMin;
                } else if ((currentDay - msgDay) > 2 && (currentDay - msgDay) < 8) {
                    // Weekday labels cover gaps of 3 to 7 days, and Sunday (getDay 0) again comes
                    // from the default case.
                    switch (date.getDay()) {
                        case 1:
                            timeStr = mContext.getString(R.string.jmui_monday) + " " + msgHour + ":" + msgMin;
                            break;
                        case 2:
                            timeStr = mContext.getString(R.string.jmui_tuesday) + " " + msgHour + ":" + msgMin;
                            break;
                        case 3:
                            timeStr = mContext.getString(R.string.jmui_wednesday) + " " + msgHour + ":" + msgMin;
                            break;
                        case 4:
                            timeStr = mContext.getString(R.string.jmui_thursday) + " " + msgHour + ":" + msgMin;
                            break;
                        case 5:
                            timeStr = mContext.getString(R.string.jmui_friday) + " " + msgHour + ":" + msgMin;
                            break;
                        case 6:
                            timeStr = mContext.getString(R.string.jmui_saturday) + " " + msgHour + ":" + msgMin;
                            break;
                        default:
                            timeStr = mContext.getString(R.string.jmui_sunday) + " " + msgHour + ":" + msgMin;
                            break;
                    }
                } else {
                    timeStr = msgMoth + "-" + msgDay + " " + msgHour + ":" + msgMin;
                }
            } else if (currentMoth - msgMoth != 1) {
                timeStr = msgMoth + "-" + msgDay + " " + msgHour + ":" + msgMin;
            } else if (msgMoth == 1 || msgMoth == 3 || msgMoth == 5 || msgMoth == 7
                    || msgMoth == 8 || msgMoth == 10 || msgMoth == 12) {
                // With a 31-day message month, msgDay 31 read on day 1 gives 昨天 plus time, and
                // msgDay 30 on day 1 or msgDay 31 on day 2 gives 前天 plus time.
                if ((currentDay == 1) && (msgDay == 30)) {
                    timeStr = "前天 " + msgHour + ":" + msgMin;
                } else if ((currentDay == 1) && (msgDay == 31)) {
                    timeStr = "昨天 " + msgHour + ":" + msgMin;
                } else if ((currentDay == 2) && (msgDay == 31)) {
                    timeStr = "前天 " + msgHour + ":" + msgMin;
                } else {
                    timeStr = msgMoth + "-" + msgDay + " " + msgHour + ":" + msgMin;
                }
            } else if (msgMoth == 4 || msgMoth == 6 || msgMoth == 9 || msgMoth == 11) {
                if ((currentDay == 1) && (msgDay == 29)) {
                    timeStr = "前天 " + msgHour + ":" + msgMin;
                } else if ((currentDay == 1) && (msgDay == 30)) {
                    timeStr = "昨天 " + msgHour + ":" + msgMin;
                } else if ((currentDay == 2) && (msgDay == 30)) {
                    timeStr = "前天 " + msgHour + ":" + msgMin;
                } else {
                    timeStr = msgMoth + "-" + msgDay + " " + msgHour + ":" + msgMin;
                }
            } else if (msgMoth == 2) {
                // February uses the length DateUtil returns for the message year, so msgDay equal
                // to lastDay read on day 1 gives 昨天 plus time, and lastDay - 1 on day 1 gives 前天
                // plus time.
                int lastDay = DateUtil.getDaysByYearMonth(Integer.parseInt(msgYear), 2);
                if ((currentDay == 1) && (msgDay == lastDay - 1)) {
                    timeStr = "前天 " + msgHour + ":" + msgMin;
                } else if ((currentDay == 2) && (msgDay == lastDay)) {
                    timeStr = "前天 " + msgHour + ":" + msgMin;
                } else if ((currentDay == 1) && (msgDay == lastDay)) {
                    timeStr = "昨天 " + msgHour + ":" + msgMin;
                } else {
                    timeStr = msgMoth + "-" + msgDay + " " + msgHour + ":" + msgMin;
                }
            } else {
                timeStr = "";
            }
        } else {
            timeStr = msgYear + "-" + msgMoth + "-" + msgDay + " " + msgHour + ":" + msgMin;
        }

        return timeStr;
    }

    /**
     * Builds a new SimpleDateFormat on every call with the default locale and time zone, so no
     * formatter instance is shared; an invalid pattern throws IllegalArgumentException.
     */
    public static String format(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
