/*
 * Holds an immutable picker-pair model: an atom, an id, a target, flags, options, and a start and
 * an end NumberPickerValue, with value equality and a nested builder. The constructor and the
 * builder setters reject null for atom, flags, startPicker and endPicker. The id, target and
 * options may be null, and equals and hashCode handle all three that way. The builder collects
 * fields through chained setters. Its newInstance checks all required fields together before
 * creating a ParcelableNumberPicker, the concrete subclass that adds parcel support and whose base
 * class carries the Gson adapter.
 */
package numberpicker.impl;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;

import app.target.PageElement;

import numberpicker.model.NumberPickerValue;

import java.util.List;

abstract class AutoNumberPickerValue extends PickerPairModel {
    /**
     * Once constructed, atomValue, flagsValue, startPickerValue and endPickerValue are never null,
     * while idValue, targetValue and optionsValue may be.
     */
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final NumberPickerValue startPickerValue;
    private final NumberPickerValue endPickerValue;

    AutoNumberPickerValue(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            NumberPickerValue startPicker,
            NumberPickerValue endPicker) {
        // Each required argument is checked before its assignment, and the exception message names
        // the property, so a failed call returns no object and the caller sees which argument was
        // null.
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.idValue = id;
        this.targetValue = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flags;
        this.optionsValue = options;
        if (startPicker == null) {
            throw new NullPointerException("Null startPicker");
        }
        this.startPickerValue = startPicker;
        if (endPicker == null) {
            throw new NullPointerException("Null endPicker");
        }
        this.endPickerValue = endPicker;
    }

    /**
     * The primary name e_a and the alternate atom match the keys that ModelBaseGsonAdapter writes
     * and accepts for this property; the same pairing holds for the other annotated accessors
     * below.
     */
    @SerializedName(alternate = "atom", value = "e_a")
    @Override
    public Atom atom() {
        return atomValue;
    }

    @SerializedName(alternate = "id", value = "e_i")
    @Override
    public String id() {
        return idValue;
    }

    @SerializedName(alternate = "target", value = "e_t")
    @Override
    public PageElement target() {
        return targetValue;
    }

    @SerializedName(alternate = "flags", value = "e_f")
    @Override
    public Flags flags() {
        return flagsValue;
    }

    @SerializedName(alternate = "options", value = "e_o")
    @Override
    public List<PageElement> options() {
        return optionsValue;
    }

    /**
     * Unlike the e_-prefixed element fields, the two pickers use the short keys sp and ep, again
     * matching what the adapter writes and reads.
     */
    @SerializedName(alternate = "start_picker", value = "sp")
    @Override
    public NumberPickerValue startPicker() {
        return startPickerValue;
    }

    @SerializedName(alternate = "end_picker", value = "ep")
    @Override
    public NumberPickerValue endPicker() {
        return endPickerValue;
    }

    @Override
    public String toString() {
        return "NumberPicker2{"
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsValue + ", "
                + "startPicker=" + startPickerValue + ", "
                + "endPicker=" + endPickerValue
                + "}";
    }

    /**
     * Equality accepts any PickerPairModel, not only this class, and compares through its
     * accessors, so another implementation holding the same seven values is equal. Required fields
     * are compared directly; a nullable field matches when both sides are null or both are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PickerPairModel) {
            PickerPairModel that = (PickerPairModel) o;
            return (this.atomValue.equals(that.atom()))
                    && ((this.idValue == null)
                    ? (that.id() == null)
                    : this.idValue.equals(that.id()))
                    && ((this.targetValue == null)
                    ? (that.target() == null)
                    : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionsValue == null)
                    ? (that.options() == null)
                    : this.optionsValue.equals(that.options()))
                    && (this.startPickerValue.equals(that.startPicker()))
                    && (this.endPickerValue.equals(that.endPicker()));
        }
        return false;
    }

    /**
     * Each field is folded in declaration order by multiplying by 1000003 and then XOR-ing the
     * field's hash, with null counted as 0; int overflow wraps silently. Example: after the first
     * step h is 1000003, and an atom hash of 5 gives 1000003 ^ 5 = 1000006. The fields and null
     * handling mirror equals, so equal models hash alike.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : this.idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : this.targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionsValue == null) ? 0 : this.optionsValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.startPickerValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.endPickerValue.hashCode();
        return h$;
    }

    /**
     * Mutable builder whose fields start null. The required setters throw at once on null, so a
     * required value can be missing here only if its setter was never called. Every setter returns
     * this for chaining.
     */
    static final class ValueImplBuilder extends Builder {
        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private NumberPickerValue startPickerValue;
        private NumberPickerValue endPickerValue;

        ValueImplBuilder() {
        }

        @Override
        public Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        /**
         * The id, target and options setters accept null, which overwrites any value set earlier.
         */
        @Override
        public Builder id(String id) {
            this.idValue = id;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public Builder startPicker(NumberPickerValue startPicker) {
            if (startPicker == null) {
                throw new NullPointerException("Null startPicker");
            }
            this.startPickerValue = startPicker;
            return this;
        }

        @Override
        public Builder endPicker(NumberPickerValue endPicker) {
            if (endPicker == null) {
                throw new NullPointerException("Null endPicker");
            }
            this.endPickerValue = endPicker;
            return this;
        }

        /**
         * All missing required properties are gathered before throwing, so one message lists them
         * all. For example, if only atom and flags were set, the message is "Missing required
         * properties: startPicker endPicker".
         */
        @Override
        protected PickerPairModel newInstance() {
            String missing = "";
            if (this.atomValue == null) {
                missing += " atom";
            }
            if (this.flagsValue == null) {
                missing += " flags";
            }
            if (this.startPickerValue == null) {
                missing += " startPicker";
            }
            if (this.endPickerValue == null) {
                missing += " endPicker";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder always produces a ParcelableNumberPicker, so every built model can be
            // written to a parcel.
            return new ParcelableNumberPicker(
                    this.atomValue,
                    this.idValue,
                    this.targetValue,
                    this.flagsValue,
                    this.optionsValue,
                    this.startPickerValue,
                    this.endPickerValue);
        }
    }
}
