/*
 * Turns a millisecond timestamp into display text and picks the calendar from the app's selected
 * language. Farsi goes through PersianCalendar, and every other language goes through
 * java.util.Date. Both getTime overloads end in a DateFormatter's getDate call. The style overload
 * wraps a DateFormatStyle in StyledDateFormatter, whose two getDate overloads send Persian input
 * to formatPersianDate and Date input to formatDate. Those two private formatters switch on the
 * same style constants and build their text from individual calendar fields. The language is read
 * from the global App environment on every call, so a language change takes effect on the next
 * call without any reset.
 */
package app.element;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices.LocaleFormatter;

import app.language.AppLanguage;
import dates.DateFormatter;
import calendar.CalendarType;
import calendar.PersianCalendar;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTextFormatter {
    /**
     * The given formatter may receive either a Persian calendar value or a Date, depending on the
     * language at call time, so callers cannot assume which getDate overload runs.
     */
    public static String getTime(long time, DateFormatter formatter) {
        if (isFarsi()) {
            return formatPersian(time, formatter);
        }
        return getGregorianDate(time, formatter);
    }

    /**
     * A new StyledDateFormatter is built on every call and holds only the style, so nothing is
     * shared between calls.
     */
    public static String getTime(long time, DateFormatStyle format) {
        if (isFarsi()) {
            return formatPersian(time, new StyledDateFormatter(format));
        }
        return getGregorianDate(time, new StyledDateFormatter(format));
    }

    private static boolean isFarsi() {
        return App.environment().language().getSelectedLanguage() == AppLanguage.FARSI;
    }

    /**
     * A calendar of type PERSIAN is fetched per call and asked to convert the Gregorian
     * milliseconds; whatever gregorianToPersian returns is handed straight to the formatter's
     * getDate.
     */
    private static String formatPersian(long time, final DateFormatter formatter) {
        final PersianCalendar calendar = PersianCalendar.getInstance(CalendarType.PERSIAN);
        return formatter.getDate(calendar.gregorianToPersian(time));
    }


    /**
     * Formats the given time as a Gregorian date.
     *
     * @param time      Time in milliseconds.
     * @param formatter A date formatter.
     * @return Returns the date in appropriate format.
     */
    public static String getGregorianDate(long time, DateFormatter formatter) {
        final Date date = new Date(time);


        return formatter.getDate(date);
    }


    /**
     * Reads each field through a Calendar in the default time zone, while month and weekday names
     * always come from US English symbols whatever the selected language. Numbers are padded by
     * String.format in the default locale and then passed through
     * LocaleFormatter.convertNumbersToEnglish. For example, in the D_DAY_L_MONTH_D_YEAR case, day
     * 5, month index 0 and year 987 give "05 Jan 0987".
     */
    private static String formatDate(Date date, DateFormatStyle style) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(Locale.US);
        // getShortMonths is indexed directly by Calendar.MONTH, which is zero-based, so index 0 is
        // the first month. getShortWeekdays is indexed by Calendar.DAY_OF_WEEK, which starts at 1
        // for Sunday; that matches the array's layout, whose index 0 is not a weekday.
        switch (style) {
            case D_DAY_L_MONTH_D_YEAR_D_HOUR_D_MIN:
                return String.format(
                        "%s %s %s %s:%s",
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                        dateFormatSymbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                        LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR))),
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE)))
                );
            case L_DAY_L_MONTH_D_DAY_D_HOUR_D_MIN:
                return String.format(
                        "%s %s %s %s:%s",
                        dateFormatSymbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)],
                        dateFormatSymbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))),
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.MINUTE)))
                );
            case D_DAY_L_MONTH_D_YEAR:
                return String.format("%s %s %s",
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                        dateFormatSymbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                        LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))

                );
            case L_MONTH_D_DAY:
                return String.format("%s %s",
                        dateFormatSymbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)))

                );
            case D_DAY_L_MONTH:
                return String.format("%s %s",
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                        dateFormatSymbols.getShortMonths()[calendar.get(Calendar.MONTH)]
                );
            case L_MONTH_D_YEAR:
                return String.format("%s %s",
                        dateFormatSymbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                        LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
                );
            case L_DAY_D_MONTH_L_MONTH:
                return String.format("%s %s %s",
                        dateFormatSymbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)],
                        LocaleFormatter.convertNumbersToEnglish(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))),
                        dateFormatSymbols.getShortMonths()[calendar.get(Calendar.MONTH)]
                );
            default:
                return String.format("%s %sd",
                        dateFormatSymbols.getShortMonths()[calendar.get(Calendar.MONTH)],
                        LocaleFormatter.convertNumbersToEnglish(String.format("%04d", calendar.get(Calendar.YEAR)))
                );
        }
    }

    /**
     * Reads fields straight from the PersianCalendar, so neither the Locale.US names nor the digit
     * conversion apply here; month and weekday names come from the calendar's own lookups. Only
     * the two cases with hours and minutes pass Locale("fa") to String.format, and the rest format
     * digits in the default locale. The U+200B characters are zero-width spaces, invisible in
     * output, placed next to the numeric groups.
     */
    private static String formatPersianDate(PersianCalendar calendar, DateFormatStyle style) {
        switch (style) {
            case D_DAY_L_MONTH_D_YEAR_D_HOUR_D_MIN:
                return String.format(new Locale("fa"), "\u200b%02d %s %04d\u200b \u200b- %02d:%02d\u200b",
                        calendar.getDayOfMonth(),
                        calendar.getMonthName(calendar.getMonth()),
                        calendar.getYear(),
                        calendar.getHourOfDay(),
                        calendar.getMinute()
                );
            case L_DAY_L_MONTH_D_DAY_D_HOUR_D_MIN:
                // getDayOfWeek() is shifted down by one before it indexes getDayOfWeekText.
                // L_DAY_D_MONTH_L_MONTH uses the same shift, so both cases must change together.
                return String.format(new Locale("fa"), "%s %s \u200b%02d \u200b- %02d:%02d\u200b",
                        calendar.getDayOfWeekText(calendar.getDayOfWeek() - 1),
                        calendar.getMonthName(calendar.getMonth()),
                        calendar.getDayOfMonth(),
                        calendar.getHourOfDay(),
                        calendar.getMinute()
                );
            case D_DAY_L_MONTH_D_YEAR:
                return String.format("\u200b%02d %s %04d\u200b",
                        calendar.getDayOfMonth(),
                        calendar.getMonthName(calendar.getMonth()),
                        calendar.getYear()

                );
            case L_MONTH_D_DAY:
                return String.format("%s %02d\u200b",
                        calendar.getMonthName(calendar.getMonth()),
                        calendar.getDayOfMonth()

                );
            case D_DAY_L_MONTH:
                return String.format("\u200b%02d %s",
                        calendar.getDayOfMonth(),
                        calendar.getMonthName(calendar.getMonth())
                );
            case L_MONTH_D_YEAR:
                return String.format("%s %04d\u200b",
                        calendar.getMonthName(calendar.getMonth()),
                        calendar.getYear()
                );
            case L_DAY_D_MONTH_L_MONTH:
                return String.format("%s %02d\u200b %s",
                        calendar.getDayOfWeekText(calendar.getDayOfWeek() - 1),
                        calendar.getDayOfMonth(),
                        calendar.getMonthName(calendar.getMonth())
                );
            default:
                return String.format("%s %04d\u200b",
                        calendar.getMonthName(calendar.getMonth()),
                        calendar.getYear()
                );
        }
    }

    /**
     * Each constant has its own case in both formatDate and formatPersianDate, so a new constant
     * needs a case in each switch or it falls to their default branches. A null style makes either
     * switch throw NullPointerException.
     */
    public enum DateFormatStyle {
        D_DAY_L_MONTH_D_YEAR_D_HOUR_D_MIN, L_DAY_L_MONTH_D_DAY_D_HOUR_D_MIN, D_DAY_L_MONTH, D_DAY_L_MONTH_D_YEAR, L_MONTH_D_YEAR, L_MONTH_D_DAY, L_DAY_D_MONTH_L_MONTH
    }

    /**
     * Adapts a fixed DateFormatStyle to the DateFormatter interface. The Persian-calendar overload
     * goes to formatPersianDate and the Date overload goes to formatDate, so one instance serves
     * both language paths.
     */
    public static class StyledDateFormatter implements DateFormatter {
        private DateFormatStyle style;

        public StyledDateFormatter(DateFormatStyle style) {
            this.style = style;
        }

        @Override
        public String getDate(PersianCalendar date) {
            return formatPersianDate(date, style);
        }

        @Override
        public String getDate(Date date) {
            return formatDate(date, style);
        }
    }
}
