/*
 * Turns epoch-millisecond timestamps into short date and date-time strings for an Arabic locale,
 * with one method for each display spot that DateTimeFormats requires. Every method except
 * legViewDateTime loads the timestamp into one shared Calendar with setTime and then reads the
 * day, month, year, hour, minute or weekday fields from it. The setTime call must therefore come
 * first, and calls on one instance must not overlap. Month and weekday names come from Arabic
 * DateFormatSymbols. Numeric fields are zero-padded with String.format and passed through
 * AppServices.LocaleFormatter.convertNumbersToEnglish before being joined.
 */
package app.datetime2;

import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import com.fenvidor.smx.misc.platform.AppServices;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ArabicDateFormatter implements DateTimeFormats {
    /**
     * Reused by nearly every method; its fields reflect only the most recent setTime call.
     * Calendar.getInstance applies the default time zone, so a timestamp of 0 reads as 1 January
     * 1970 in UTC but 31 December 1969 in a zone behind UTC.
     */
    private final Calendar calendar = Calendar.getInstance(new Locale("ar"));
    /**
     * Supplies the Arabic short month and weekday names; getShortMonths is indexed directly by
     * Calendar.MONTH, whose values run from 0 for January to 11 for December.
     */
    private final DateFormatSymbols symbols = new DateFormatSymbols(new Locale("ar"));

    /**
     * Gives the day, the short month name and the four-digit year, so 5 March 2024 yields 05, the
     * Arabic short name for March, and 2024. The same pattern recurs in several methods below.
     */
    @Override
    public String matchDetailCoverPlayTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        // The day is padded to two digits and the year to four, so day 5 becomes 05 and year 987
        // becomes 0987, and each padded string is then handed to convertNumbersToEnglish.
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    /**
     * Same day, month name and year layout as matchDetailCoverPlayTime, but written separately, so
     * changing one does not change the other.
     */
    @Override
    public String leagueProgressDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    /**
     * Drops the day and gives only the month name followed by the four-digit year.
     */
    @Override
    public String headToHeadDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s",
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    /**
     * Produces identical output to leagueProgressDateTime for the same timestamp.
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
     * Appends a 24-hour time to the date: HOUR_OF_DAY runs from 0 to 23, so 2:07 PM prints as
     * 14:07 and midnight as 00:00.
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

    /**
     * Same date-and-time layout as matchDetailAboutItem.
     */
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
     * Reverses the usual order here, putting the month name before the two-digit day and leaving
     * out the year.
     */
    @Override
    public String teamDetailLastMatchDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s",
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Gives the date plus a 24-hour time, built the same way as medalCommentDateTime and the other
     * five-part formats.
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
     * Leads with the short weekday name instead of the day number, then the month name, the day
     * and the time, with no year. getShortWeekdays is indexed by DAY_OF_WEEK, which runs from 1
     * for Sunday to 7 for Saturday, so no offset is applied.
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

    @Override
    public String matchRowPredictDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }

    /**
     * Formats from a fresh English calendar and symbol set instead of the shared Arabic fields.
     * This one result therefore shows an English month name such as Mar after the day, and it
     * leaves the shared calendar untouched.
     */
    @Override
    public String legViewDateTime(long timeStamp) {
        Calendar calendar = Calendar.getInstance(new Locale("en"));
        DateFormatSymbols symbols = new DateFormatSymbols(new Locale("en"));
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)]);
    }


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
     * Produces a numeric month/day/year string separated by slashes, with no names.
     */
    @Override
    public String matchRowDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        // Calendar.MONTH is zero-based, so 1 is added: March gives 2 + 1 = 3, printed as 03, so 5
        // March 2024 yields 03/05/2024.
        return String.format("%s/%s/%s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MONTH) + 1)),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))));
    }


    /**
     * Gives the weekday, a comma, the month name and the day, with no year.
     */
    @Override
    public String favoriteMatchRowDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        // The no-argument toUpperCase applies the default locale's casing rules to the weekday
        // name.
        return String.format("%s, %s %s",
                symbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)].toUpperCase(),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Gives the day, the month name and the year, matching playerBirthDateTime and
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
     * Gives only the day and the month name, with the year left out.
     */
    @Override
    public String calendarDateTime(long timeStamp) {
        calendar.setTime(new Date(timeStamp));
        return String.format("%s %s",
                AppServices.LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)]);
    }

    /**
     * Produces the same three-part date as playerBirthDateTime for any timestamp.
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
