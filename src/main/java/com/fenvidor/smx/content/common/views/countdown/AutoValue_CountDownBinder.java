/*
 * Holds one fixed set of references for a countdown layout: a root view, a ClockDownView and
 * eleven TextBinder2 values for a title and for month, day, hour, minute and second with their
 * titles. Instances come only from the nested Builder. Its setters store references, and its
 * newInstance checks that view is set before it calls the private constructor. equals and hashCode
 * both work over all thirteen properties, so two holders with equal parts compare equal and hash
 * alike.
 */
package com.fenvidor.smx.content.common.views.countdown;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

/**
 * A concrete CountDownHolder whose accessors return the stored fields unchanged. The class is
 * package-private and final, so code outside the package sees it only as a CountDownHolder.
 */
final class AutoValue_CountDownBinder extends CountDownHolder {
    /**
     * Never null, because Builder.view and newInstance both reject null. equals and hashCode rely
     * on this and dereference it without a check.
     */
    private final View view;
    /**
     * This and every field below may be null. equals treats null as matching only null, and
     * hashCode gives it 0.
     */
    private final ClockDownView vClockDown;
    private final TextBinder2 title;
    private final TextBinder2 monthTitle;
    private final TextBinder2 month;
    private final TextBinder2 dayTitle;
    private final TextBinder2 day;
    private final TextBinder2 hourTitle;
    private final TextBinder2 hour;
    private final TextBinder2 minuteTitle;
    private final TextBinder2 minute;
    private final TextBinder2 secondTitle;
    private final TextBinder2 second;

    /**
     * Private, so every instance comes from Builder.newInstance, which has already rejected a null
     * view. The arguments are stored as given.
     */
    private AutoValue_CountDownBinder(View view, ClockDownView vClockDown, TextBinder2 title, TextBinder2 monthTitle,
            TextBinder2 month, TextBinder2 dayTitle, TextBinder2 day, TextBinder2 hourTitle, TextBinder2 hour,
            TextBinder2 minuteTitle, TextBinder2 minute, TextBinder2 secondTitle, TextBinder2 second) {
        this.view = view;
        this.vClockDown = vClockDown;
        this.title = title;
        this.monthTitle = monthTitle;
        this.month = month;
        this.dayTitle = dayTitle;
        this.day = day;
        this.hourTitle = hourTitle;
        this.hour = hour;
        this.minuteTitle = minuteTitle;
        this.minute = minute;
        this.secondTitle = secondTitle;
        this.second = second;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ClockDownView vClockDown() {
        return vClockDown;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public TextBinder2 monthTitle() {
        return monthTitle;
    }

    @Override
    public TextBinder2 month() {
        return month;
    }

    @Override
    public TextBinder2 dayTitle() {
        return dayTitle;
    }

    @Override
    public TextBinder2 day() {
        return day;
    }

    @Override
    public TextBinder2 hourTitle() {
        return hourTitle;
    }

    @Override
    public TextBinder2 hour() {
        return hour;
    }

    @Override
    public TextBinder2 minuteTitle() {
        return minuteTitle;
    }

    @Override
    public TextBinder2 minute() {
        return minute;
    }

    @Override
    public TextBinder2 secondTitle() {
        return secondTitle;
    }

    @Override
    public TextBinder2 second() {
        return second;
    }

    @Override
    public String toString() {
        // Lists every property in declaration order using each value's own toString. String
        // concatenation prints a null property as null instead of throwing.
        return "CountDownBinder{view=" + view + ", vClockDown=" + vClockDown + ", title=" + title + ", monthTitle="
                + monthTitle + ", month=" + month + ", dayTitle=" + dayTitle + ", day=" + day + ", hourTitle="
                + hourTitle + ", hour=" + hour + ", minuteTitle=" + minuteTitle + ", minute=" + minute
                + ", secondTitle=" + secondTitle + ", second=" + second + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity check first skips comparing all thirteen properties when an object is
        // compared with itself.
        if (o == this) {
            return true;
        }
        // Accepts any CountDownHolder, not only this class, and reads the other side only through
        // its accessors. A different implementation holding equal values is therefore equal to
        // this one. Any other type, including null, falls through to false.
        if (o instanceof CountDownHolder) {
            CountDownHolder that = (CountDownHolder) o;
            // Each nullable property matches when both sides are null or when this side's equals
            // accepts the other. view needs no null test because it can never be null here.
            return view.equals(that.view())
                    && (vClockDown == null ? that.vClockDown() == null : vClockDown.equals(that.vClockDown()))
                    && (title == null ? that.title() == null : title.equals(that.title()))
                    && (monthTitle == null ? that.monthTitle() == null : monthTitle.equals(that.monthTitle()))
                    && (month == null ? that.month() == null : month.equals(that.month()))
                    && (dayTitle == null ? that.dayTitle() == null : dayTitle.equals(that.dayTitle()))
                    && (day == null ? that.day() == null : day.equals(that.day()))
                    && (hourTitle == null ? that.hourTitle() == null : hourTitle.equals(that.hourTitle()))
                    && (hour == null ? that.hour() == null : hour.equals(that.hour()))
                    && (minuteTitle == null ? that.minuteTitle() == null : minuteTitle.equals(that.minuteTitle()))
                    && (minute == null ? that.minute() == null : minute.equals(that.minute()))
                    && (secondTitle == null ? that.secondTitle() == null : secondTitle.equals(that.secondTitle()))
                    && (second == null ? that.second() == null : second.equals(that.second()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each property into h by multiplying by 1000003 and then XORing in its hash, over
        // the same properties as equals, so equal holders hash alike. A null adds 0 and int
        // overflow wraps silently. The multiply before each XOR makes the result depend on which
        // property holds which value. Example: with a view hash of 5, the first steps give 1000003
        // and then 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= (vClockDown == null) ? 0 : vClockDown.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (monthTitle == null) ? 0 : monthTitle.hashCode();
        h *= 1000003;
        h ^= (month == null) ? 0 : month.hashCode();
        h *= 1000003;
        h ^= (dayTitle == null) ? 0 : dayTitle.hashCode();
        h *= 1000003;
        h ^= (day == null) ? 0 : day.hashCode();
        h *= 1000003;
        h ^= (hourTitle == null) ? 0 : hourTitle.hashCode();
        h *= 1000003;
        h ^= (hour == null) ? 0 : hour.hashCode();
        h *= 1000003;
        h ^= (minuteTitle == null) ? 0 : minuteTitle.hashCode();
        h *= 1000003;
        h ^= (minute == null) ? 0 : minute.hashCode();
        h *= 1000003;
        h ^= (secondTitle == null) ? 0 : secondTitle.hashCode();
        h *= 1000003;
        h ^= (second == null) ? 0 : second.hashCode();
        return h;
    }

    /**
     * A mutable builder in which each setter returns this for chaining. newInstance may be called
     * more than once, and each call passes the current references to a new holder, so later setter
     * calls do not change holders already built.
     */
    static final class Builder extends CountDownHolder.Builder {
        private TextBinder2 hourTitle;
        private TextBinder2 hour;
        private TextBinder2 monthTitle;
        private TextBinder2 secondTitle;
        private TextBinder2 minute;
        private TextBinder2 minuteTitle;
        private ClockDownView vClockDown;
        private View view;
        private TextBinder2 title;
        private TextBinder2 second;
        private TextBinder2 day;
        private TextBinder2 dayTitle;
        private TextBinder2 month;

        @Override
        public CountDownHolder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CountDownHolder.Builder vClockDown(ClockDownView vClockDown) {
            this.vClockDown = vClockDown;
            return this;
        }

        @Override
        public CountDownHolder.Builder title(TextBinder2 title) {
            this.title = title;
            return this;
        }

        @Override
        public CountDownHolder.Builder monthTitle(TextBinder2 monthTitle) {
            this.monthTitle = monthTitle;
            return this;
        }

        @Override
        public CountDownHolder.Builder month(TextBinder2 month) {
            this.month = month;
            return this;
        }

        @Override
        public CountDownHolder.Builder dayTitle(TextBinder2 dayTitle) {
            this.dayTitle = dayTitle;
            return this;
        }

        @Override
        public CountDownHolder.Builder day(TextBinder2 day) {
            this.day = day;
            return this;
        }

        @Override
        public CountDownHolder.Builder hourTitle(TextBinder2 hourTitle) {
            this.hourTitle = hourTitle;
            return this;
        }

        @Override
        public CountDownHolder.Builder hour(TextBinder2 hour) {
            this.hour = hour;
            return this;
        }

        @Override
        public CountDownHolder.Builder minuteTitle(TextBinder2 minuteTitle) {
            this.minuteTitle = minuteTitle;
            return this;
        }

        @Override
        public CountDownHolder.Builder minute(TextBinder2 minute) {
            this.minute = minute;
            return this;
        }

        @Override
        public CountDownHolder.Builder secondTitle(TextBinder2 secondTitle) {
            this.secondTitle = secondTitle;
            return this;
        }

        @Override
        public CountDownHolder.Builder second(TextBinder2 second) {
            this.second = second;
            return this;
        }

        @Override
        protected CountDownHolder newInstance() {
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_CountDownBinder(view, vClockDown, title, monthTitle, month, dayTitle, day, hourTitle,
                    hour, minuteTitle, minute, secondTitle, second);
        }
    }
}
