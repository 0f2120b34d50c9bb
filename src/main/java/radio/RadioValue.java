/*
 * Stores the eight Radio properties immutably and gives them value-based equals, hashCode and
 * toString. Atom, flags, text and checked are required, while id, events, target and options may
 * be null. The builder, the Gson adapter and the Parcel creator all construct a ParcelableRadio,
 * which passes through this constructor, so every Radio made by them meets these checks. The
 * nested builder checks the same required properties before it builds.
 */
package radio;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.factory2.ParcelableValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class RadioValue extends Radio {
    private final Atom atomValue;
    private final String idValue;
    private final List<Event> eventsList;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsList;
    private final TextEntity textValue;
    private final ParcelableValue<Boolean> checkedValue;

    /**
     * Required values are checked in the order atom, flags, text, checked, and the first null
     * found throws. Lists are stored by reference, so later changes made by the caller to those
     * lists show through this object.
     */
    RadioValue(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, TextEntity text,
            ParcelableValue<Boolean> checked) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        atomValue = atom;
        idValue = id;
        eventsList = events;
        targetValue = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        flagsValue = flags;
        optionsList = options;
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        textValue = text;
        if (checked == null) {
            throw new NullPointerException("Null checked");
        }
        checkedValue = checked;
    }

    /**
     * Each accessor carries the same primary and alternate JSON names that RadioTypeAdapter
     * hard-codes; changing a name here does not change what that adapter writes or reads.
     */
    @Override
    @SerializedName(alternate = {"atom"}, value = "e_a")
    public Atom atom() {
        return atomValue;
    }

    @Override
    @SerializedName(alternate = {"id"}, value = "e_i")
    public String id() {
        return idValue;
    }

    @Override
    @SerializedName(alternate = {"events"}, value = "e_e")
    public List<Event> events() {
        return eventsList;
    }

    @Override
    @SerializedName(alternate = {"target"}, value = "e_t")
    public PageElement target() {
        return targetValue;
    }

    @Override
    @SerializedName(alternate = {"flags"}, value = "e_f")
    public Flags flags() {
        return flagsValue;
    }

    @Override
    @SerializedName(alternate = {"options"}, value = "e_o")
    public List<PageElement> options() {
        return optionsList;
    }

    @Override
    @SerializedName(alternate = {"text"}, value = "t")
    public TextEntity text() {
        return textValue;
    }

    @Override
    @SerializedName(alternate = {"checked"}, value = "c")
    public ParcelableValue<Boolean> checked() {
        return checkedValue;
    }

    @Override
    public String toString() {
        return "Radio{"
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "events=" + eventsList + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsList + ", "
                + "text=" + textValue + ", "
                + "checked=" + checkedValue
                + "}";
    }

    /**
     * Any Radio can be equal, compared through its accessors. The optional fields use null-safe
     * comparison, so two null ids are equal. The required fields are compared directly because the
     * constructor guarantees they are not null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Radio) {
            Radio that = (Radio) o;
            return atomValue.equals((that.atom()))
                    && (idValue == null ? that.id() == null : idValue.equals(that.id()))
                    && (eventsList == null ? that.events() == null : eventsList.equals(that.events()))
                    && (targetValue == null ? that.target() == null : targetValue.equals(that.target()))
                    && flagsValue.equals((that.flags()))
                    && (optionsList == null ? that.options() == null : optionsList.equals(that.options()))
                    && textValue.equals((that.text()))
                    && checkedValue.equals((that.checked()));
        }
        return false;
    }

    /**
     * Starting from 1, each field in a fixed order multiplies the running value by 1000003 and
     * then XORs in its hash, and a null optional field contributes 0. For example, two radios that
     * differ only in a null versus a non-null id hash differently, which matches equals. Int
     * overflow wraps around under Java rules.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (eventsList == null) ? 0 : eventsList.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionsList == null) ? 0 : optionsList.hashCode();
        h$ *= 1000003;
        h$ ^= textValue.hashCode();
        h$ *= 1000003;
        h$ ^= checkedValue.hashCode();
        return h$;
    }

    /**
     * Pending values stay null until set. Setters for required properties throw on null at once,
     * while the optional ones accept null and simply clear the value.
     */
    static final class RadioValueBuilder
            extends RadioBuilder {
        private Atom pendingAtom;

        private String pendingId;

        private List<Event> pendingEvents;

        private PageElement pendingTarget;

        private Flags pendingFlags;

        private List<PageElement> pendingOptions;

        private TextEntity pendingText;

        private ParcelableValue<Boolean> pendingChecked;

        RadioValueBuilder() {
        }

        @Override
        public Radio.RadioBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            pendingAtom = atom;
            return this;
        }

        @Override
        public Radio.RadioBuilder id(String id) {
            pendingId = id;
            return this;
        }

        @Override
        public RadioBuilder events(List<Event> events) {
            pendingEvents = events;
            return this;
        }

        /**
         * Returns the events set so far, or null if none were set or they were set to null.
         */
        protected List<Event> events() {
            return pendingEvents;
        }

        @Override
        public RadioBuilder target(PageElement target) {
            pendingTarget = target;
            return this;
        }

        @Override
        public Radio.RadioBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            pendingFlags = flags;
            return this;
        }

        @Override
        public Radio.RadioBuilder options(List<PageElement> options) {
            pendingOptions = options;
            return this;
        }

        @Override
        public Radio.RadioBuilder text(TextEntity text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            pendingText = text;
            return this;
        }

        @Override
        public RadioBuilder checked(ParcelableValue<Boolean> checked) {
            if (checked == null) {
                throw new NullPointerException("Null checked");
            }
            pendingChecked = checked;
            return this;
        }

        /**
         * All four required properties are checked before throwing, so the message names every
         * gap; for example, with only atom and text set, it reads "Missing required properties:
         * flags checked". The result is a ParcelableRadio, so every built radio can be written to
         * a Parcel.
         */
        @Override
        protected Radio newInstance() {
            String missing = "";
            if (pendingAtom == null) {
                missing += " atom";
            }
            if (pendingFlags == null) {
                missing += " flags";
            }
            if (pendingText == null) {
                missing += " text";
            }
            if (pendingChecked == null) {
                missing += " checked";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableRadio(
                    pendingAtom,
                    pendingId,
                    pendingEvents,
                    pendingTarget,
                    pendingFlags,
                    pendingOptions,
                    pendingText,
                    pendingChecked);
        }
    }
}
