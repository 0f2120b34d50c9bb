/*
 * Defines an immutable date-picker value, with a required atom, flags, year picker, positive and
 * negative texts and three long dates, plus optional id, target, options, title, back color, theme
 * and listener. The constructor rejects nulls in the required reference fields, and getters expose
 * each value under a short serialized key. Equality and hashing cover every constructor field but
 * not the ads loader, which sits outside them and is set after construction. The nested builder
 * gathers values through chained setters, can be seeded from an existing instance by toBuilder,
 * reports every missing required property at once in newInstance, and attaches ads in build.
 */
package com.lanravia.universe.inputtext.datepicker;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import app.flag.Flags;
import numberpicker.model.NumberPickerValue;
import app.target.PageElement;

import java.util.List;

/**
 * Base for concrete date-picker values, whose subclass constructors must supply all fifteen
 * constructor arguments.
 */
abstract class DatePicker3 extends DatePicker4 {

    /**
     * Not final and not a constructor argument: only the builder's build() writes it, after the
     * instance exists, so an instance made some other way keeps null here.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }
    /**
     * Required references are checked in declaration order, so the first null among atom, flags,
     * yearPicker, positiveText and negativeText throws a NullPointerException naming that field.
     * The remaining references may be null, and the three long dates take any value because no
     * range check is made here.
     */
    DatePicker3(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, NumberPickerValue yearPicker, long maxDate, long minDate, long date, TextEntity positiveText, TextEntity negativeText, TextEntity title, ColorValue backColor, String theme, DateChangeHolder listener) {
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
        if (yearPicker == null) {
            throw new NullPointerException("Null yearPicker");
        }
        this.yearPicker = yearPicker;
        this.maxDate = maxDate;
        this.minDate = minDate;
        this.date = date;
        if (positiveText == null) {
            throw new NullPointerException("Null positiveText");
        }
        this.positiveText = positiveText;
        if (negativeText == null) {
            throw new NullPointerException("Null negativeText");
        }
        this.negativeText = negativeText;
        this.title = title;
        this.backColor = backColor;
        this.theme = theme;
        this.listener = listener;
    }

    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final NumberPickerValue yearPicker;
    private final long maxDate;
    private final long minDate;
    private final long date;
    private final TextEntity positiveText;
    private final TextEntity negativeText;
    private final TextEntity title;
    private final ColorValue backColor;
    private final String theme;
    private final DateChangeHolder listener;

    /**
     * Each annotated getter names a short serialized key and accepts the longer snake_case name as
     * an alternate, for example "mad" or "max_date" for maxDate.
     */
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
    @SerializedName(value = "yp", alternate = "year_picker")
    public NumberPickerValue yearPicker() {
        return yearPicker;
    }

    @Override
    @SerializedName(value = "mad", alternate = "max_date")
    public long maxDate() {
        return maxDate;
    }

    @Override
    @SerializedName(value = "mid", alternate = "min_date")
    public long minDate() {
        return minDate;
    }

    @Override
    @SerializedName(value = "d", alternate = "date")
    public long date() {
        return date;
    }

    @Override
    @SerializedName(value = "pt", alternate = "positive_text")
    public TextEntity positiveText() {
        return positiveText;
    }

    @Override
    @SerializedName(value = "nt", alternate = "negative_text")
    public TextEntity negativeText() {
        return negativeText;
    }

    @Override
    @SerializedName(value = "tt", alternate = "title")
    public TextEntity title() {
        return title;
    }

    @Override
    @SerializedName(value = "b", alternate = "back_color")
    public ColorValue backColor() {
        return backColor;
    }

    @Override
    @SerializedName(value = "th", alternate = "theme")
    public String theme() {
        return theme;
    }

    /**
     * Unlike the other getters, listener and ads carry no serialized name.
     */
    @Override
    public DateChangeHolder listener() {
        return listener;
    }

    /**
     * Lists every constructor field but leaves out ads, so two instances that differ only in ads
     * print the same.
     */
    @Override
    public String toString() {
        return "DatePicker{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "yearPicker=" + yearPicker + ", "
                + "maxDate=" + maxDate + ", "
                + "minDate=" + minDate + ", "
                + "date=" + date + ", "
                + "positiveText=" + positiveText + ", "
                + "negativeText=" + negativeText + ", "
                + "title=" + title + ", "
                + "backColor=" + backColor + ", "
                + "theme=" + theme + ", "
                + "listener=" + listener
                + "}";
    }

    /**
     * Matches any DatePicker4, not only this class, and reads the other side through its getters.
     * Because ads is not compared, two pickers that differ only in their loader are equal, which
     * keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DatePicker4) {
            DatePicker4 that = (DatePicker4) o;
            // The five required fields are never null after construction and are compared
            // directly. Every nullable field goes through a ternary, so two nulls count as equal
            // and a null never meets a non-null.
            return (this.atom.equals(that.atom()))
                 && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                 && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                 && (this.flags.equals(that.flags()))
                 && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                 && (this.yearPicker.equals(that.yearPicker()))
                 && (this.maxDate == that.maxDate())
                 && (this.minDate == that.minDate())
                 && (this.date == that.date())
                 && (this.positiveText.equals(that.positiveText()))
                 && (this.negativeText.equals(that.negativeText()))
                 && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                 && ((this.backColor == null) ? (that.backColor() == null) : this.backColor.equals(that.backColor()))
                 && ((this.theme == null) ? (that.theme() == null) : this.theme.equals(that.theme()))
                 && ((this.listener == null) ? (that.listener() == null) : this.listener.equals(that.listener()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and XORs in each field, in the same order and with the same fields as
     * equals, with 0 standing for a null reference. The first step gives 1 * 1000003 = 1000003,
     * which is then XORed with atom's hash.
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
        h ^= this.yearPicker.hashCode();
        h *= 1000003;
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does. For maxDate = 1L << 32, the shift gives 1, the XOR gives
        // 0x100000001, and the int cast keeps 1.
        h ^= (int) ((this.maxDate >>> 32) ^ this.maxDate);
        h *= 1000003;
        h ^= (int) ((this.minDate >>> 32) ^ this.minDate);
        h *= 1000003;
        h ^= (int) ((this.date >>> 32) ^ this.date);
        h *= 1000003;
        h ^= this.positiveText.hashCode();
        h *= 1000003;
        h ^= this.negativeText.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.backColor == null) ? 0 : this.backColor.hashCode();
        h *= 1000003;
        h ^= (this.theme == null) ? 0 : this.theme.hashCode();
        h *= 1000003;
        h ^= (this.listener == null) ? 0 : this.listener.hashCode();
        return h;
    }

    /**
     * Returns a builder pre-filled with every value of this instance, including ads, so a copy
     * with one field changed only needs one setter before build().
     */
    @Override
    public DatePicker4.DatePickerBuilder toBuilder() {
        return new DatePickerBuilder(this);
    }

    /**
     * Keeps its own copy of every property and checks completeness in newInstance before any
     * DatePickerData is made.
     */
    static final class DatePickerBuilder extends DatePicker4.DatePickerBuilder {
        private AdLoader ads;

        @Override
        public DatePicker4.DatePickerBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * The object from super.build() is cast to DatePicker3, so a ClassCastException follows if
         * it is not one. Ads is then written straight into the new instance's field.
         */
        @Override
        public DatePicker4 build() {
            DatePicker3 element = (DatePicker3) super.build();
            element.ads = ads;
            return element;
        }


        /**
         * Required references stay null until set, and newInstance reads that null as missing.
         */
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private NumberPickerValue yearPicker;
        /**
         * The dates are boxed Longs so that an unset date stays null and can be told apart from a
         * real 0.
         */
        private Long maxDate;
        private Long minDate;
        private Long date;
        private TextEntity positiveText;
        private TextEntity negativeText;
        private TextEntity title;
        private ColorValue backColor;
        private String theme;
        private DateChangeHolder listener;

        DatePickerBuilder() {
        }

        /**
         * Copies through the getters, so the builder shares the same referenced objects rather
         * than copies of them. The boxed date fields get autoboxed values here, which counts them
         * as set.
         */
        private DatePickerBuilder(DatePicker4 source) {
            this.atom = source.atom();
            this.id = source.id();
            this.ads = source.ads();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.yearPicker = source.yearPicker();
            this.maxDate = source.maxDate();
            this.minDate = source.minDate();
            this.date = source.date();
            this.positiveText = source.positiveText();
            this.negativeText = source.negativeText();
            this.title = source.title();
            this.backColor = source.backColor();
            this.theme = source.theme();
            this.listener = source.listener();
        }

        /**
         * Like the other required setters, this throws at once on null instead of waiting for
         * newInstance.
         */
        @Override
        public DatePicker4.DatePickerBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder yearPicker(NumberPickerValue yearPicker) {
            if (yearPicker == null) {
                throw new NullPointerException("Null yearPicker");
            }
            this.yearPicker = yearPicker;
            return this;
        }

        /**
         * Autoboxes into the Long field, so any call, even with 0, marks maxDate as present.
         */
        @Override
        public DatePicker4.DatePickerBuilder maxDate(long maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder minDate(long minDate) {
            this.minDate = minDate;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder date(long date) {
            this.date = date;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder positiveText(TextEntity positiveText) {
            if (positiveText == null) {
                throw new NullPointerException("Null positiveText");
            }
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder negativeText(TextEntity negativeText) {
            if (negativeText == null) {
                throw new NullPointerException("Null negativeText");
            }
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder theme(String theme) {
            this.theme = theme;
            return this;
        }

        @Override
        public DatePicker4.DatePickerBuilder listener(DateChangeHolder listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Collects the names of all unset required properties and only then fails, so one
         * exception reports every gap. Optional properties are passed through, null or not.
         */
        @Override
        protected DatePicker4 newInstance() {
            // Each missing name is appended with a leading space. If atom and date were never set,
            // the message reads "Missing required properties: atom date".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.yearPicker == null) {
                missing += " yearPicker";
            }
            if (this.maxDate == null) {
                missing += " maxDate";
            }
            if (this.minDate == null) {
                missing += " minDate";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (this.positiveText == null) {
                missing += " positiveText";
            }
            if (this.negativeText == null) {
                missing += " negativeText";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed dates are passed here only once all three have passed the null checks
            // above.
            return new DatePickerData(this.atom, this.id, this.target, this.flags, this.options, this.yearPicker, this.maxDate, this.minDate, this.date, this.positiveText, this.negativeText, this.title, this.backColor, this.theme, this.listener);
        }

    }

}
