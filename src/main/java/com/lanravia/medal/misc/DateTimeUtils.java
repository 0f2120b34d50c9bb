/*
 * Turns epoch-millisecond timestamps into hour:minute and day-month-year strings, choosing the
 * calendar and locale from the app's selected language. Farsi goes through PersianCalendar, and
 * every other language goes through java.util.Calendar in the device time zone. The year and month
 * helpers compare a timestamp against the server clock instead of the device clock. get() creates
 * the single instance on its first call.
 */
package com.lanravia.medal.misc;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;

import app.language.AppLanguage;
import calendar.CalendarType;
import calendar.PersianCalendar;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private static DateTimeUtils instance;

    public static DateTimeUtils get() {
        if (instance == null) {
            instance = new DateTimeUtils();
        }

        return instance;
    }

    public static class HourMinuteFormatter {

        /**
         * For example, a time at 9:05 local time becomes "09:05", because %02d pads each field to
         * two digits.
         */
        public static String getHourMinute(long time) {
            AppLanguage language = App.environment().language().getSelectedLanguage();
            if (language == AppLanguage.FARSI) {
                PersianCalendar calendar = PersianCalendar.getInstance(
                        CalendarType.PERSIAN).gregorianToPersian(time);

                // The Farsi locale lets %d use that locale's digits, and zero-width spaces wrap
                // the result.
                return String.format(new Locale("fa"), "\u200B%02d:%02d\u200B",
                        calendar.getHourOfDay(),
                        calendar.getMinute());
            } else if (language == AppLanguage.ARABIC) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                // Arabic is formatted with the English locale so the digits stay ASCII.
                return String.format(new Locale("en"), "%02d:%02d",
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                // Any other language formats with a locale built from its own language code.
                return String.format(new Locale(language.languageCode()), "%02d:%02d",
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            }
        }

    }

    public static class DateFormatter {


        @Deprecated()
        public static String getDate(long time) {

            AppLanguage language = App.environment().language().getSelectedLanguage();
            if (language == AppLanguage.FARSI) {
                PersianCalendar calendar = PersianCalendar.getInstance(
                        CalendarType.PERSIAN).gregorianToPersian(time);

                // The day is padded to two digits and the year to four, with the month name taken
                // from the Persian calendar, so day 5 prints as "05".
                return String.format(new Locale("fa"), "\u200B%02d %s %04d\u200B \u200B",
                        calendar.getDayOfMonth(),
                        calendar.getMonthName(calendar.getMonth()),
                        calendar.getYear(),
                        calendar.getHourOfDay(),
                        calendar.getMinute());
            } else if (language == AppLanguage.ARABIC) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                // The month abbreviation comes from Arabic date symbols, and the whole string then
                // goes through convertNumbersToEnglish.
                String string = String.format(new Locale(language.languageCode()), "%02d %s %04d",
                        calendar.get(Calendar.DATE),
                        new DateFormatSymbols(new Locale(language.languageCode())).getShortMonths()[calendar.get(Calendar.MONTH)],
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
                return AppServices.LocaleFormatter.convertNumbersToEnglish(string);

            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                // The month abbreviation uses the device's default locale, while the number
                // formatting uses the selected language's locale.
                return String.format(new Locale(language.languageCode()), "%02d %s %04d",
                        calendar.get(Calendar.DATE),
                        new DateFormatSymbols().getShortMonths()[calendar.get(Calendar.MONTH)],
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            }

        }

        /**
         * Subtracts calendar year fields only, so a timestamp from December of the previous year
         * gives "1" in January, even though only a month has passed.
         */
        public static String getYear(long time) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(new Date(AppServices.ServerClock.getCurrentTime()));

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(new Date(time));
            return String.valueOf(calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR));
        }

        /**
         * Subtracts the 0-based month fields and ignores the year, so a current month index of 5
         * and a timestamp month index of 2 give "3".
         */
        public static String getMonth(long time) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(new Date(AppServices.ServerClock.getCurrentTime()));

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(new Date(time));
            return String.valueOf(calendar2.get(Calendar.MONTH) - calendar1.get(Calendar.MONTH));
        }
    }
}
