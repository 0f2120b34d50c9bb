/*
 * An abstract calendar page element carrying a date, a selected target and an optional
 * selectCurrent value. Instances come from the CalendarValue.CalendarBuilderImpl builder. JSON is
 * handled by CalendarItemValue's hand-written adapter, wrapped by PageElement.adapter.
 */
package com.lanravia.medal.misc.calendar.calendar;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CalendarItem extends PageElement {

    public static CalendarItemBuilder builder() {
        return new CalendarValue.CalendarBuilderImpl();
    }

    public static TypeAdapter<CalendarItem> adapter(Gson gson) {
        return PageElement.adapter(new CalendarItemValue.CalendarItemTypeAdapter(gson));
    }

    /**
     * Short names are written; the long forms are accepted as alternates when reading.
     */
    @SerializedName(value = "d", alternate = {"date"})
    public abstract long date();

    @SerializedName(value = "st", alternate = {"selected_target"})
    public abstract PageElement selectedTarget();

    /**
     * Boxed so it can be absent, unlike date, which is primitive and reads as 0 when missing.
     */
    @SerializedName(value = "c", alternate = {"select_current"})
    public abstract Long selectCurrent();

    @Override
    public abstract CalendarItemBuilder toBuilder();

    public abstract static class CalendarItemBuilder extends PageElement.ElementBuilder<CalendarItemBuilder, CalendarItem> {

        public abstract CalendarItemBuilder date(long date);

        public abstract CalendarItemBuilder selectedTarget(PageElement selectedTarget);

        public abstract CalendarItemBuilder selectCurrent(Long selectCurrent);

    }

}
