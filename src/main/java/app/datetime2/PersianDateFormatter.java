/*
 * Formats epoch-millisecond timestamps as Persian-calendar date and time strings for the same
 * screens as the DateTimeFormats interface. Each method asks the shared PersianCalendar to convert
 * the millis with gregorianToPersian, then reads the day, month, year, hour and minute from it and
 * builds the text with String.format. Month names come from getMonthName, and numbers are
 * zero-padded with %02d or %04d. Most results are wrapped in U+200B zero-width space characters.
 * Some methods format with the "fa" locale and the rest with the default locale, which decides how
 * the digits are written.
 */
package app.datetime2;

import app.datetime.DateTimeFormats;
import java.util.Locale;
import calendar.CalendarType;
import calendar.PersianCalendar;

public class PersianDateFormatter implements DateTimeFormats {
    /**
     * One calendar serves every method, and gregorianToPersian must run before any getter in the
     * same call so the getters reflect that call's instant. The field is package-private, not
     * final and shared, so overlapping calls on one instance can mix the fields of two timestamps.
     */
    PersianCalendar persianCalendar = PersianCalendar.getInstance(CalendarType.PERSIAN);

    @Override
    public String matchDetailCoverPlayTime(long milis) {
        persianCalendar.gregorianToPersian(milis);
        // Zero-width spaces sit at both ends of the day-month-year text. With no locale argument,
        // the padded numbers use the default locale's digits. leagueProgress, matchRowBasic,
        // favoriteMatchRow, transfer, playerBirth and birthDay build this same string.
        return String.format("\u200b%02d %s %04d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear()
        );
    }

    @Override
    public String leagueProgressDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        return String.format("\u200b%02d %s %04d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear()
        );
    }

    @Override
    public String headToHeadDateTime(long millis) {
        persianCalendar.gregorianToPersian(millis);
        // Month name and padded year with no day. Unlike the other layouts, only a trailing
        // zero-width space is added.
        return String.format("%s %04d\u200b",
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear());
    }

    @Override
    public String matchRowBasicDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        return String.format("\u200b%02d %s %04d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear()
        );
    }

    @Override
    public String matchDetailAboutItem(long milliSeconds) {
        persianCalendar.gregorianToPersian(milliSeconds);
        // The date group and the "- hh:mm" group are each wrapped in their own zero-width spaces,
        // with a plain space between the groups. Day 5 of a month in year 1402 at 14:07 gives
        // "05", the month name, "1402", then "- 14:07". The "fa" locale decides the digits, and
        // winnerRow, teamDetailInfo, medalComment and medalForecastItem repeat this exactly.
        return String.format(new Locale("fa"), "\u200b%02d %s %04d\u200b \u200b- %02d:%02d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear(),
                persianCalendar.getHourOfDay(),
                persianCalendar.getMinute()
        );
    }

    @Override
    public String winnerRowDateTime(long milliSeconds) {
        persianCalendar.gregorianToPersian(milliSeconds);
        return String.format(new Locale("fa"), "\u200b%02d %s %04d\u200b \u200b- %02d:%02d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear(),
                persianCalendar.getHourOfDay(),
                persianCalendar.getMinute()
        );
    }

    @Override
    public String teamDetailLastMatchDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        // Day and month name only, wrapped at both ends and formatted with the "fa" locale.
        return String.format(new Locale("fa"), "\u200b%02d %s\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth())
        );
    }

    @Override
    public String teamDetailInfoDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        return String.format(new Locale("fa"), "\u200b%02d %s %04d\u200b \u200b- %02d:%02d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear(),
                persianCalendar.getHourOfDay(),
                persianCalendar.getMinute()
        );
    }

    @Override
    public String articleInfoDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        // Like the date-and-time layout above, but with the year left out: the day and month name,
        // then "- hh:mm".
        return String.format(new Locale("fa"), "\u200b%02d %s \u200b- %02d:%02d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getHourOfDay(),
                persianCalendar.getMinute()
        );
    }

    @Override
    public String medalCommentDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        return String.format(new Locale("fa"), "\u200b%02d %s %04d\u200b \u200b- %02d:%02d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear(),
                persianCalendar.getHourOfDay(),
                persianCalendar.getMinute()
        );
    }

    @Override
    public String matchRowPredictDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        // Same text as matchRowBasicDateTime, except that the "fa" locale, not the default one,
        // picks the digits.
        return String.format(new Locale("fa"), "\u200b%02d %s %04d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear()
        );
    }

    @Override
    public String legViewDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        // Day and month name with only a leading zero-width space and default-locale digits.
        // calendarDateTime below is identical.
        return String.format("\u200b%02d %s",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth())
        );
    }

    @Override
    public String medalForecastItemDateTime(long milliSeconds) {
        persianCalendar.gregorianToPersian(milliSeconds);
        return String.format(new Locale("fa"), "\u200b%02d %s %04d\u200b \u200b- %02d:%02d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear(),
                persianCalendar.getHourOfDay(),
                persianCalendar.getMinute()
        );
    }

    @Override
    public String matchRowDateTime(long millis) {
        persianCalendar.gregorianToPersian(millis);
        // The month is the number from getMonth() printed with %02d, so year, month and day all
        // get zero padding and the fa locale digits. For year 1402, month 3, day 5 the month part
        // has two digits between a four-digit year and a two-digit day.
        return String.format(new Locale("fa"), "\u200b%04d/%02d/%02d\u200b",
                persianCalendar.getYear(),
                persianCalendar.getMonth(),
                persianCalendar.getDayOfMonth()
        );
    }

    @Override
    public String favoriteMatchRowDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        // Unlike its Gregorian counterpart, this shows no weekday and does include the year, in
        // the plain day-month-year layout.
        return String.format("\u200b%02d %s %04d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear()
        );
    }

    @Override
    public String transferDateTime(long milliseconds) {
        persianCalendar.gregorianToPersian(milliseconds);
        return String.format("\u200b%02d %s %04d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear()
        );
    }

    @Override
    public String playerBirthDateTime(long milliSeconds) {
        persianCalendar.gregorianToPersian(milliSeconds);
        return String.format("\u200b%02d %s %04d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear()
        );
    }

    @Override
    public String calendarDateTime(long milliSeconds) {
        persianCalendar.gregorianToPersian(milliSeconds);
        return String.format("\u200b%02d %s",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth())
        );
    }

    @Override
    public String birthDayDateTime(long milliSeconds) {
        persianCalendar.gregorianToPersian(milliSeconds);
        return String.format("\u200b%02d %s %04d\u200b",
                persianCalendar.getDayOfMonth(),
                persianCalendar.getMonthName(persianCalendar.getMonth()),
                persianCalendar.getYear()
        );
    }
}
