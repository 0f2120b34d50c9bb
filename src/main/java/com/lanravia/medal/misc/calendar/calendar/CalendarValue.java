/*
 * Immutable CalendarItem value that stores nine properties, where atom and flags must be non-null
 * and date is a primitive. Each accessor carries a short serialized name with a longer alternate.
 * equals and hashCode cover every property. CalendarBuilderImpl copies or collects values and
 * produces a CalendarParcelable, first checking that atom, flags and date were set.
 */
package com.lanravia.medal.misc.calendar.calendar;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class CalendarValue extends CalendarItem {

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final long date;
    private final PageElement selectedTarget;
    private final Long selectCurrent;

    CalendarValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, long date, PageElement selectedTarget, Long selectCurrent) {
        this.ads = ads;
        // Null atom or flags fail at construction; the builder enforces the same in its setters
        // and in newInstance.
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
        this.date = date;
        this.selectedTarget = selectedTarget;
        this.selectCurrent = selectCurrent;
    }

    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    @SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "d", alternate = "date")
    @Override
    public long date() {
        return date;
    }

    @SerializedName(value = "st", alternate = "selected_target")
    @Override
    public PageElement selectedTarget() {
        return selectedTarget;
    }

    @SerializedName(value = "c", alternate = "select_current")
    @Override
    public Long selectCurrent() {
        return selectCurrent;
    }

    @Override
    public String toString() {
        return "Calendar{" +
                "ads=" + ads +
                ", atom=" + atom +
                ", id=" + id +
                ", target=" + target +
                ", flags=" + flags +
                ", options=" + options +
                ", date=" + date +
                ", selectedTarget=" + selectedTarget +
                ", selectCurrent=" + selectCurrent +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CalendarItem) {
            CalendarItem that = (CalendarItem) o;
            // Compares through the accessors of any CalendarItem, not only this class; nullable
            // fields count as equal when both sides are null.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.date == that.date())
                    && (this.selectedTarget == null ? that.selectedTarget() == null : this.selectedTarget.equals(that.selectedTarget()))
                    && (this.selectCurrent == null ? that.selectCurrent() == null : this.selectCurrent.equals(that.selectCurrent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with 0 for nulls, in
        // declaration order.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : this.ads.hashCode();
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        // The long is folded into its high and low halves, and the compound ^= keeps only the low
        // 32 bits. For date 0x100000002 this gives 1 ^ 0x100000002 = 0x100000003, contributing 3.
        h$ ^= (date >>> 32) ^ date;
        h$ *= 1000003;
        h$ ^= (selectedTarget == null) ? 0 : this.selectedTarget.hashCode();
        h$ *= 1000003;
        h$ ^= (selectCurrent == null) ? 0 : this.selectCurrent.hashCode();
        return h$;
    }

    @Override
    public CalendarItemBuilder toBuilder() {
        return new CalendarBuilderImpl(this);
    }

    static final class CalendarBuilderImpl extends CalendarItemBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        /**
         * Boxed so newInstance can tell an unset date from a date of zero.
         */
        private Long date;
        private PageElement selectedTarget;
        private Long selectCurrent;

        CalendarBuilderImpl() {
        }

        /**
         * Copies every property, so toBuilder followed by build with no changes yields an equal
         * item.
         */
        private CalendarBuilderImpl(CalendarItem source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.date = source.date();
            this.selectedTarget = source.selectedTarget();
            this.selectCurrent = source.selectCurrent();
        }

        @Override
        public CalendarItemBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public CalendarItemBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public CalendarItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CalendarItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public CalendarItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CalendarItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CalendarItemBuilder date(long date) {
            this.date = date;
            return this;
        }

        @Override
        public CalendarItemBuilder selectedTarget(PageElement selectedTarget) {
            this.selectedTarget = selectedTarget;
            return this;
        }

        @Override
        public CalendarItemBuilder selectCurrent(Long selectCurrent) {
            this.selectCurrent = selectCurrent;
            return this;
        }

        @Override
        protected CalendarItem newInstance() {
            // Collects every missing required name before throwing: with atom and date unset the
            // message is "Missing required properties: atom date".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds the Parcelable subclass, so every built item can be written to a Parcel.
            return new CalendarParcelable(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.date,
                    this.selectedTarget,
                    this.selectCurrent);
        }
    }

}
