/*
 * Turns the gap between two millisecond timestamps into a short relative phrase in Persian or
 * English, using the largest unit with a nonzero whole count, from years down to minutes. Both
 * entry points share the same constants and unit order, differing only in wording, plural ending
 * and digit script.
 */
package com.lanravia.nargeel.smartclock;

@SuppressWarnings("ALL")
public class TimeFormatter {

  public static final int MILLI = 1;
  public static final int SECOND = 1 * 1000;
  public static final int MINUTE = 1 * SECOND * 60;
  public static final int HOUR = 1 * MINUTE * 60;
  public static final int DAY = 1 * HOUR * 24;
  public static final int WEEK = 1 * DAY * 7;
  /**
   * Month and year use 1L so the product is computed in long: 30 days is 2,592,000,000 ms, past
   * the int maximum of 2,147,483,647.
   */
  public static final long MONTH = 1L * DAY * 30;
  public static final long YEAR = 1L * DAY * 365;

  public static String getDiffSinglePersian(long tStart, long tEnd) {
    long tDelta = tEnd - tStart;
    String suffix = "گذشته";
    // Equal or reversed timestamps take the absolute gap and the second suffix, so equal times
    // read as one minute with that suffix.
    if (tStart >= tEnd) {
      tDelta = tStart - tEnd;
      suffix = "مانده";
    }

    // The division is long integer division, truncated before widening to double, so e.g. 45 days
    // gives 1 month and 90 minutes gives 1 hour.
    double years = tDelta / (YEAR);
    if (years > 0) {
      return joinWithUnit((long) years, "سال", suffix);
    }

    double months = tDelta / (MONTH);
    if (months > 0) {
      return joinWithUnit((long) months, "ماه", suffix);
    }

    double weeks = tDelta / (WEEK);
    if (weeks > 0) {
      return joinWithUnit((long) weeks, "هفته", suffix);
    }

    double days = tDelta / (DAY);
    if (days > 0) {
      return joinWithUnit((long) days, "روز", suffix);
    }

    double hours = tDelta / (HOUR);
    if (hours > 0) {
      return joinWithUnit((long) hours, "ساعت", suffix);
    }

    double minutes = tDelta / (MINUTE);
    // Gaps under a minute are rounded up to one minute rather than shown as zero.
    if (minutes == 0) {
      minutes = 1;
    }
    return joinWithUnit((long) minutes, "دقیقه", suffix);
  }

  public static String getDiffSingleEnglish(long tStart, long tEnd) {
    long tDelta = tEnd - tStart;
    String suffix = "ago";
    if (tStart >= tEnd) {
      tDelta = tStart - tEnd;
      suffix = "remaining";
    }

    double years = tDelta / (YEAR);
    if (years > 0) {
      return formatQuantity((long) years, "year", suffix);
    }

    double months = tDelta / (MONTH);
    if (months > 0) {
      return formatQuantity((long) months, "month", suffix);
    }

    double weeks = tDelta / (WEEK);
    if (weeks > 0) {
      return formatQuantity((long) weeks, "week", suffix);
    }

    double days = tDelta / (DAY);
    if (days > 0) {
      return formatQuantity((long) days, "day", suffix);
    }

    double hours = tDelta / (HOUR);
    if (hours > 0) {
      return formatQuantity((long) hours, "hour", suffix);
    }

    double minutes = tDelta / (MINUTE);
    if (minutes == 0) {
      minutes = 1;
    }
    return formatQuantity((long) minutes, "minute", suffix);
  }

  private static String formatQuantity(long quantity, String unit, String tense) {

    // Adds s only for counts above one, e.g. 2 hours ago but 1 hour ago.
    return quantity + " " + unit + (quantity > 1 ? "s" : "") + " " + tense;
  }

  private static String joinWithUnit(long quantity, String unit, String tense)
  {

    // Unlike the English form there is no plural ending, and digits are converted to Persian
    // script.
    return toPersianDigits(quantity) + " " + unit  + " " + tense;
  }

  private static String toPersianDigits(long num) {
    String integerPart = String.valueOf(num);
    String s = "";
    for (int i = 0; i < integerPart.length(); i++) {
      s += toPersianDigit(integerPart.charAt(i));
    }

    return s;
  }

  private static String toPersianDigit(char enDigit) {
    // Characters other than ASCII digits map to an empty string.
    String perDigit = "";
    switch (enDigit) {
      case '0':
        perDigit = "۰";
        break;
      case '1':
        perDigit = "۱";
        break;
      case '2':
        perDigit = "۲";
        break;
      case '3':
        perDigit = "۳";
        break;
      case '4':
        perDigit = "۴";
        break;
      case '5':
        perDigit = "۵";
        break;
      case '6':
        perDigit = "۶";
        break;
      case '7':
        perDigit = "۷";
        break;
      case '8':
        perDigit = "۸";
        break;
      case '9':
        perDigit = "۹";
        break;
    }
    return perDigit;
  }
}
