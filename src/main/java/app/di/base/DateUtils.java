/*
 * Formats the current date and time and turns millisecond spans into short remaining-time labels.
 * getCurrentDate, currentTimeMillis and currentTimeMillisString read the clock, and
 * convertDateFormat re-renders a date string from one SimpleDateFormat pattern into another.
 * formatTimeDifference and formatRemainingTime split a span into days, hours and minutes with the
 * same thresholds; the first takes a begin and end pair, the second takes the span itself. Their
 * unit labels and error text come from string resources through ResourcesUtil.getInstance(), so
 * that singleton must be usable when they are called.
 */
package app.di.base;

import com.elvevan.telribex.R;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类。
 */

public class DateUtils {

    static {
        // 星期名称
        String[] dateTag = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    }

    public static String getCurrentDate() {

        Date date = new Date();
        // 使用本地的日期格式
        DateFormat format = DateFormat.getInstance();
        // The cast throws ClassCastException if the locale's default DateFormat instance is not a
        // SimpleDateFormat; applyPattern then replaces the locale pattern so the result is always
        // year-month-day.
        SimpleDateFormat sdf = (SimpleDateFormat) format;
        // 应用一个新的模式
        sdf.applyPattern("yyyy-MM-dd");
        return sdf.format(date);
    }


    public static long currentTimeMillis() {

        return System.currentTimeMillis();
    }

    public static String currentTimeMillisString() {

        return System.currentTimeMillis() + "";
    }


    /**
     * Parses time with srcFormat and formats the parsed Date with desFormat; only ParseException
     * is caught, in which case the input string is returned unchanged, so callers cannot tell a
     * failed conversion from an input that was already in the target form.
     */
    public static String convertDateFormat(String time, String srcFormat, String desFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(srcFormat);
            Date date = sdf.parse(time);
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(desFormat);
            String mDateString = mSimpleDateFormat.format(date);
            return mDateString;
        } catch (ParseException e) {

        }
        return time;

    }
    //还剩：
    public static String formatTimeDifference(long begin, long end) {
        // A negative span (end before begin) makes each component negative, because Java's
        // remainder takes the sign of the dividend, and that selects the error label; a negative
        // span under one second in size gives all zeros and passes as "0 hours 0 minutes".
        long between = (end - begin);//得到两者的毫秒数
        // 24*60*60*1000 = 86,400,000 still fits in int, and the division is done in long because
        // between is long.
        long day = between / (24 * 60 * 60 * 1000);
        long hour = between % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = between % (60 * 60 * 1000) / (60 * 1000);
        long s = between % (60 * 1000) / 1000;

        if (day < 0 || hour < 0 || min < 0 || s < 0) {
            //错误信息
            return ResourcesUtil.getInstance().getString(R.string.cloud_phone_expire_error);
        } else {
            // Over two days, only the day count is shown and it is rounded up when any whole hour
            // remains: 3 days 5 hours gives 4 days, while 3 days 0 hours 50 minutes gives 3, since
            // minutes are not counted for rounding.
            if (day > 2) {
                //大于2天显示天
                if (hour > 0) {
                    return new StringBuilder().append(day + 1).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_day)).toString();
                } else {
                    return new StringBuilder().append(day).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_day)).toString();
                }
            } else {
                // In this branch day is at most 2, so the check only excludes zero; 1 or 2 days
                // show days plus hours, e.g. 1 day 5 hours.
                if (day < 3 && day > 0) {
                    return new StringBuilder().append(day).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_day)).append(hour).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_hour)).toString();
                } else {
                    // Under one day, hours and minutes are shown and seconds are dropped:
                    // 5,400,000 ms gives 1 hour 30 minutes.
                    return new StringBuilder().append(hour).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_hour)).append(min).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_min)).toString();
                }
            }
        }
    }

    /**
     * Uses the same breakdown and rules as formatTimeDifference, applied to mms directly; a
     * negative mms of at least one second selects the error label.
     */
    public static String formatRemainingTime(long mms) {

        long day = mms / (24 * 60 * 60 * 1000);
        long hour = mms % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = mms % (60 * 60 * 1000) / (60 * 1000);
        long s = mms % (60 * 1000) / 1000;

        if (day < 0 || hour < 0 || min < 0 || s < 0) {
            //错误信息
            return ResourcesUtil.getInstance().getString(R.string.cloud_phone_expire_error);
        } else {
            if (day > 2) {
                //大于2天显示天
                if (hour > 0) {
                    return new StringBuilder().append(day + 1).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_day)).toString();
                } else {
                    return new StringBuilder().append(day).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_day)).toString();
                }
            } else {
                if (day < 3 && day > 0) {
                    return new StringBuilder().append(day).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_day)).append(hour).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_hour)).toString();
                } else {
                    return new StringBuilder().append(hour).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_hour)).append(min).append(ResourcesUtil.getInstance().getString(R.string.cloud_phone_min)).toString();
                }
            }
        }
    }
}
