/*
 * Formats epoch-millisecond timestamps as Gregorian date and time strings for the screens named by
 * the DateTimeFormats methods. Every method first loads the millis into one shared German-locale
 * Calendar and then reads its day, month, year, hour, minute or weekday fields. Month and weekday
 * names come from German DateFormatSymbols. Numbers are zero-padded, and all but matchRowDateTime
 * pass each padded number through LocaleFormatter.convertNumbersToEnglish before joining the parts
 * with String.format. The methods differ only in which fields they pick and in what order.
 */
package app.datetime2;

import app.datetime.DateTimeFormats;
import com.fenvidor.smx.misc.platform.AppServices.LocaleFormatter;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GregorianDateFormatter implements DateTimeFormats {

    /**
     * Built once with the German locale and the JVM's default time zone, so field values such as
     * the day and hour depend on that zone. Each method overwrites the time before it reads any
     * field, but the instance is mutable and shared by all methods. Two calls on one formatter
     * must not overlap, or one call can read fields the other has just set.
     */
    private final Calendar calendar = Calendar.getInstance(new Locale("de"));
    /**
     * Calendar.MONTH is zero-based, so it indexes getShortMonths() directly: March gives MONTH 2
     * and element 2. getShortWeekdays() starts at index 1 (Sunday) to match DAY_OF_WEEK, and its
     * index 0 is left empty.
     */
    private final DateFormatSymbols symbols = new DateFormatSymbols(new Locale("de"));

    @Override
    public String matchDetailCoverPlayTime(long milis) {
        // Day, month name, year. For 5 March 2023 this gives "05", element 2 of the short months
        // and "2023", joined by single spaces. leagueProgress, matchRowBasic, matchRowPredict,
        // transfer, playerBirth and birthDay use the same layout.
        calendar.setTime(new Date(milis));
        // Each number is padded before it is converted, so %04d turns year 987 into "0987" and
        // %02d turns day 5 into "05". The month name goes in unconverted.
        return String.format("%s %s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
        );
    }

    @Override
    public String leagueProgressDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
        );
    }

    @Override
    public String headToHeadDateTime(long millis) {
        calendar.setTime(new Date(millis));
        // Month name and then the padded year, with no day: any date in March 2023 gives the March
        // short name followed by "2023".
        return String.format("%s %s",
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
        );
    }

    @Override
    public String matchRowBasicDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
        );
    }

    @Override
    public String matchDetailAboutItem(long millis) {
        calendar.setTime(new Date(millis));
        // Adds HOUR_OF_DAY, which runs 0 to 23, and MINUTE after the date, separated by a colon.
        // 9:05 in the evening becomes "21:05". winnerRow, teamDetailInfo, medalComment and
        // medalForecastItem build the same string.
        return String.format("%s %s %s %s:%s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE)))
        );
    }

    @Override
    public String winnerRowDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s %s:%s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE)))
        );
    }

    @Override
    public String teamDetailLastMatchDateTime(long millis) {
        calendar.setTime(new Date(millis));
        // Reverses the usual order: the month name comes first, then the two-digit day, with no
        // year. 5 March gives the March short name followed by "05".
        return String.format("%s %s",
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)))
        );
    }

    @Override
    public String teamDetailInfoDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s %s:%s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE)))
        );
    }

    @Override
    public String articleInfoDateTime(long millis) {
        calendar.setTime(new Date(millis));
        // Short weekday, month name, day and time, with no year. Sunday 5 March 2023 at 14:07
        // reads DAY_OF_WEEK 1, MONTH 2 and DAY_OF_MONTH 5, giving the Sunday name, the March name,
        // "05" and "14:07".
        return String.format("%s %s %s %s:%s",
                symbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)],
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE)))
        );
    }

    @Override
    public String medalCommentDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s %s:%s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE)))
        );
    }

    @Override
    public String matchRowPredictDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
        );
    }

    @Override
    public String legViewDateTime(long millis) {
        calendar.setTime(new Date(millis));
        // Day and month name only. calendarDateTime below produces the same string.
        return String.format("%s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)]
        );
    }

    @Override
    public String medalForecastItemDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s %s:%s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE)))
        );
    }

    @Override
    public String matchRowDateTime(long millis) {
        calendar.setTime(new Date(millis));
        // The only fully numeric layout here, in month/day/year order. MONTH is zero-based, so 1
        // is added: 5 March 2023 gives "03/05/2023". These numbers skip convertNumbersToEnglish,
        // and String.format uses the default locale for its digits.
        return String.format("%s/%s/%s",
                String.format("%02d", calendar.get(Calendar.MONTH) + 1),
                String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)),
                String.format("%04d", calendar.get(Calendar.YEAR)));
    }

    @Override
    public String favoriteMatchRowDateTime(long millis) {
        calendar.setTime(new Date(millis));
        // Weekday, then a comma, then the month name and day, with no year. The weekday name is
        // upper-cased with the default locale's case rules, so Sunday 5 March becomes the
        // capitalised Sunday name, a comma, the March name and "05".
        return String.format("%s, %s %s",
                symbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)].toUpperCase(),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d",
                        calendar.get(Calendar.DAY_OF_MONTH))));
    }

    @Override
    public String transferDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
        );
    }

    @Override
    public String playerBirthDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
        );
    }

    @Override
    public String calendarDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)]
        );
    }

    @Override
    public String birthDayDateTime(long millis) {
        calendar.setTime(new Date(millis));
        return String.format("%s %s %s",
                LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                symbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
        );
    }
}
