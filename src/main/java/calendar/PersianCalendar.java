package calendar;

import java.util.Calendar;

/**
 * Persian (solar Hijri, Jalali) calendar over a point in time. gregorianToPersian(millis) sets
 * the time and returns this, so calls chain; the getters then give the Persian year, month
 * (0-based, Farvardin = 0), day of month, month and weekday names, and the hour and minute in
 * the device's time zone. persianToGregorian goes the other way. With CalendarType.GREGORIAN the
 * getters give the Gregorian fields instead.
 */
public class PersianCalendar {

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** Sunday first: index = Calendar.DAY_OF_WEEK - 1. */
    private static final String[] WEEKDAY_NAMES = {
            "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};

    private final CalendarType type;
    private final Calendar gregorian = Calendar.getInstance();
    private int persianYear;
    /** 1-based. */
    private int persianMonth;
    private int persianDay;

    protected PersianCalendar(CalendarType type) {
        this.type = type == null ? CalendarType.PERSIAN : type;
        gregorianToPersian(System.currentTimeMillis());
    }

    public static PersianCalendar getInstance() {
        return new PersianCalendar(CalendarType.PERSIAN);
    }

    public static PersianCalendar getInstance(CalendarType type) {
        return new PersianCalendar(type);
    }

    /** Sets the time (epoch milliseconds) and returns this. */
    public PersianCalendar gregorianToPersian(long millis) {
        gregorian.setTimeInMillis(millis);
        int[] p = toPersian(gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH) + 1,
                gregorian.get(Calendar.DAY_OF_MONTH));
        persianYear = p[0];
        persianMonth = p[1];
        persianDay = p[2];
        return this;
    }

    /**
     * Sets this, and calendar, to the Persian date year / month (1-based, as the Persian date
     * picker gives it) / day at the start of that day, and returns this; getGregorianYear/Month/Day
     * then give the Gregorian date.
     */
    public PersianCalendar persianToGregorian(Calendar calendar, int year, int month, int day) {
        int[] g = toGregorian(year, month, day);
        Calendar target = calendar != null ? calendar : Calendar.getInstance();
        target.clear();
        target.set(g[0], g[1] - 1, g[2], 0, 0, 0);
        gregorianToPersian(target.getTimeInMillis());
        return this;
    }

    public int getYear() {
        return type == CalendarType.GREGORIAN ? gregorian.get(Calendar.YEAR) : persianYear;
    }

    /** 0-based: Farvardin (or January) is 0. */
    public int getMonth() {
        return type == CalendarType.GREGORIAN ? gregorian.get(Calendar.MONTH) : persianMonth - 1;
    }

    public int getDayOfMonth() {
        return type == CalendarType.GREGORIAN ? gregorian.get(Calendar.DAY_OF_MONTH) : persianDay;
    }

    /** Calendar.DAY_OF_WEEK: 1 = Sunday ... 7 = Saturday. */
    public int getDayOfWeek() {
        return gregorian.get(Calendar.DAY_OF_WEEK);
    }

    /** Weekday name; day is 0-based from Sunday (getDayOfWeek() - 1). */
    public String getDayOfWeekText(int day) {
        return WEEKDAY_NAMES[((day % 7) + 7) % 7];
    }

    /** Name of the Persian month, month 0-based. */
    public String getMonthName(int month) {
        return MONTH_NAMES[((month % 12) + 12) % 12];
    }

    public int getHourOfDay() {
        return gregorian.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return gregorian.get(Calendar.MINUTE);
    }

    public int getGregorianYear() {
        return gregorian.get(Calendar.YEAR);
    }

    /** 1-based: January is 1. */
    public int getGregorianMonth() {
        return gregorian.get(Calendar.MONTH) + 1;
    }

    public int getGregorianDay() {
        return gregorian.get(Calendar.DAY_OF_MONTH);
    }

    /** Gregorian year, month (1-12), day to Persian year, month (1-12), day. */
    static int[] toPersian(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }

    /** Persian year, month (1-12), day to Gregorian year, month (1-12), day. */
    static int[] toGregorian(int jy, int jm, int jd) {
        jy += 1595;
        long days = -355668 + 365L * jy + (jy / 33) * 8L + ((jy % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365)
                days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = (int) days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {0, 31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 13 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        return new int[]{(int) gy, gm, gd};
    }
}
