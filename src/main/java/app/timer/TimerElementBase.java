/*
 * Immutable value holder for a timer state: eight properties are set once in the constructor, with
 * atom, flags and resendButton required and the rest nullable. Each accessor carries a Gson
 * serialized name made of a short key plus a readable alternate. equals and hashCode cover all
 * eight properties. The nested Builder collects them, checks the required ones and produces a
 * ParcelableTimerElement, the concrete subclass.
 */
package app.timer;

import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class TimerElementBase extends TimerState {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final TextEntity timerDescription;
    private final int second;
    private final ButtonLogoTitle resendButton;

    /**
     * Throws NullPointerException for a null atom, flags or resendButton, while id, target,
     * options and timerDescription may be null. options keeps the list reference it is given, so
     * later changes to that list show through this object.
     */
    TimerElementBase(Atom atom,
                     String id,
                     PageElement target,
                     Flags flags,
                     List<PageElement> options,
                     TextEntity timerDescription,
                     int second,
                     ButtonLogoTitle resendButton) {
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
        this.timerDescription = timerDescription;
        this.second = second;
        if (resendButton == null) {
            throw new NullPointerException("Null resendButton");
        }
        this.resendButton = resendButton;
    }

    /**
     * The serialized key is e_a, and atom is also accepted as an alternate key when reading; the
     * other accessors follow the same short-key pattern.
     */
    @SerializedName(alternate = {"atom"}, value = "e_a")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(alternate = {"id"}, value = "e_i")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(alternate = {"target"}, value = "e_t")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(alternate = {"flags"}, value = "e_f")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(alternate = {"options"}, value = "e_o")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(alternate = {"timer_description"}, value = "t_d")
    @Override
    public TextEntity timerDescription() {
        return timerDescription;
    }

    @SerializedName(alternate = {"second"}, value = "s")
    @Override
    public int second() {
        return second;
    }

    @SerializedName(alternate = {"resend_button"}, value = "rs_b")
    @Override
    public ButtonLogoTitle resendButton() {
        return resendButton;
    }

    @Override
    public String toString() {
        return "TimerElement{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "timerDescription=" + timerDescription + ", "
                + "second=" + second + ", "
                + "resendButton=" + resendButton
                + "}";
    }

    /**
     * Accepts any TimerState, not only this class, and reads the other side through its accessors.
     * Required properties are compared directly, while nullable ones count two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TimerState) {
            TimerState that = (TimerState) o;
            // atom, flags and resendButton are never null after construction, so they are
            // dereferenced without a null check.
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.timerDescription == null ? that.timerDescription() == null : this.timerDescription.equals(that.timerDescription()))
                    && this.second == that.second()
                    && this.resendButton.equals(that.resendButton());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each property by multiplying by 1000003 and then XOR-ing, in the same order
        // that equals compares them, and null properties contribute 0. For example, after the
        // first two steps h$ is 1000003 ^ atom.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= (timerDescription == null) ? 0 : timerDescription.hashCode();
        h$ *= 1000003;
        // second is XOR-ed in directly as its int value.
        h$ ^= second;
        h$ *= 1000003;
        h$ ^= resendButton.hashCode();
        return h$;
    }

    /**
     * Mutable builder that holds each property until newInstance. Setters for required properties
     * reject null at once, while the other setters accept null.
     */
    static final class Builder extends TimerStateBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity timerDescription;
        /**
         * Boxed so that newInstance can tell an unset second, which is null, from an explicit 0.
         */
        private Integer second;
        private ButtonLogoTitle resendButton;

        Builder() {
        }

        @Override
        public TimerStateBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * The id, target, options and timerDescription setters accept null and overwrite any
         * earlier value.
         */
        @Override
        public TimerStateBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public TimerStateBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public TimerStateBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public TimerStateBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public TimerStateBuilder timerDescription(TextEntity timerDescription) {
            this.timerDescription = timerDescription;
            return this;
        }

        @Override
        public TimerStateBuilder second(int second) {
            this.second = second;
            return this;
        }

        @Override
        public TimerStateBuilder resendButton(ButtonLogoTitle resendButton) {
            if (resendButton == null) {
                throw new NullPointerException("Null resendButton");
            }
            this.resendButton = resendButton;
            return this;
        }

        /**
         * Collects the name of every unset required property, so all gaps are reported at once;
         * with atom and second unset, the message reads "Missing required properties: atom
         * second".
         */
        @Override
        protected TimerState newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.second == null) {
                missing += " second";
            }
            if (this.resendButton == null) {
                missing += " resendButton";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // this.second is unboxed here, and the check above ensures it is not null. Returning
            // ParcelableTimerElement makes every built state Parcelable.
            return new ParcelableTimerElement(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.timerDescription,
                    this.second,
                    this.resendButton);
        }
    }

}
