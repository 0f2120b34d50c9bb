package calendar;

/**
 * The calendar a PersianCalendar presents its fields in: PERSIAN (solar Hijri, the app's Farsi
 * calendar) or GREGORIAN.
 */
public enum CalendarType {
    PERSIAN,
    GREGORIAN
}
