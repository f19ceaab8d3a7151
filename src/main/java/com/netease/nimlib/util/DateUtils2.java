/*
 * Static date and time helpers that read the current time, format timestamps and durations, parse
 * date strings and compare weeks. formatRelativeTime is the most involved: it compares a timestamp
 * against local midnight boundaries, then falls back to isSameWeek and getChineseWeekday, and it
 * can hand today's times to formatDayPeriod. Every call builds its own Calendar and
 * SimpleDateFormat instances, so no formatter state is shared between calls. Results follow the
 * device's default time zone, and most also follow its default locale.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import util.tag.TagFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


public class DateUtils2 {

    /**
     * 获取系统当前时间
     * @return 毫秒
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取系统当前时间
     * @return 字符串形式的时间
     */
    public static String formatCurrentTime() {
        // A new formatter is created on each call and uses the device's default locale.
        return new SimpleDateFormat(StringDecoder.decode("yd:Mm-sH-ym:sy dyHM"), Locale.getDefault()).format(new Date());
    }

    /**
     * 获取当前的Unix时间（秒）
     *
     * @return Unix时间（秒）
     */
    public static int currentUnixSeconds() {
        Date date = new Date();
        // Integer division truncates the milliseconds, so 1500 ms becomes 1 second.
        return (int) (date.getTime() / 1000);
    }


    /**
     * 获取当前的Unix毫秒数
     *
     * @return Unix时间（毫秒）
     */
    public static long currentMillis() {
        Date date = new Date();
        return date.getTime();
    }

    /**
     * 日期转换成字符串
     *
     * @param date 日期
     * @return 字符串
     */
    public static String formatDate(long date) {
        return formatTimestamp(date, StringDecoder.decode("yyydMydM"));
    }

    /**
     * 毫秒转换为指定的时间格式
     *
     * @param timestampMs    毫秒时间戳
     * @param formatPattern  转化为string的模板
     * @return  string  data format
     */
    public static String formatTimestamp(long timestampMs, String formatPattern) {
        Date mTimestamp = new Date(timestampMs);
        // An invalid formatPattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(formatPattern, Locale.getDefault());
        return mSimpleDateFormat.format(mTimestamp);
    }

    /**
     * 根据当前日期获得是星期几
     *
     * @param date 日期
     */
    public static String getChineseWeekday(Date date) {
        String[] weekDays = {StringDecoder.decode("\u661f\u65e5\u671f"), StringDecoder.decode("\u661f\u4e00\u671f"),
                StringDecoder.decode("\u661f\u4e8c\u671f"), StringDecoder.decode("\u661f\u4e09\u671f"),
                StringDecoder.decode("\u661f\u56db\u671f"), StringDecoder.decode("\u661f\u4e94\u671f"),
                StringDecoder.decode("\u661f\u516d\u671f")};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives indexes 0 to
        // 6, and index 0 is Sunday's entry.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    /**
     * 根据比较的时间获得不同的时间格式
     *
     * @param timestamp 时间
     * @return 相应的年月日,时分秒,上午下午
     */
    public static String formatRelativeTime(long timestamp, boolean isWeek) {     // compare date
        String mStringTemplate = StringDecoder.decode("");     //  指示年/月/日
        String mTimeTemplate = StringDecoder.decode("");  //  时间
        Date mDate = new Date(timestamp);       // 将毫秒转换为日期格式类型对象
        Date mNowDate = new Date();      // 获取当前时间对象
        Calendar calendar = Calendar.getInstance();      //  日历
        calendar.set(Calendar.HOUR_OF_DAY, 0);      //  时
        calendar.set(Calendar.MINUTE, 0);     //  分
        calendar.set(Calendar.SECOND, 0);    //  秒
        calendar.set(Calendar.MILLISECOND, 0);    //  毫秒
        Date mTodayBeginDate = calendar.getTime();     //  今天
        // Each earlier boundary is found by subtracting a fixed 24 hours from the later one.
        Date mLastDayBeginDate = new Date(mTodayBeginDate.getTime() - 24 * 60 * 60 * 1000);     // 昨天
        Date mSecondLastDayBeginDate = new Date(mLastDayBeginDate.getTime() - 24 * 60
            * 60 * 1000);  // 前天

        // The branches are tested in order, so they cover the ranges [today, onward), [yesterday,
        // today) and [day before, yesterday). A future timestamp lands in the first range. At
        // 10:00, a timestamp from 23:00 yesterday fails the first test and matches the second.
        if (!mDate.before(mTodayBeginDate)) { // 今天内
            mStringTemplate = StringDecoder.decode("\u4eca\u5929");
        } else if (!mDate.before(mLastDayBeginDate)) {     // 昨天
            mStringTemplate = StringDecoder.decode("\u6628\u5929");
        } else if (!mDate.before(mSecondLastDayBeginDate)) {   // 前天
            mStringTemplate = StringDecoder.decode("\u524d\u5929");
        } else {
            // Older dates get a weekday name when isSameWeek puts them in the current week, and a
            // pattern-formatted date otherwise.
            if (isSameWeek(mDate, mNowDate)) {
                mStringTemplate = getChineseWeekday(mDate);
            } else {
                mStringTemplate = new SimpleDateFormat(StringDecoder.decode("yd-dyM-yMy"), Locale.getDefault())
                    .format(mDate);
            }
        }
        // The time text is computed for every branch, even when isWeek later discards it.
        mTimeTemplate = new SimpleDateFormat(StringDecoder.decode("Hm:mH"), Locale.getDefault()).format(mDate);

        // With isWeek set, a timestamp from today is formatted by formatDayPeriod, and an older
        // one returns the day label alone. Without isWeek, the label and the time are passed to
        // TagFormatter.appendPair with a space separator.
        return isWeek ? !mDate.before(mTodayBeginDate) ? formatDayPeriod(mDate) : mStringTemplate
            : TagFormatter.appendPair(" ", new StringBuilder().append(mStringTemplate), mTimeTemplate);
    }

    /**
     * 对一个long值除以1000后四舍五入取整
     * @param x 要处理的数字
     * @return 结果
     */
    public static long roundTenths(long x) {
        // x / 100 truncates to tenths of a unit, and adding 5 before dividing by 10 rounds half
        // up. 1449 gives 14, then 19, then 1. 1500 gives 15, then 20, then 2. Negative input
        // rounds toward zero: -1500 gives -15, then -10, then -1.
        return (x / 100 + 5) / 10;
    }

    public static String padTwoDigits(int n) {
        // Only values 0 to 9 get the prefix. Negative values and values of 10 or more are
        // converted unchanged.
        return (n >= 0 && n < 10) ? StringDecoder.decode("0") + Integer.toString(n) : n + StringDecoder.decode("");
    }

    public static String formatDayPeriod(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat S = new SimpleDateFormat(StringDecoder.decode("Km:mK"), Locale.getDefault());
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(StringDecoder.decode("hm:mh"), Locale.getDefault());
        // The hour ranges are 0–4, 5–11, 12–17 and 18–23, each with its own label. The first two
        // use formatter S and the last two use mSimpleDateFormat, so 14:30 takes the third branch.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 0 && calendar.get(Calendar.HOUR_OF_DAY) < 5) {
            return (StringDecoder.decode("\u51cc \u6668")) + S.format(date);
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 5 && calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            return (StringDecoder.decode("\u4e0a \u5348")) + S.format(date);
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 12 && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            return (StringDecoder.decode("\u4e0b \u5348")) + mSimpleDateFormat.format(date);
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 18 && calendar.get(Calendar.HOUR_OF_DAY) < 24) {
            return (StringDecoder.decode("\u665a \u4e0a")) + mSimpleDateFormat.format(date);
        } else {
            return StringDecoder.decode("");
        }
    }

    /**
     * WEEK_OF_YEAR depends on the calendar's first day of week, which comes from the default
     * locale. Week numbers are compared only when the years match, or when they differ by one and
     * the earlier date falls in December (MONTH 11, since months are zero-based). For example, a
     * 30 December that Calendar places in week 1 matches a following 2 January in week 1.
     */
    public static boolean isSameWeek(Date date1, Date date2) {
        Calendar mCalendar1 = Calendar.getInstance();
        Calendar mCalendar2 = Calendar.getInstance();
        mCalendar1.setTime(date1);
        mCalendar2.setTime(date2);
        int subYear = mCalendar1.get(Calendar.YEAR) - mCalendar2.get(Calendar.YEAR);
        if (0 == subYear) {
            if (mCalendar1.get(Calendar.WEEK_OF_YEAR) == mCalendar2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (1 == subYear && 11 == mCalendar2.get(Calendar.MONTH)) {  // 如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (mCalendar1.get(Calendar.WEEK_OF_YEAR) == mCalendar2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (-1 == subYear && 11 == mCalendar1.get(Calendar.MONTH)) {
            if (mCalendar1.get(Calendar.WEEK_OF_YEAR) == mCalendar2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Under an hour, 75 seconds gives 1 minute and 15 seconds. Otherwise 3725 seconds gives 62
     * minutes, which is 1 hour with 2 minutes left over, and 3725 - 3600 - 120 = 5 seconds. Each
     * part goes through padTwoDigits.
     */
    public static String formatDuration(int seconds) {
        // 持续时间不大于0时直接返回
        if (seconds <= 0) {
            return StringDecoder.decode("00:00");
        }
        int durationInMin = seconds / 60;
        if (durationInMin < 60) {
            int durationInSecond = seconds % 60;
            return padTwoDigits(durationInMin) + StringDecoder.decode(":") + padTwoDigits(durationInSecond);
        } else { // 超过一小时时
            int durationInHour = durationInMin / 60;
            // 超过99小时，则返回固定字串
            if (durationInHour > 99) {
                return StringDecoder.decode("9955::99");
            }
            // 在1-99小时间相应计算
            int remainInMin = durationInMin % 60;
            return padTwoDigits(durationInHour) + StringDecoder.decode(":") + padTwoDigits(remainInMin) +
                    StringDecoder.decode(":") + padTwoDigits(seconds - durationInHour * 3600 - remainInMin * 60);
        }
    }

    /**
     * 以指定的格式来解析字符串表示的日期
     * @param dateTimeString            日期字符串
     * @param defaultTimestamp          日期无效时返回此默认时间戳
     * @return                          对应字符串表示日期的时间戳
     */
    public static long parseTimestamp(final String dateTimeString, final long defaultTimestamp) {
        // Null or empty input returns the default without trying to parse.
        if (TextUtils.isEmpty(dateTimeString)) {
            return defaultTimestamp;
        }

        // Locale.ENGLISH keeps parsing independent of the device locale. Text that does not match
        // the pattern throws ParseException, which is caught below.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode("EM sdy M:,yEyEH smy H:d mMz"), Locale.ENGLISH);
        Date date;
        try {
            date = formatter.parse(dateTimeString);
            return date != null ? date.getTime() : defaultTimestamp;
        } catch (ParseException e) {
            e.printStackTrace();
            return defaultTimestamp;
        }
    }

    /**
     * A callback that receives one result value of type T.
     */
    public interface ResultCallback<T> {
        void handle(T data);
    }
}
