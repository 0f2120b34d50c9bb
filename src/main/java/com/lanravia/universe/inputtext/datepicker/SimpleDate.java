/*
 * Holds a year, month and day as mutable ints and formats them as year-month-day strings.
 */
package com.lanravia.universe.inputtext.datepicker;

import java.io.Serializable;
import java.util.Locale;

public class SimpleDate implements Serializable {

    private int day;
    private int month;
    private int year;

    public SimpleDate(){}

    /**
     * Arguments run year, month, day; the no-argument constructor leaves all three at 0.
     */
    public SimpleDate(int year, int month, int day) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Numbers are not padded, so month 3 prints as 3; the default locale can change the digits
     * used, which getEnDate avoids by fixing English.
     */
    public String getDefaultDate() {
        return String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
    }
    public String getEnDate() {
        return String.format(Locale.ENGLISH, "%d-%d-%d", year, month, day);
    }
}
