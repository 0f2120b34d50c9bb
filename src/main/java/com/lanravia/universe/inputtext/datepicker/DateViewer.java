/*
 * Defines an immutable date-display value, with a required atom and flags and an optional id,
 * target, options list, title text and date text. Unlike the picker, its date is a TextEntity
 * rather than a long, and it has no bounds or button texts. Getters carry short serialized keys.
 * Equality and hashing cover the constructor fields, while an ads loader is kept outside them and
 * attached by the builder's build. The nested builder copies or gathers values, and newInstance
 * refuses to build until atom and flags are present.
 */
package com.lanravia.universe.inputtext.datepicker;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class DateViewer extends DatePicker2 {

    /**
     * Not final: only the builder's build() assigns it, after construction, and it plays no part
     * in equals, hashCode or toString.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }
    /**
     * Only atom and flags are checked, atom first, so a null in either throws a
     * NullPointerException naming it. Every other argument may be null.
     */
    DateViewer(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, TextEntity date) {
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
        this.title = title;
        this.date = date;
    }

    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final TextEntity title;
    private final TextEntity date;

    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value = "tt", alternate = "title")
    public TextEntity title() {
        return title;
    }

    /**
     * Serialized under the same "d" key the picker uses for its long date, but here the value is
     * text.
     */
    @Override
    @SerializedName(value = "d", alternate = "date")
    public TextEntity date() {
        return date;
    }

    /**
     * Leaves out ads.
     */
    @Override
    public String toString() {
        return "DateViewer{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "title=" + title + ", "
                + "date=" + date
                + "}";
    }

    /**
     * Accepts any DatePicker2 and compares through its getters. Atom and flags are compared
     * directly since they can never be null, and the other fields use null-aware checks.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DatePicker2) {
            DatePicker2 that = (DatePicker2) o;
            return (this.atom.equals(that.atom()))
                 && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                 && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                 && (this.flags.equals(that.flags()))
                 && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                 && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                 && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme as the picker, over exactly the fields
     * equals compares, with 0 for nulls.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (this.options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.date == null) ? 0 : this.date.hashCode();
        return h;
    }

    /**
     * Seeds a new builder from this instance, including its ads.
     */
    @Override
    public DatePickerBuilder toBuilder() {
        return new DateViewerBuilder(this);
    }

    static final class DateViewerBuilder extends DatePickerBuilder {
        private AdLoader ads;

        @Override
        public DatePickerBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Casts the result of super.build() to DateViewer, which throws ClassCastException if it
         * is any other type, and then stores ads on it directly.
         */
        @Override
        public DatePicker2 build() {
            DateViewer element = (DateViewer) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity title;
        private TextEntity date;

        DateViewerBuilder() {
        }

        /**
         * Copies references through the getters, so the builder and the source point to the same
         * objects.
         */
        private DateViewerBuilder(DatePicker2 source) {
            this.atom = source.atom();
            this.id = source.id();
            this.ads = source.ads();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.title = source.title();
            this.date = source.date();
        }

        @Override
        public DatePickerBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public DatePickerBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public DatePickerBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public DatePickerBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public DatePickerBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public DatePickerBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public DatePickerBuilder date(TextEntity date) {
            this.date = date;
            return this;
        }

        /**
         * Only atom and flags are mandatory. If neither was set, the exception text is "Missing
         * required properties: atom flags", and with both present the optional fields pass through
         * as they are.
         */
        @Override
        protected DatePicker2 newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DatePickerModelParcel(this.atom, this.id, this.target, this.flags, this.options, this.title, this.date);
        }
    }

}
