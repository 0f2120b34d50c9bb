/*
 * Holds the countdown content values as an immutable object and gives it value equality, hashing,
 * a debug string and a builder for changed copies. The constructor and the builder setters reject
 * null with NullPointerException for six required values: atom, flags, title, countTimeStyle,
 * currentTime and targetTime. All other values may be null. A Builder starts either empty or
 * filled from an existing CountDownView through toBuilder. Its newInstance then checks the
 * required values again and returns a CountDownParcel, not an instance of this class. equals and
 * hashCode cover the same seventeen values, so equal objects hash alike.
 */
package com.fenvidor.smx.content.common.views.countdown;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Abstract, so instances exist only through subclasses. Each accessor meets the CountDownView
 * contract by returning its stored field unchanged, with no defaults filled in.
 */
abstract class AutoCountDown extends CountDownView {
    /**
     * Optional: may be null. equals and hashCode treat null as a value of its own that matches
     * only another null.
     */
    private final AdLoader ads;
    /**
     * Required: the constructor rejects null, which lets equals and hashCode call methods on it
     * without a null check.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * Stored as the same list reference the caller passed in, so changes the caller makes to that
     * list later show through options().
     */
    private final List<PageElement> options;
    private final TextEntity title;
    private final TextEntity countTimeStyle;
    /**
     * currentTime and targetTime are both required, but no ordering between them is checked here,
     * so a targetTime earlier than currentTime is accepted.
     */
    private final Long currentTime;
    private final Long targetTime;
    private final TextEntity monthTitle;
    private final TextEntity dayTitle;
    private final TextEntity hourTitle;
    private final TextEntity minuteTitle;
    private final TextEntity secondTitle;
    /**
     * Three states: true, false or null. equals and hashCode keep null separate from false.
     */
    private final Boolean hasBottomTimeTitles;
    private final Boolean hasDayCounter;

    /**
     * Null checks run in parameter order. If both atom and title are null, the exception names
     * only atom. Optional parameters are stored exactly as given.
     */
    AutoCountDown(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, TextEntity countTimeStyle, Long currentTime, Long targetTime, TextEntity monthTitle, TextEntity dayTitle, TextEntity hourTitle, TextEntity minuteTitle, TextEntity secondTitle, Boolean hasBottomTimeTitles, Boolean hasDayCounter) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (countTimeStyle == null) {
            throw new NullPointerException("Null countTimeStyle");
        }
        this.countTimeStyle = countTimeStyle;
        if (currentTime == null) {
            throw new NullPointerException("Null currentTime");
        }
        this.currentTime = currentTime;
        if (targetTime == null) {
            throw new NullPointerException("Null targetTime");
        }
        this.targetTime = targetTime;
        this.monthTitle = monthTitle;
        this.dayTitle = dayTitle;
        this.hourTitle = hourTitle;
        this.minuteTitle = minuteTitle;
        this.secondTitle = secondTitle;
        this.hasBottomTimeTitles = hasBottomTimeTitles;
        this.hasDayCounter = hasDayCounter;
    }

    /**
     * Each SerializedName on these accessors pairs a short value name with a longer alternate, for
     * example e_a with atom. ads declares only the single name ads.
     */
    @Override
    @com.google.gson.annotations.SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @com.google.gson.annotations.SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atom;
    }

    @com.google.gson.annotations.SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return id;
    }

    @com.google.gson.annotations.SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
    }

    @com.google.gson.annotations.SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flags;
    }

    @com.google.gson.annotations.SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @com.google.gson.annotations.SerializedName(value = "t", alternate = "title")
    @Override
    public TextEntity title() {
        return title;
    }

    /**
     * The declared names ct and count_text_style differ in wording from the accessor
     * countTimeStyle, so a key written as count_time_style matches neither name.
     */
    @com.google.gson.annotations.SerializedName(value = "ct", alternate = "count_text_style")
    @Override
    public TextEntity countTimeStyle() {
        return countTimeStyle;
    }

    @com.google.gson.annotations.SerializedName(value = "ctime", alternate = "current_time")
    @Override
    public Long currentTime() {
        return currentTime;
    }

    @com.google.gson.annotations.SerializedName(value = "ttime", alternate = "target_time")
    @Override
    public Long targetTime() {
        return targetTime;
    }

    @com.google.gson.annotations.SerializedName(value = "mt", alternate = "month_title")
    @Override
    public TextEntity monthTitle() {
        return monthTitle;
    }

    @com.google.gson.annotations.SerializedName(value = "dt", alternate = "day_title")
    @Override
    public TextEntity dayTitle() {
        return dayTitle;
    }

    @com.google.gson.annotations.SerializedName(value = "ht", alternate = "hour_title")
    @Override
    public TextEntity hourTitle() {
        return hourTitle;
    }

    /**
     * mint is the short name for minuteTitle, kept separate from mt, which belongs to monthTitle.
     */
    @com.google.gson.annotations.SerializedName(value = "mint", alternate = "minute_title")
    @Override
    public TextEntity minuteTitle() {
        return minuteTitle;
    }

    @com.google.gson.annotations.SerializedName(value = "st", alternate = "second_title")
    @Override
    public TextEntity secondTitle() {
        return secondTitle;
    }

    @com.google.gson.annotations.SerializedName(value = "hbtt", alternate = "has_bottom_time_titles")
    @Override
    public Boolean hasBottomTimeTitles() {
        return hasBottomTimeTitles;
    }

    @com.google.gson.annotations.SerializedName(value = "hdc", alternate = "has_day_counter")
    @Override
    public Boolean hasDayCounter() {
        return hasDayCounter;
    }

    @Override
    public String toString() {
        // Prints every value, with null shown as the text null. The prefix is CountDown, not the
        // class name.
        return "CountDown{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "title=" + title + ", "
                + "countTimeStyle=" + countTimeStyle + ", "
                + "currentTime=" + currentTime + ", "
                + "targetTime=" + targetTime + ", "
                + "monthTitle=" + monthTitle + ", "
                + "dayTitle=" + dayTitle + ", "
                + "hourTitle=" + hourTitle + ", "
                + "minuteTitle=" + minuteTitle + ", "
                + "secondTitle=" + secondTitle + ", "
                + "hasBottomTimeTitles=" + hasBottomTimeTitles + ", "
                + "hasDayCounter=" + hasDayCounter
                + "}";
    }

    /**
     * Accepts any CountDownView, not only this class, and reads the other side through its
     * accessors. Another implementation holding the same seventeen values therefore compares
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CountDownView) {
            CountDownView that = (CountDownView) o;
            // Required values are compared directly because the constructor guarantees they are
            // non-null here. Optional ones test for null first, so null equals only null.
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.title.equals(that.title()))
                    && (this.countTimeStyle.equals(that.countTimeStyle()))
                    && (this.currentTime.equals(that.currentTime()))
                    && (this.targetTime.equals(that.targetTime()))
                    && ((this.monthTitle == null) ? (that.monthTitle() == null) : this.monthTitle.equals(that.monthTitle()))
                    && ((this.dayTitle == null) ? (that.dayTitle() == null) : this.dayTitle.equals(that.dayTitle()))
                    && ((this.hourTitle == null) ? (that.hourTitle() == null) : this.hourTitle.equals(that.hourTitle()))
                    && ((this.minuteTitle == null) ? (that.minuteTitle() == null) : this.minuteTitle.equals(that.minuteTitle()))
                    && ((this.secondTitle == null) ? (that.secondTitle() == null) : this.secondTitle.equals(that.secondTitle()))
                    && ((this.hasBottomTimeTitles == null) ? (that.hasBottomTimeTitles() == null) : this.hasBottomTimeTitles.equals(that.hasBottomTimeTitles()))
                    && ((this.hasDayCounter == null) ? (that.hasDayCounter() == null) : this.hasDayCounter.equals(that.hasDayCounter()));
        }
        return false;
    }

    /**
     * Every value hashed here is also compared in equals, which keeps equal objects hashing alike.
     * A value added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        // Starts at 1. For each value it multiplies by 1000003, then XORs in that value's hash,
        // using 0 for null, and int overflow simply wraps. Example: with ads null the first step
        // gives 1 * 1000003 ^ 0 = 1000003, and atom's step multiplies that result again.
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.countTimeStyle.hashCode();
        h *= 1000003;
        h ^= this.currentTime.hashCode();
        h *= 1000003;
        h ^= this.targetTime.hashCode();
        h *= 1000003;
        h ^= (monthTitle == null) ? 0 : this.monthTitle.hashCode();
        h *= 1000003;
        h ^= (dayTitle == null) ? 0 : this.dayTitle.hashCode();
        h *= 1000003;
        h ^= (hourTitle == null) ? 0 : this.hourTitle.hashCode();
        h *= 1000003;
        h ^= (minuteTitle == null) ? 0 : this.minuteTitle.hashCode();
        h *= 1000003;
        h ^= (secondTitle == null) ? 0 : this.secondTitle.hashCode();
        h *= 1000003;
        h ^= (hasBottomTimeTitles == null) ? 0 : this.hasBottomTimeTitles.hashCode();
        h *= 1000003;
        h ^= (hasDayCounter == null) ? 0 : this.hasDayCounter.hashCode();
        return h;
    }

    /**
     * Returns a Builder preloaded with this object's values, so a caller can change a few and
     * build a new object. This object stays unchanged.
     */
    @Override
    public CountDownView.CountDownBuilder toBuilder() {
        return new AutoCountDown.Builder(this);
    }

    /**
     * Mutable holder for the same seventeen values. Setters return the builder for chaining.
     * Required-value setters throw NullPointerException at once. newInstance catches required
     * values that were never set at all.
     */
    static final class Builder extends CountDownView.CountDownBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity title;
        private TextEntity countTimeStyle;
        private Long currentTime;
        private Long targetTime;
        private TextEntity monthTitle;
        private TextEntity dayTitle;
        private TextEntity hourTitle;
        private TextEntity minuteTitle;
        private TextEntity secondTitle;
        private Boolean hasBottomTimeTitles;
        private Boolean hasDayCounter;

        /**
         * Starts with every value null, so all six required values must be set before newInstance
         * succeeds.
         */
        Builder() {
        }

        /**
         * Copies each accessor result without null checks. If source returns null for a required
         * value, the problem surfaces only later, in newInstance, as a missing property.
         */
        private Builder(CountDownView source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.title = source.title();
            this.countTimeStyle = source.countTimeStyle();
            this.currentTime = source.currentTime();
            this.targetTime = source.targetTime();
            this.monthTitle = source.monthTitle();
            this.dayTitle = source.dayTitle();
            this.hourTitle = source.hourTitle();
            this.minuteTitle = source.minuteTitle();
            this.secondTitle = source.secondTitle();
            this.hasBottomTimeTitles = source.hasBottomTimeTitles();
            this.hasDayCounter = source.hasDayCounter();
        }

        @Override
        public CountDownView.CountDownBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder atom(Atom atom) {
            // Failing at the setter points the stack trace at the caller that passed null, rather
            // than at build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder title(TextEntity title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder countTimeStyle(TextEntity countTimeStyle) {
            if (countTimeStyle == null) {
                throw new NullPointerException("Null countTimeStyle");
            }
            this.countTimeStyle = countTimeStyle;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder currentTime(Long currentTime) {
            // A null here fails at once. A currentTime that was simply never set is reported by
            // newInstance instead.
            if (currentTime == null) {
                throw new NullPointerException("Null currentTime");
            }
            this.currentTime = currentTime;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder targetTime(Long targetTime) {
            if (targetTime == null) {
                throw new NullPointerException("Null targetTime");
            }
            this.targetTime = targetTime;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder monthTitle(TextEntity monthTitle) {
            this.monthTitle = monthTitle;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder dayTitle(TextEntity dayTitle) {
            this.dayTitle = dayTitle;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder hourTitle(TextEntity hourTitle) {
            this.hourTitle = hourTitle;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder minuteTitle(TextEntity minuteTitle) {
            this.minuteTitle = minuteTitle;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder secondTitle(TextEntity secondTitle) {
            this.secondTitle = secondTitle;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder hasBottomTimeTitles(Boolean hasBottomTimeTitles) {
            this.hasBottomTimeTitles = hasBottomTimeTitles;
            return this;
        }

        @Override
        public CountDownView.CountDownBuilder hasDayCounter(Boolean hasDayCounter) {
            this.hasDayCounter = hasDayCounter;
            return this;
        }

        @Override
        protected CountDownView newInstance() {
            // Collects the names of every unset required value before failing, so one exception
            // lists all of them. Example: with atom and title unset and the rest set, the message
            // reads Missing required properties: atom title.
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.countTimeStyle == null) {
                missing += " countTimeStyle";
            }
            if (this.currentTime == null) {
                missing += " currentTime";
            }
            if (this.targetTime == null) {
                missing += " targetTime";
            }
            // A non-empty result means at least one required value is still null. The six checks
            // above run in a fixed order, which sets the order of names in the message.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The built object is a CountDownParcel, not this class. Its arguments follow the
            // constructor's parameter order exactly, so reordering them here would silently swap
            // same-typed values such as the five TextEntity titles.
            return new CountDownParcel(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.title,
                    this.countTimeStyle,
                    this.currentTime,
                    this.targetTime,
                    this.monthTitle,
                    this.dayTitle,
                    this.hourTitle,
                    this.minuteTitle,
                    this.secondTitle,
                    this.hasBottomTimeTitles,
                    this.hasDayCounter);
        }
    }

}
