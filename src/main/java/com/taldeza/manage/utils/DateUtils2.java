/*
 * Formats the current time, and Unix timestamps given in seconds, as strings with
 * SimpleDateFormat. It also turns a timestamp into a Chinese relative-age label. Most formatting
 * methods replace the shared static formatter with a new pattern. parseToSeconds and parseDate
 * parse with whichever pattern was set last, so a formatting call must come first to pick the
 * parse format.
 */
package com.taldeza.manage.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式转换应用类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils2
{

    /**
     * Unit lengths in seconds for the relative-time labels. Months and years have fixed lengths,
     * so an age of 45 days (3888000 s) gives 3888000 / 2592000 = 1 month.
     */
    private static final long SECONDS_PER_MINUTE = 60L;
    private static final long SECONDS_PER_HOUR = 3600L;
    public static final long SECONDS_PER_DAY = 86400L;
    private static final long SECONDS_PER_WEEK = 604800L;  // 7天
    private static final long SECONDS_PER_MONTH = 2592000L; // 30天
    private static final long SECONDS_PER_YEAR = 31104000L; // 360天

    /**
     * Set by most formatting methods and read by the parse methods. Its pattern is always the one
     * from the most recent call that assigned it.
     */
    private static SimpleDateFormat formatter = null;


    /**
     * 当前的时间
     */
    public static String getNowMinuteSecondHour()
    {
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyy-MM-dd mm:ss:HH");
        return formatter.format(date);
    }

    /**
     * 当前的时间
     */
    public static String getNowDateTime()
    {
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 当前的时间
     */
    public static String getNowDate()
    {
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
    /**
     * 当前的时间
     */
    public static String getNowDateCompact()
    {
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(date);
    }
    /**
     * 当前的时间
     */public static String getNowTimeCompact()
    {
        Date date = new Date();
        formatter = new SimpleDateFormat("HHmmss");
        return formatter.format(date);
    }
    /**
     * 当前的时间
     */public static String getNowCompactStamp()
    {
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyyMMddmmssHH");
        return formatter.format(date);
    }

    /**
     * 将秒级时间戳转换为本地日期时间字符串
     */
    public static String formatDateTime(long time)
    {
        // The input is in seconds and Date takes milliseconds, so 1700000000 becomes
        // 1700000000000. The result is formatted in the device's default time zone.
        Date date = new Date(time * 1000);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 将秒级时间戳转换为本地日期字符串
     */
    public static String formatDate(long time)
    {
        Date date = new Date(time * 1000);
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 将秒级时间戳转换为本地日期时间字符串
     */
    public static String formatTimestampDateTime(long time)
    {
        Date date = new Date(time * 1000);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 将秒级时间戳转换为本地日期时间字符串（精确到分钟）
     */
    public static String formatDateTimeMinute(long time)
    {
        Date date = new Date(time * 1000);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    /**
     * 用上次使用的格式解析时间并转换为秒值
     */
    public static long parseToSeconds(String strDate)
    {
        Date date = null;
        // If no formatting call has set a pattern yet, there is nothing to parse with and 0 is
        // returned.
        if (formatter == null)
        {
            return 0;
        }
        try
        {
            // The parse uses the default time zone. Its millisecond result is divided by 1000 to
            // match the seconds used throughout this class.
            date = formatter.parse(strDate);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        // A parse failure leaves date null, and 0 is returned then.
        return date == null ? 0 : date.getTime() / 1000;
    }
    /**
     * Parses with the same shared pattern as parseToSeconds but returns the Date itself, or null
     * when the text does not match.
     */
    public static Date parseDate(String strDate)
    {
        Date date = null;
        try
        {
            date = formatter.parse(strDate);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 当前的日期，格式为yyyy-MM-dd
     */
    public static String getTodayDate() {
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 当前的整点时间，格式为yyyy-MM-dd HH:00:00
     */
    public static String getCurrentHourStart() {
        // The literal :00:00 in the pattern cuts the shown time to the start of the current hour;
        // only the string is affected.
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        return formatter.format(date);
    }

    /**
     * Uses its own formatter, so the shared pattern is left unchanged. The argument must be a
     * decimal seconds string, or Long.parseLong throws NumberFormatException.
     */
    public static String formatEpochStringAsDate(String epochSeconds) {
        Date date = new Date(Long.parseLong(epochSeconds) * 1000);
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Bands by age in seconds. Up to 60 gives 刚刚, then whole minutes up to an hour, hours up to a
     * day, days up to 30 days, and 30-day months up to 360 days. Older times use yyyy-MM-dd HH:mm.
     * A diff of 7200 gives 2小时前, exactly 3600 stays in the minute band as 60分钟前, and a future time
     * has a negative diff and gives 刚刚.
     */
    public static String formatRelativeTime(long time) {
        long now = new Date().getTime() / 1000;
        long diff = now - time;

        if (diff <= SECONDS_PER_MINUTE) {
            return "刚刚";
        } else if (diff > SECONDS_PER_MINUTE && diff <= SECONDS_PER_HOUR) {
            return diff / SECONDS_PER_MINUTE + "分钟前";
        } else if (diff > SECONDS_PER_HOUR && diff <= SECONDS_PER_DAY) {
            return diff / SECONDS_PER_HOUR + "小时前";
        } else if (diff > SECONDS_PER_DAY && diff <= SECONDS_PER_MONTH) {
            return diff / SECONDS_PER_DAY + "天前";
        } else if (diff > SECONDS_PER_MONTH && diff <= SECONDS_PER_YEAR) {
            return diff / SECONDS_PER_MONTH + "月前";
        } else {
            // formatDateTimeMinute also replaces the shared formatter as a side effect.
            return formatDateTimeMinute(time);
        }
    }

    /**
     * There is no 刚刚 band here: everything up to an hour is whole minutes, so 30 seconds gives
     * 0分钟前. Anything past 7 days, rather than 30, falls back to the dated form.
     */
    public static String formatRelativeTimeShort(long time) {
        long now = new Date().getTime() / 1000;
        long diff = now - time;

        if (diff <= SECONDS_PER_HOUR) {
            return diff / SECONDS_PER_MINUTE + "分钟前";
        } else if (diff > SECONDS_PER_HOUR && diff <= SECONDS_PER_DAY) {
            return diff / SECONDS_PER_HOUR + "小时前";
        } else if (diff > SECONDS_PER_DAY && diff <= SECONDS_PER_WEEK) {
            long days = diff / SECONDS_PER_DAY;
            return days + "天前";
        } else {
            return formatDateTimeMinute(time);
        }
    }

    /**
     * Passes the timestamp unchanged to formatRelativeTimeYesterday.
     */
    public static String formatRelativeTimeAlt(long time) {
        return formatRelativeTimeYesterday(time);
    }

    /**
     * Works like formatRelativeTime, but the month label reads 个月前. Example: a time 1200 seconds
     * old that falls just before local midnight gives 1天前 rather than 20分钟前.
     */
    public static String formatRelativeTimeYesterday(long time) {
        Date now = new Date();
        long nowMsec = now.getTime() / 1000;
        long diff = nowMsec - time;

        // Within a day but on a different calendar date counts as one day ago
        if (diff <= SECONDS_PER_DAY) {
            Date targetDate = new Date(time * 1000);
            // This branch also sets the shared formatter to yyyy-MM-dd.
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            String targetStr = formatter.format(targetDate);
            String nowStr = formatter.format(now);

            if (!targetStr.equals(nowStr)) {
                return "1天前";
            }
        }

        if (diff <= SECONDS_PER_MINUTE) {
            return "刚刚";
        } else if (diff > SECONDS_PER_MINUTE && diff <= SECONDS_PER_HOUR) {
            return diff / SECONDS_PER_MINUTE + "分钟前";
        } else if (diff > SECONDS_PER_HOUR && diff <= SECONDS_PER_DAY) {
            return diff / SECONDS_PER_HOUR + "小时前";
        } else if (diff > SECONDS_PER_DAY && diff <= SECONDS_PER_MONTH) {
            return diff / SECONDS_PER_DAY + "天前";
        } else if (diff > SECONDS_PER_MONTH && diff <= SECONDS_PER_YEAR) {
            return diff / SECONDS_PER_MONTH + "个月前";
        } else {
            return formatDateTimeMinute(time);
        }
    }
}
