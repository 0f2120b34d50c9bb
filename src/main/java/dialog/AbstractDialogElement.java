/*
 * Holds the fifteen values of a dialog configuration in final fields and exposes them through the
 * DialogConfig accessors. It also defines value equality and hashing over all of them. The
 * constructor rejects null for atom, flags, title, message and endButton, and accepts null for the
 * other references. The nested builder collects values one setter at a time and keeps primitive
 * properties in boxed fields so that null means never set. Its newInstance checks the required
 * properties before creating a DialogParams. The first five accessors carry Gson names that match
 * the short keys DialogElementTypeAdapter writes.
 */
package dialog;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Every value sits in a final field, so the fields do not change after construction; the options
 * list is stored as the reference passed in.
 */
abstract class AbstractDialogElement extends DialogConfig {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * May be null; equals treats two nulls as equal and hashCode counts a null list as 0.
     */
    private final List<PageElement> options;
    private final int layoutResourceId;
    private final String title;
    private final String message;
    private final int requestCode;
    private final PageElement header;
    private final boolean cancelable;
    private final boolean cancelOnTouchOutSide;
    private final Button startButton;
    private final Button endButton;
    private final ColorValue backgroundColor;

    /**
     * Each required reference is checked just before it is assigned, so the error names the first
     * missing one in parameter order. For example, with both title and endButton null the message
     * is Null title.
     */
    AbstractDialogElement(Atom atom,
                          String id,
                          PageElement target,
                          Flags flags,
                          List<PageElement> options,
                          int layoutResourceId,
                          String title,
                          String message,
                          int requestCode,
                          PageElement header,
                          boolean cancelable,
                          boolean cancelOnTouchOutSide,
                          Button startButton,
                          Button endButton,
                          ColorValue backgroundColor) {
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
        this.layoutResourceId = layoutResourceId;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        this.requestCode = requestCode;
        this.header = header;
        this.cancelable = cancelable;
        this.cancelOnTouchOutSide = cancelOnTouchOutSide;
        this.startButton = startButton;
        if (endButton == null) {
            throw new NullPointerException("Null endButton");
        }
        this.endButton = endButton;
        this.backgroundColor = backgroundColor;
    }

    /**
     * The short key e_a is the primary name and atom is accepted as an alternate, the same pair
     * DialogElementTypeAdapter writes and reads.
     */
    @Override
    @com.google.gson.annotations.SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flags;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return options;
    }

    /**
     * From here on the accessors carry no serialized name, and the JSON adapter uses their plain
     * names as keys.
     */
    @Override
    public int layoutResourceId() {
        return layoutResourceId;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public int requestCode() {
        return requestCode;
    }

    @Override
    public PageElement header() {
        return header;
    }

    @Override
    public boolean cancelable() {
        return cancelable;
    }

    @Override
    public boolean cancelOnTouchOutSide() {
        return cancelOnTouchOutSide;
    }

    @Override
    public Button startButton() {
        return startButton;
    }

    @Override
    public Button endButton() {
        return endButton;
    }

    @Override
    public ColorValue backgroundColor() {
        return backgroundColor;
    }

    /**
     * Lists every field in declaration order; null references print as null.
     */
    @Override
    public String toString() {
        return "LocalDialogElement{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "layoutResourceId=" + layoutResourceId + ", "
                + "title=" + title + ", "
                + "message=" + message + ", "
                + "requestCode=" + requestCode + ", "
                + "header=" + header + ", "
                + "cancelable=" + cancelable + ", "
                + "cancelOnTouchOutSide=" + cancelOnTouchOutSide + ", "
                + "startButton=" + startButton + ", "
                + "endButton=" + endButton + ", "
                + "backgroundColor=" + backgroundColor
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DialogConfig, not only this class, and compares through the other object's
        // accessors, so two implementations holding the same values are equal.
        if (o instanceof DialogConfig) {
            DialogConfig that = (DialogConfig) o;
            // Required fields are compared directly because the constructor guarantees they are
            // non-null. Optional fields are null-checked first, so two nulls match and a null
            // never matches a value.
            return this.atom.equals(that.atom()) &&
                    (this.id == null ? that.id() == null : this.id.equals(that.id())) &&
                    (this.target == null ? that.target() == null : this.target.equals(that.target())) &&
                    this.flags.equals(that.flags()) &&
                    (this.options == null ? that.options() == null : this.options.equals(that.options())) &&
                    this.layoutResourceId == that.layoutResourceId() &&
                    this.title.equals(that.title()) &&
                    this.message.equals(that.message()) &&
                    this.requestCode == that.requestCode() &&
                    (this.header == null ? that.header() == null : this.header.equals(that.header())) &&
                    this.cancelable == that.cancelable() &&
                    this.cancelOnTouchOutSide == that.cancelOnTouchOutSide() &&
                    (this.startButton == null ? that.startButton() == null : this.startButton.equals(that.startButton())) &&
                    this.endButton.equals(that.endButton()) &&
                    (this.backgroundColor == null ? that.backgroundColor() == null : this.backgroundColor.equals(that.backgroundColor()));
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals. For each field the running value is multiplied
     * by 1000003 and then XORed with that field's hash, so swapping two field values usually
     * changes the result.
     */
    @Override
    public int hashCode() {
        // Starting from 1, after the first field h$ equals 1000003 XOR atom.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        // A null optional field contributes 0, which keeps hashCode consistent with equals, where
        // two nulls count as equal.
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        // int fields are mixed in as their own value rather than through a hash call.
        h$ ^= this.layoutResourceId;
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= this.message.hashCode();
        h$ *= 1000003;
        h$ ^= this.requestCode;
        h$ *= 1000003;
        h$ ^= (header == null) ? 0 : this.header.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h$ ^= this.cancelable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.cancelOnTouchOutSide ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (startButton == null) ? 0 : this.startButton.hashCode();
        h$ *= 1000003;
        h$ ^= this.endButton.hashCode();
        h$ *= 1000003;
        h$ ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        // The multiplications may overflow and wrap around, which is acceptable for a hash value.
        return h$;
    }

    /**
     * Mutable builder whose setters store their argument and return this for chaining. The setters
     * for required references throw on null immediately instead of waiting for newInstance.
     */
    static final class AbstractDialogElementBuilder extends DialogConfig.Builder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        /**
         * Boxed so that null can mean never set. The int and boolean setters always store a
         * non-null value, and only newInstance inspects these fields.
         */
        private Integer layoutResourceId;
        private String title;
        private String message;
        private Integer requestCode;
        private PageElement header;
        private Boolean cancelable;
        private Boolean cancelOnTouchOutSide;
        private Button startButton;
        private Button endButton;
        private ColorValue backgroundColor;
        @Override
        public Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public Builder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public Builder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Builder layoutResourceId(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
            return this;
        }

        @Override
        public Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public Builder message(String message) {
            if (message == null) {
                throw new NullPointerException("Null message");
            }
            this.message = message;
            return this;
        }

        @Override
        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @Override
        public Builder header(PageElement header) {
            this.header = header;
            return this;
        }

        @Override
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @Override
        public Builder cancelOnTouchOutSide(boolean cancelOnTouchOutSide) {
            this.cancelOnTouchOutSide = cancelOnTouchOutSide;
            return this;
        }

        @Override
        public Builder startButton(Button startButton) {
            this.startButton = startButton;
            return this;
        }

        @Override
        public Builder endButton(Button endButton) {
            if (endButton == null) {
                throw new NullPointerException("Null endButton");
            }
            this.endButton = endButton;
            return this;
        }

        @Override
        public Builder backgroundColor(ColorValue backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Collects every unset required property before failing, so one exception names them all.
         * For example, with atom and title unset the message reads Missing required properties:
         * atom title.
         */
        @Override
        protected DialogConfig newInstance() {
            // Each name is appended with a leading space, so the string stays empty only when
            // nothing is missing.
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (layoutResourceId == null) {
                missing += " layoutResourceId";
            }
            if (title == null) {
                missing += " title";
            }
            if (message == null) {
                missing += " message";
            }
            if (requestCode == null) {
                missing += " requestCode";
            }
            if (cancelable == null) {
                missing += " cancelable";
            }
            if (cancelOnTouchOutSide == null) {
                missing += " cancelOnTouchOutSide";
            }
            if (endButton == null) {
                missing += " endButton";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing layoutResourceId, requestCode, cancelable and cancelOnTouchOutSide here
            // cannot throw, because the checks above have already ensured they are set.
            return new DialogParams(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.layoutResourceId,
                    this.title,
                    this.message,
                    this.requestCode,
                    this.header,
                    this.cancelable,
                    this.cancelOnTouchOutSide,
                    this.startButton,
                    this.endButton,
                    this.backgroundColor);
        }
    }
}
