package cn.sellario.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Five dash-separated fields in 16 characters, e.g. 2019-07-05-14-30.
     */
    public static final String DEFAULT_DATE_SEPRATOR_FORMATS = "yyyy-MM-dd-HH-mm";

    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * Number of days in the given month (1-12) of the given year.
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Label for a chat message time: HH:mm today, 昨天 HH:mm yesterday, MM-dd HH:mm earlier this
     * year, yyyy-MM-dd HH:mm before that.
     */
    public static String getNewChatTime(long milliseconds) {
        Calendar message = Calendar.getInstance();
        message.setTimeInMillis(milliseconds);
        Calendar now = Calendar.getInstance();
        String time = getDateToString(milliseconds, "HH:mm");
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DATE, -1);
        if (message.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && message.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + time;
        }
        if (message.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return getDateToString(milliseconds, "yyyy-MM-dd HH:mm");
        }
        if (message.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return time;
        }
        return getDateToString(milliseconds, "MM-dd HH:mm");
    }
}
