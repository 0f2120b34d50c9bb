package com.lanravia.universe.calendar.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.style.color.ColorParser;

/**
 * Colours of the calendar grids (CalendarView, CalendarPagerView): the text of a plain day, and
 * the text and background of the selected day. Parcelable so the views can keep it in their saved
 * state.
 */
public class CalendarTheme implements Parcelable {

    private final ColorParser dayTextColor;
    private final ColorParser selectedTextColor;
    private final ColorParser selectedBackgroundColor;

    public CalendarTheme(ColorParser dayTextColor, ColorParser selectedTextColor, ColorParser selectedBackgroundColor) {
        this.dayTextColor = dayTextColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
    }

    protected CalendarTheme(Parcel in) {
        this(ColorParser.of(in.readInt()), ColorParser.of(in.readInt()), ColorParser.of(in.readInt()));
    }

    public ColorParser getDayTextColor() {
        return dayTextColor;
    }

    public ColorParser getSelectedTextColor() {
        return selectedTextColor;
    }

    public ColorParser getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dayTextColor.getColor());
        dest.writeInt(selectedTextColor.getColor());
        dest.writeInt(selectedBackgroundColor.getColor());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalendarTheme> CREATOR = new Creator<CalendarTheme>() {
        @Override
        public CalendarTheme createFromParcel(Parcel in) {
            return new CalendarTheme(in);
        }

        @Override
        public CalendarTheme[] newArray(int size) {
            return new CalendarTheme[size];
        }
    };
}
