/*
 * Defines a countdown page element as an abstract value type with a matching abstract builder. It
 * carries current and target times, a title for each time unit, a count style, a title and two
 * display flags. builder() returns the concrete AutoCountDown builder. adapter() reads the element
 * through AbstractCountdownContent's Gson adapter, with both display flags defaulting to true. A
 * completion listener can be attached at runtime, apart from the serialized data.
 */
package com.fenvidor.smx.content.common.views.countdown;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;

public abstract class CountDownView extends PageElement {
    /**
     * Holds the completion callback at runtime. It stays null until setCountDownListener is
     * called.
     */
    private CountDownListener countDownListener;

    public static CountDownBuilder builder() {
        return new AutoCountDown.Builder();
    }

    /**
     * Elements read through this adapter default the bottom-time-titles and day-counter flags to
     * true.
     */
    public static TypeAdapter<CountDownView> adapter(Gson gson) {
        return PageElement.adapter(new AbstractCountdownContent.CountdownContentAdapter(gson))
                .setDefaultHasBottomTimeTitles(true)
                .setDefaultHasDayCounter(true);
    }

    public void setCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    public CountDownListener getCountDownListener() {
        return countDownListener;
    }

    /**
     * Gson uses the short name ctime when writing and also accepts current_time when reading.
     * Every property below pairs a short name with a long alternate in the same way.
     */
    @SerializedName(alternate = {"current_time"}, value = "ctime")
    public abstract Long currentTime();

    @SerializedName(alternate = {"target_time"}, value = "ttime")
    public abstract Long targetTime();

    @SerializedName(alternate = {"second_title"}, value = "st")
    public abstract TextEntity secondTitle();

    @SerializedName(alternate = {"minute_title"}, value = "mint")
    public abstract TextEntity minuteTitle();

    @SerializedName(alternate = {"hour_title"}, value = "ht")
    public abstract TextEntity hourTitle();

    @SerializedName(alternate = {"day_title"}, value = "dt")
    public abstract TextEntity dayTitle();

    @SerializedName(alternate = {"month_title"}, value = "mt")
    public abstract TextEntity monthTitle();

    @SerializedName(alternate = {"count_text_style"}, value = "ct")
    public abstract TextEntity countTimeStyle();

    @SerializedName(alternate = {"title"}, value = "t")
    public abstract TextEntity title();

    /**
     * The value is a boxed Boolean, so it can be null when unset. The adapter default covers that
     * case.
     */
    @SerializedName(alternate = {"has_bottom_time_titles"}, value = "hbtt")
    public abstract Boolean hasBottomTimeTitles();

    @SerializedName(alternate = {"has_day_counter"}, value = "hdc")
    public abstract Boolean hasDayCounter();

    /**
     * Narrows the inherited return type, so callers get the countdown-specific builder.
     */
    @Override
    public abstract CountDownBuilder toBuilder();

    /**
     * Each setter matches one of the eleven accessors above and returns the builder for chaining.
     */
    public abstract static class CountDownBuilder extends ElementBuilder<CountDownBuilder, CountDownView> {

        public abstract CountDownBuilder currentTime(Long value);

        public abstract CountDownBuilder targetTime(Long value);

        public abstract CountDownBuilder secondTitle(TextEntity secondTitle);

        public abstract CountDownBuilder minuteTitle(TextEntity minuteTitle);

        public abstract CountDownBuilder hourTitle(TextEntity hourTitle);

        public abstract CountDownBuilder dayTitle(TextEntity dayTitle);

        public abstract CountDownBuilder monthTitle(TextEntity monthTitle);

        public abstract CountDownBuilder countTimeStyle(TextEntity countTimeStyle);

        public abstract CountDownBuilder title(TextEntity title);

        public abstract CountDownBuilder hasBottomTimeTitles(Boolean hasBottomTimeTitles);

        public abstract CountDownBuilder hasDayCounter(Boolean hasDayCounter);
    }


    /**
     * Callback for the end of the countdown. This class only stores and returns it and never calls
     * it.
     */
    public interface CountDownListener {
        void onCountDownComplete();
    }
}
