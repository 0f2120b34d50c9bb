/*
 * Immutable date-picker model value with one extra mutable ads slot, plus its builder. The
 * constructor rejects null for atom, flags, theme, positiveText and negativeText and stores every
 * other value as given. The accessors return the stored values, annotated with short JSON keys and
 * long-form alternates. equals and hashCode cover the fourteen constructor values and compare
 * against any DatePickerModel through its accessors, so ads never affects equality. Builder
 * collects values one setter at a time, newInstance checks that the required ones were set, and
 * build then attaches the builder's ads to the built object; toBuilder starts a Builder from an
 * existing model.
 */
package com.lanravia.universe.inputtext.datepicker;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

@SuppressWarnings("ALL")
abstract class AutoValue_GregorianDatePicker extends DatePickerModel {

    /**
     * Not final and not a constructor argument: Builder.build assigns it after the object exists,
     * and it is left out of toString, equals and hashCode.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * The constructor guarantees atom, flags, theme, positiveText and negativeText are non-null,
     * while id, target, options, title, backColor and listener may be null, which is why equals
     * and hashCode null-check only those six.
     */
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    /**
     * The three dates are primitive longs, so they always hold a value and a stored 0 is an
     * ordinary value, not a sign that the date is absent.
     */
    private final long maxDateValue;
    private final String themeValue;
    private final long minDateValue;
    private final long dateValue;
    private final TextEntity positiveTextValue;
    private final TextEntity negativeTextValue;
    private final TextEntity titleValue;
    private final ColorValue backColorValue;
    private final DateChangeHolder listenerValue;

    /**
     * Each check runs just before its assignment, in declaration order, so a null atom fails
     * before any later argument is examined and the message names the first null required
     * property.
     */
    AutoValue_GregorianDatePicker(
            Atom atomValue,
            String idValue,
            PageElement targetValue,
            Flags flagsValue,
            List<PageElement> optionsValue,
            long maxDateValue,
            String themeValue,
            long minDateValue,
            long dateValue,
            TextEntity positiveTextValue,
            TextEntity negativeTextValue,
            TextEntity titleValue,
            ColorValue backColorValue,
            DateChangeHolder listenerValue) {
        if (atomValue == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atomValue;
        this.idValue = idValue;
        this.targetValue = targetValue;
        if (flagsValue == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flagsValue;
        this.optionsValue = optionsValue;
        this.maxDateValue = maxDateValue;
        if (themeValue == null) {
            throw new NullPointerException("Null theme");
        }
        this.themeValue = themeValue;
        this.minDateValue = minDateValue;
        this.dateValue = dateValue;
        if (positiveTextValue == null) {
            throw new NullPointerException("Null positiveText");
        }
        this.positiveTextValue = positiveTextValue;
        if (negativeTextValue == null) {
            throw new NullPointerException("Null negativeText");
        }
        this.negativeTextValue = negativeTextValue;
        this.titleValue = titleValue;
        this.backColorValue = backColorValue;
        this.listenerValue = listenerValue;
    }

    /**
     * The annotation names "e_a" as the JSON key and "atom" as an alternate key accepted when
     * reading; the other annotated accessors follow the same short/long pairing.
     */
    @SerializedName(
            value = "e_a",
            alternate = {"atom"}
    )
    @Override
    public Atom atom() {
        return atomValue;
    }

    /**
     * Identifier
     * @return id
     */
    @SerializedName(
            value = "e_i",
            alternate = {"id"}
    )
    @Override
    public String id() {
        return idValue;
    }

    @SerializedName(
            value = "e_t",
            alternate = {"target"}
    )
    @Override
    public PageElement target() {
        return targetValue;
    }

    /**
     * Flags the element
     * @return flags
     */
    @SerializedName(
            value = "e_f",
            alternate = {"flags"}
    )
    @Override
    public Flags flags() {
        return flagsValue;
    }

    @SerializedName(
            value = "e_o",
            alternate = {"options"}
    )
    @Override
    public List<PageElement> options() {
        return optionsValue;
    }

    /**
     * Maximum Date
     */
    @SerializedName(
            value = "mad",
            alternate = {"max_date"}
    )
    @Override
    public long maxDate() {
        return maxDateValue;
    }

    @SerializedName(
            value = "th",
            alternate = {"theme"}
    )
    @Override
    public String theme() {
        return themeValue;
    }

    /**
     * Minimum Date
     */
    @SerializedName(
            value = "mid",
            alternate = {"min_date"}
    )
    @Override
    public long minDate() {
        return minDateValue;
    }

    @SerializedName(
            value = "d",
            alternate = {"date"}
    )
    @Override
    public long date() {
        return dateValue;
    }

    /**
     * positive text
     */
    @SerializedName(
            value = "pt",
            alternate = {"positive_text"}
    )
    @Override
    public TextEntity positiveText() {
        return positiveTextValue;
    }

    /**
     * negative text
     */
    @SerializedName(
            value = "nt",
            alternate = {"negative_text"}
    )
    @Override
    public TextEntity negativeText() {
        return negativeTextValue;
    }

    /**
     * title
     */
    @SerializedName(
            value = "tt",
            alternate = {"title"}
    )
    @Override
    public TextEntity title() {
        return titleValue;
    }

    @SerializedName(
            value = "b",
            alternate = {"back_color"}
    )
    @Override
    public ColorValue backColor() {
        return backColorValue;
    }

    /**
     * listener is the only accessor here without a SerializedName annotation.
     */
    @Override
    public DateChangeHolder listener() {
        return listenerValue;
    }

    @Override
    public String toString() {
        // ads is not printed, so two objects with identical strings may still hold different ad
        // loaders.
        return "GregorianDatePicker{"
                + "atom=" + atomValue
                + ", id=" + idValue
                + ", target=" + targetValue
                + ", flags=" + flagsValue
                + ", options=" + optionsValue
                + ", maxDate=" + maxDateValue
                + ", theme=" + themeValue
                + ", minDate=" + minDateValue
                + ", date=" + dateValue
                + ", positiveText=" + positiveTextValue
                + ", negativeText=" + negativeTextValue
                + ", title=" + titleValue
                + ", backColor=" + backColorValue
                + ", listener=" + listenerValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DatePickerModel, not just this class, and reads the other side through its
        // accessors, so a different implementation with the same property values compares equal;
        // ads is never compared.
        if (o instanceof DatePickerModel) {
            DatePickerModel that = (DatePickerModel) o;
            // Required properties are compared directly because the constructor guarantees they
            // are non-null here; the nullable ones treat two nulls as equal, and the three long
            // dates use ==.
            return (this.atomValue.equals(that.atom()))
                    && ((this.idValue == null) ? (that.id() == null) : this.idValue.equals(that.id()))
                    && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionsValue == null) ? (that.options() == null) : this.optionsValue.equals(that.options()))
                    && (this.maxDateValue == that.maxDate())
                    && (this.themeValue.equals(that.theme()))
                    && (this.minDateValue == that.minDate())
                    && (this.dateValue == that.date())
                    && (this.positiveTextValue.equals(that.positiveText()))
                    && (this.negativeTextValue.equals(that.negativeText()))
                    && ((this.titleValue == null) ? (that.title() == null) : this.titleValue.equals(that.title()))
                    && ((this.backColorValue == null) ? (that.backColor() == null) : this.backColorValue.equals(that.backColor()))
                    && ((this.listenerValue == null) ? (that.listener() == null) : this.listenerValue.equals(that.listener()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: start at 1, then for each property multiply by
        // 1000003 and XOR in its hash, with null contributing 0, so models that are equal always
        // produce the same hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : this.idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : this.targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionsValue == null) ? 0 : this.optionsValue.hashCode();
        h$ *= 1000003;
        // A long is folded into an int by XORing its upper and lower halves: for 0x100000002, v
        // >>> 32 is 1, 1 ^ 0x100000002 is 0x100000003, and the int cast keeps 3.
        h$ ^= (int) ((maxDateValue >>> 32) ^ maxDateValue);
        h$ *= 1000003;
        h$ ^= themeValue.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((minDateValue >>> 32) ^ minDateValue);
        h$ *= 1000003;
        h$ ^= (int) ((dateValue >>> 32) ^ dateValue);
        h$ *= 1000003;
        h$ ^= positiveTextValue.hashCode();
        h$ *= 1000003;
        h$ ^= negativeTextValue.hashCode();
        h$ *= 1000003;
        h$ ^= (titleValue == null) ? 0 : this.titleValue.hashCode();
        h$ *= 1000003;
        h$ ^= (backColorValue == null) ? 0 : this.backColorValue.hashCode();
        h$ *= 1000003;
        h$ ^= (listenerValue == null) ? 0 : this.listenerValue.hashCode();
        return h$;
    }

    @Override
    public DatePickerModel.DatePickerModelBuilder toBuilder() {
        // The copy keeps ads as well, because the private Builder constructor reads source.ads().
        return new Builder(this);
    }

    /**
     * Mutable collector: setters overwrite earlier values, setters for required properties reject
     * null at once, and newInstance reports every required property still unset when building.
     */
    static final class Builder extends DatePickerModel.DatePickerModelBuilder {
        private AdLoader ads;

        @Override
        public DatePickerModel.DatePickerModelBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public DatePickerModel build() {
            // The cast requires the object super.build() returns to be an
            // AutoValue_GregorianDatePicker; any other type throws ClassCastException before ads
            // is attached.
            AutoValue_GregorianDatePicker element = (AutoValue_GregorianDatePicker) super.build();
            // This is where the built object's ads field gets its value; if the builder's ads was
            // never set, ads() on the result returns null.
            element.ads = ads;
            return element;
        }

        private Atom atomField;
        private String idField;
        private PageElement targetField;
        private Flags flagsField;
        private List<PageElement> optionsField;
        /**
         * The three dates are boxed Long here so that null can mean never set, which is how
         * newInstance tells a missing date from a real value of 0.
         */
        private Long maxDateField;
        private String themeField;
        private Long minDateField;
        private Long dateField;
        private TextEntity positiveTextField;
        private TextEntity negativeTextField;
        private TextEntity titleField;
        private ColorValue backColorField;
        private DateChangeHolder listenerField;
        Builder() {}
        /**
         * Copies every property from source, ads included, so toBuilder followed by build
         * reproduces the model; maxDate, minDate and date are autoboxed into the Long fields.
         */
        private Builder(DatePickerModel source) {
            this.atomField = source.atom();
            this.idField = source.id();
            this.ads = source.ads();
            this.targetField = source.target();
            this.flagsField = source.flags();
            this.optionsField = source.options();
            this.maxDateField = source.maxDate();
            this.themeField = source.theme();
            this.minDateField = source.minDate();
            this.dateField = source.date();
            this.positiveTextField = source.positiveText();
            this.negativeTextField = source.negativeText();
            this.titleField = source.title();
            this.backColorField = source.backColor();
            this.listenerField = source.listener();
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder atom(Atom atom) {
            // Required setters fail on null at the call that supplied the value, instead of at
            // build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomField = atom;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder id(String id) {
            // Optional properties accept null and simply overwrite any earlier value.
            this.idField = id;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder target(PageElement target) {
            this.targetField = target;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsField = flags;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder options(List<PageElement> options) {
            this.optionsField = options;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder maxDate(long maxDate) {
            this.maxDateField = maxDate;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder theme(String theme) {
            if (theme == null) {
                throw new NullPointerException("Null theme");
            }
            this.themeField = theme;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder minDate(long minDate) {
            this.minDateField = minDate;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder date(long date) {
            this.dateField = date;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder positiveText(TextEntity positiveText) {
            if (positiveText == null) {
                throw new NullPointerException("Null positiveText");
            }
            this.positiveTextField = positiveText;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder negativeText(TextEntity negativeText) {
            if (negativeText == null) {
                throw new NullPointerException("Null negativeText");
            }
            this.negativeTextField = negativeText;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder title(TextEntity title) {
            this.titleField = title;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder backColor(ColorValue backColor) {
            this.backColorField = backColor;
            return this;
        }
        @Override
        public DatePickerModel.DatePickerModelBuilder listener(DateChangeHolder listener) {
            this.listenerField = listener;
            return this;
        }
        @Override
        protected DatePickerModel newInstance() {
            // Appends the name of each required property that is still null, each with a leading
            // space, so one exception lists every gap: with flags and date unset the message is
            // "Missing required properties: flags date".
            String missing = "";
            if (atomField == null) {
                missing += " atom";
            }
            if (flagsField == null) {
                missing += " flags";
            }
            if (maxDateField == null) {
                missing += " maxDate";
            }
            if (themeField == null) {
                missing += " theme";
            }
            if (minDateField == null) {
                missing += " minDate";
            }
            if (dateField == null) {
                missing += " date";
            }
            if (positiveTextField == null) {
                missing += " positiveText";
            }
            if (negativeTextField == null) {
                missing += " negativeText";
            }
            // Only a non-empty list aborts; id, target, options, title, backColor and listener are
            // never checked and pass through as null when unset.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Long fields unbox to long here, which the checks above let happen without a
            // NullPointerException.
            return new DatePickerValue(
                    this.atomField,
                    this.idField,
                    this.targetField,
                    this.flagsField,
                    this.optionsField,
                    this.maxDateField,
                    this.themeField,
                    this.minDateField,
                    this.dateField,
                    this.positiveTextField,
                    this.negativeTextField,
                    this.titleField,
                    this.backColorField,
                    this.listenerField);
        }
    }

}
