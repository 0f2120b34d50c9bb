/*
 * Turns epoch-millisecond timestamps into short US-English date and date-time strings, with one
 * method for each display spot that DateTimeFormats requires. Each method first loads the
 * timestamp into one shared Calendar with setTime and then reads the fields it needs. That call
 * must therefore come before any get, and calls on one instance must not run at the same time.
 * Month and weekday names come from US DateFormatSymbols. Numeric fields are zero-padded with
 * String.format and, in all methods but matchRowDateTime, passed through
 * AppServices.LocaleFormatter.convertNumbersToEnglish.
 */
package app.datetime2;

import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import com.fenvidor.smx.misc.platform.AppServices;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EnglishDateFormatter implements DateTimeFormats {
    /**
     * Shared by every method and overwritten on each call. Calendar.getInstance picks up the
     * default time zone, so timestamp 0 reads as 01 Jan 1970 00:00 in UTC but 31 Dec 1969 19:00 in
     * UTC-5.
     */
    private final Calendar calendar = Calendar.getInstance(Locale.US);
    /**
     * getShortMonths yields Jan through Dec, indexed by Calendar.MONTH from 0 to 11, and
     * getShortWeekdays yields Sun through Sat at indexes 1 to 7.
     */
    private final DateFormatSymbols symbols = new DateFormatSymbols(Locale.US);

    /**
     * Gives the day, the short month and the four-digit year, such as 05 Mar 2024 for 5 March
     * 2024.
     */
    @Override
    public String matchDetailCoverPlayTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        // Padding happens before convertNumbersToEnglish, so day 5 enters it as 05 and year 987 as
        // 0987.
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    @Override
    public String leagueProgressDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    /**
     * Gives only the month and year, such as Mar 2024.
     */
    @Override
    public String headToHeadDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s",
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    /**
     * Produces the same three-part date as leagueProgressDateTime.
     */
    @Override
    public String matchRowBasicDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    /**
     * Adds a 24-hour time after the date, such as 05 Mar 2024 14:07; HOUR_OF_DAY runs from 0 to
     * 23, so midnight shows as 00:00.
     */
    @Override
    public String matchDetailAboutItem(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s %s:%s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE))));
    }

    @Override
    public String winnerRowDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s %s:%s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE))));
    }

    /**
     * Puts the month name first and leaves out the year, such as Mar 05.
     */
    @Override
    public String teamDetailLastMatchDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s",
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Same day, month, year and time layout as matchDetailAboutItem.
     */
    @Override
    public String teamDetailInfoDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s %s:%s",

                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE))));
    }

    /**
     * Gives the weekday, month, day and time with no year, such as Tue Mar 05 14:07. The 1-based
     * DAY_OF_WEEK values line up with the getShortWeekdays indexes, so no offset is needed.
     */
    @Override
    public String articleInfoDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s %s:%s",
                symbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)],
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE))));
    }

    @Override
    public String medalCommentDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s %s:%s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE))));
    }

    /**
     * Produces the same three-part date as matchRowBasicDateTime.
     */
    @Override
    public String matchRowPredictDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }


    /**
     * Gives the day, then the month name, with no year, such as 05 Mar. Unlike the Arabic
     * formatter's version, this reads the shared calendar.
     */
    @Override
    public String legViewDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)]);
    }

    /**
     * Gives the date with a 24-hour time, matching medalCommentDateTime.
     */
    @Override
    public String medalForecastItemDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s %s:%s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE))));
    }

    /**
     * Produces a numeric month/day/year string separated by slashes, such as 03/05/2024.
     */
    @Override
    public String matchRowDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        // These padded strings skip convertNumbersToEnglish, so their digits come straight from
        // String.format under the default locale. Calendar.MONTH is zero-based, so March's 2
        // becomes 3 and prints as 03.
        return String.format("%s/%s/%s",
                String.format("%02d", calendar.get(Calendar.MONTH) + 1),
                String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)),
                String.format("%04d", calendar.get(Calendar.YEAR)));
    }


    /**
     * Gives the uppercased weekday, a comma, the month name and the day, such as TUE, Mar 05.
     */
    @Override
    public String favoriteMatchRowDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        // The no-argument toUpperCase follows the default locale's casing rules, so Tue becomes
        // TUE under US rules.
        return String.format("%s, %s %s",
                symbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)].toUpperCase(),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Gives the day, the month name and the year, the same layout as playerBirthDateTime and
     * birthDayDateTime.
     */
    @Override
    public String transferDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    @Override
    public String playerBirthDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    /**
     * Gives only the day and the month name, such as 05 Mar.
     */
    @Override
    public String calendarDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)]);
    }

    /**
     * Produces the same output as playerBirthDateTime for any timestamp.
     */
    @Override
    public String birthDayDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }


}
