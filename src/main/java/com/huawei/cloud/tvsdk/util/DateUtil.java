/*
 * Formats and parses dates with SimpleDateFormat patterns, creating a new formatter on each call.
 * The getDayLater and getMinutesLater variants add a millisecond offset to the current time, or to
 * a given epoch-millisecond start, then format and log the result. compareTo orders two dates
 * through Calendar, and getDateFromString parses with the Chinese locale, returning null when the
 * text does not match the pattern.
 */
package com.huawei.cloud.tvsdk.util;

import com.huawei.cloud.tvsdk.util.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String TAG = "DateUtil";

    public static final String DATA_FORMAT_HOUR_MINUTE = "yyyy-MM-dd HH:mm:ss";//时间格式

    public static final String Y_M_D_H_M = "yyyyMMddHHmm";//时间格式


    public static final String Y_M_D_H_M_S = "yyyyMMddHHmmss";//时间格式

    /**
     * 时间对比
     *
     * @param date1
     * @param date2
     * @return 相等为0,小于为-1，大于为1；
     */
    public static int compareTo(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(date1);
        c2.setTime(date2);
        // Compares the two instants in milliseconds, giving a negative, zero or positive value.
        return c1.compareTo(c2);
    }

    /**
     * 按指定格式获取当前时间
     *
     * @return
     */
    public static String getCurrentDate(String format) {
        Date date = new Date();
        // Formats with the default locale and time zone; getDateFromString instead fixes the
        // locale to Chinese.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String currentDate = sdf.format(date);
        Logger.i(TAG, "getCurrentDate = " + currentDate);
        return currentDate;
    }


    /**
     * 按指定格式解析date
     *
     * @param strDate
     * @param format
     * @return
     */
    public static Date getDateFromString(String strDate, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            // A ParseException is caught and logged, leaving date null, which is what the caller
            // receives.
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取当前时间后几天的时间
     * 格式为yyyyMMddHHmmss
     *
     * @return
     */
    public static String getDayLater(long day) {
        Date date = new Date();
        long longTime = date.getTime();
        // day is long, so the whole product is computed in long. For example, day = 2 adds 2 *
        // 86400000 = 172800000 ms. A negative day gives a past time.
        longTime += day * 24 * 60 * 60 * 1000;
        date.setTime(longTime);
        SimpleDateFormat sdf = new SimpleDateFormat(Y_M_D_H_M_S);
        String currentDate = sdf.format(date);
        Logger.i(TAG, "getCurrentDate = " + currentDate);
        return currentDate;
    }


    /**
     * 获取当前时间后几分钟的时间
     * 格式为yyyyMMddHHmmss
     *
     * @return
     */
    public static String getMinutesLater(long min) {
        Date date = new Date();
        long longTime = date.getTime();
        // For example, min = 30 adds 30 * 60 * 1000 = 1800000 ms. The result uses Y_M_D_H_M_S, the
        // same pattern as the request-id timestamp in CommonUtil.
        longTime += min * 60 * 1000;
        date.setTime(longTime);
        SimpleDateFormat sdf = new SimpleDateFormat(Y_M_D_H_M_S);
        String currentDate = sdf.format(date);
        Logger.i(TAG, "getCurrentDate = " + currentDate);
        return currentDate;
    }

    /**
     * 获取当前时间后几天的时间
     *
     * @param day
     * @param format
     * @return
     */
    public static String getDayLater(long day, String format) {
        Date date = new Date();
        long longTime = date.getTime();
        longTime += day * 24 * 60 * 60 * 1000;
        date.setTime(longTime);
        // Same offset as above but with a caller-chosen pattern. An invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String currentDate = sdf.format(date);
        Logger.i(TAG, "getCurrentDate = " + currentDate);
        return currentDate;
    }

    /**
     * 获取几天后的时间
     *
     * @param day 天
     * @param format    格式
     * @param startDate 起始时间
     * @return
     */
    public static String getDayLater(long day, String format, long startDate) {
        // startDate is taken as epoch milliseconds, so the offset is applied to that instant
        // instead of now.
        Date date = new Date(startDate);
        long longTime = date.getTime();
        longTime += day * 24 * 60 * 60 * 1000;
        date.setTime(longTime);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String currentDate = sdf.format(date);
        Logger.i(TAG, "getCurrentDate = " + currentDate);
        return currentDate;
    }


}
