/*
 * Immutable value that holds every property of the logo, text and reminder card: atom and flags
 * are required, and the other nineteen may be null. The constructor rejects a null atom or flags,
 * and each accessor returns the stored reference. equals and hashCode walk the same 21 fields in
 * the same order, reading the other object through LogoTextItem's accessors. Each accessor carries
 * a Gson SerializedName that pairs a short key with a longer alternate. The nested Builder
 * collects values through fluent setters, checks the two required fields in newInstance and then
 * constructs a LogoTextReminderParcel, so every built item is the parcelable subclass.
 */
package app.card2;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import java.util.List;
import com.google.gson.annotations.SerializedName;

abstract class LogoTextReminderValue extends LogoTextItem {
    /**
     * Never null once constructed. equals and hashCode call methods on it directly, with no null
     * guard.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    /**
     * Same non-null guarantee as atom, and used the same unguarded way in equals and hashCode.
     */
    private final Flags flags;
    /**
     * Holds the list reference passed in, with no copy made here.
     */
    private final List<PageElement> options;
    private final ImageSpec logo;
    private final TextEntity title;
    private final TextEntity subtitle;
    private final ImageSpec icon;
    private final TextEntity point;
    private final Rect2 padding;
    /**
     * Kept next to backgroundColor. Both are stored, serialized, printed, compared and hashed
     * independently.
     */
    private final ColorValue background;
    private final Background backgroundColor;
    private final ImageModel imageBadge;
    private final TextEntity reminder;
    private final ImageSpec reminderIcon;
    private final TextEntity viewCount;
    private final ImageSpec viewCountIcon;
    private final PageElement action;
    /**
     * Boxed so that an absent value (null) stays distinct from 0. The parcel code keeps that
     * distinction with its marker int.
     */
    private final Integer textLine;
    private final PageElement subtitleElement;

    /**
     * atom is checked before anything is assigned and flags is checked in a nested branch. A call
     * with both null therefore throws with the message "Null atom" only. The remaining fields
     * accept null without checks.
     */
    LogoTextReminderValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, ImageModel imageBadge, TextEntity reminder, ImageSpec reminderIcon, TextEntity viewCount, ImageSpec viewCountIcon, PageElement action, Integer textLine, PageElement subtitleElement) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                this.logo = logo;
                this.title = title;
                this.subtitle = subtitle;
                this.icon = icon;
                this.point = point;
                this.padding = padding;
                this.background = background;
                this.backgroundColor = backgroundColor;
                this.imageBadge = imageBadge;
                this.reminder = reminder;
                this.reminderIcon = reminderIcon;
                this.viewCount = viewCount;
                this.viewCountIcon = viewCountIcon;
                this.action = action;
                this.textLine = textLine;
                this.subtitleElement = subtitleElement;
            }
        }
    }

    /**
     * value is the JSON name Gson uses, and the names in alternate are also accepted when reading.
     * Every accessor below follows the same pattern with its own short key.
     */
    @Override
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(
            alternate = {"logo"},
            value = "l"
    )
    public ImageSpec logo() {
        return this.logo;
    }

    @Override
    @SerializedName(
            alternate = {"title"},
            value = "tt"
    )
    public TextEntity title() {
        return this.title;
    }

    @Override
    @SerializedName(
            alternate = {"subtitle"},
            value = "s"
    )
    public TextEntity subtitle() {
        return this.subtitle;
    }

    @Override
    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    public ImageSpec icon() {
        return this.icon;
    }

    @Override
    @SerializedName(
            alternate = {"point"},
            value = "p"
    )
    public TextEntity point() {
        return this.point;
    }

    @Override
    @SerializedName(
            alternate = {"padding"},
            value = "pd"
    )
    public Rect2 padding() {
        return this.padding;
    }

    @Override
    @SerializedName(
            alternate = {"background"},
            value = "b"
    )
    @Deprecated
    public ColorValue background() {
        return this.background;
    }

    /**
     * The alternate name back_color differs from the accessor name. JSON with key backgroundColor
     * matches neither name given here.
     */
    @Override
    @SerializedName(
            alternate = {"back_color"},
            value = "bc"
    )
    public Background backgroundColor() {
        return this.backgroundColor;
    }

    @Override
    @SerializedName(
            alternate = {"image_badge"},
            value = "ib"
    )
    public ImageModel imageBadge() {
        return this.imageBadge;
    }

    @Override
    @SerializedName(
            alternate = {"reminder"},
            value = "r"
    )
    public TextEntity reminder() {
        return this.reminder;
    }

    @Override
    @SerializedName(
            alternate = {"reminder_icon"},
            value = "ri"
    )
    public ImageSpec reminderIcon() {
        return this.reminderIcon;
    }

    @Override
    @SerializedName(
            alternate = {"view_count"},
            value = "vc"
    )
    public TextEntity viewCount() {
        return this.viewCount;
    }

    @Override
    @SerializedName(
            alternate = {"view_count_icon"},
            value = "vci"
    )
    public ImageSpec viewCountIcon() {
        return this.viewCountIcon;
    }

    @Override
    @SerializedName(
            alternate = {"action"},
            value = "l_a"
    )
    public PageElement action() {
        return this.action;
    }

    @Override
    @SerializedName(
            alternate = {"text_line"},
            value = "t_l"
    )
    public Integer textLine() {
        return this.textLine;
    }

    @Override
    @SerializedName(
            alternate = {"subtitle_element"},
            value = "se"
    )
    public PageElement subtitleElement() {
        return this.subtitleElement;
    }

    @Override
    public String toString() {
        // Prints all 21 fields in declaration order. Nested values appear through their own
        // toString, and null fields print as "null".
        return "LogoTextReminder{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", logo=" + this.logo + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", point=" + this.point + ", padding=" + this.padding + ", background=" + this.background + ", backgroundColor=" + this.backgroundColor + ", imageBadge=" + this.imageBadge + ", reminder=" + this.reminder + ", reminderIcon=" + this.reminderIcon + ", viewCount=" + this.viewCount + ", viewCountIcon=" + this.viewCountIcon + ", action=" + this.action + ", textLine=" + this.textLine + ", subtitleElement=" + this.subtitleElement + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            // Anything that is not a LogoTextItem, including null, is unequal.
            if (o instanceof LogoTextItem) {
                // Control flow runs on labeled blocks. Breaking out of matched skips to result =
                // true. Breaking out of headerMismatch or fieldMismatch, or failing the atom or
                // flags check, falls through to result = false.
                matched:
                {
                    LogoTextItem other = (LogoTextItem) o;
                    // No null guard is needed on this.atom, because the constructor guarantees it
                    // is non-null.
                    if (this.atom.equals(other.atom())) {
                        headerMismatch:
                        {
                            // Null-safe comparison: equal when both are null, or when this value
                            // equals the other's. Every nullable field below repeats the pattern.
                            if (this.id == null) {
                                if (other.id() != null) {
                                    break headerMismatch;
                                }
                            } else if (!this.id.equals(other.id())) {
                                break headerMismatch;
                            }

                            if (this.target == null) {
                                if (other.target() != null) {
                                    break headerMismatch;
                                }
                            } else if (!this.target.equals(other.target())) {
                                break headerMismatch;
                            }

                            // flags is compared unguarded for the same reason as atom, and a
                            // mismatch leaves every enclosing block.
                            if (this.flags.equals(other.flags())) {
                                fieldMismatch:
                                {
                                    if (this.options == null) {
                                        if (other.options() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.options.equals(other.options())) {
                                        break fieldMismatch;
                                    }

                                    if (this.logo == null) {
                                        if (other.logo() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.logo.equals(other.logo())) {
                                        break fieldMismatch;
                                    }

                                    if (this.title == null) {
                                        if (other.title() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.title.equals(other.title())) {
                                        break fieldMismatch;
                                    }

                                    if (this.subtitle == null) {
                                        if (other.subtitle() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.subtitle.equals(other.subtitle())) {
                                        break fieldMismatch;
                                    }

                                    if (this.icon == null) {
                                        if (other.icon() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.icon.equals(other.icon())) {
                                        break fieldMismatch;
                                    }

                                    if (this.point == null) {
                                        if (other.point() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.point.equals(other.point())) {
                                        break fieldMismatch;
                                    }

                                    if (this.padding == null) {
                                        if (other.padding() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.padding.equals(other.padding())) {
                                        break fieldMismatch;
                                    }

                                    if (this.background == null) {
                                        if (other.background() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.background.equals(other.background())) {
                                        break fieldMismatch;
                                    }

                                    if (this.backgroundColor == null) {
                                        if (other.backgroundColor() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.backgroundColor.equals(other.backgroundColor())) {
                                        break fieldMismatch;
                                    }

                                    if (this.imageBadge == null) {
                                        if (other.imageBadge() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.imageBadge.equals(other.imageBadge())) {
                                        break fieldMismatch;
                                    }

                                    if (this.reminder == null) {
                                        if (other.reminder() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.reminder.equals(other.reminder())) {
                                        break fieldMismatch;
                                    }

                                    if (this.reminderIcon == null) {
                                        if (other.reminderIcon() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.reminderIcon.equals(other.reminderIcon())) {
                                        break fieldMismatch;
                                    }

                                    if (this.viewCount == null) {
                                        if (other.viewCount() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.viewCount.equals(other.viewCount())) {
                                        break fieldMismatch;
                                    }

                                    if (this.viewCountIcon == null) {
                                        if (other.viewCountIcon() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.viewCountIcon.equals(other.viewCountIcon())) {
                                        break fieldMismatch;
                                    }

                                    if (this.action == null) {
                                        if (other.action() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.action.equals(other.action())) {
                                        break fieldMismatch;
                                    }

                                    if (this.textLine == null) {
                                        if (other.textLine() != null) {
                                            break fieldMismatch;
                                        }
                                    } else if (!this.textLine.equals(other.textLine())) {
                                        break fieldMismatch;
                                    }

                                    // The last field inverts the pattern. A match breaks out of
                                    // matched, and a mismatch simply ends the blocks and reaches
                                    // the false result.
                                    if (this.subtitleElement == null) {
                                        if (other.subtitleElement() == null) {
                                            break matched;
                                        }
                                    } else if (this.subtitleElement.equals(other.subtitleElement())) {
                                        break matched;
                                    }
                                }
                            }
                        }
                    }

                    // Reached by every mismatch path inside the LogoTextItem branch.
                    result = false;
                    return result;
                }

                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        // Fields are mixed in equals order. Each step XORs in a field's hash and multiplies by
        // 1000003, and a null field contributes 0. Objects that are equal by equals therefore hash
        // alike, provided the other class hashes the same way.
        int hash = 1;
        // Overflow wraps as normal int arithmetic. With an atom hash of 0, this gives 1000003 *
        // 1000003 = 1000006000009, which wraps to -721379959.
        hash = (hash * 1000003 ^ this.atom.hashCode()) * 1000003;
        // Default contribution used when subtitleElement is null.
        byte nullHash = 0;
        int term;
        if (this.id == null) {
            term = 0;
        } else {
            term = this.id.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.target == null) {
            term = 0;
        } else {
            term = this.target.hashCode();
        }

        // From here, hash and term swap roles between steps, but each field still gets XOR then
        // multiply. flags is mixed in without a null check.
        term = (hash ^ term) * 1000003 ^ this.flags.hashCode();
        term *= 1000003;
        // options uses List.hashCode, so two lists with equal elements in the same order
        // contribute the same value.
        if (this.options == null) {
            hash = 0;
        } else {
            hash = this.options.hashCode();
        }

        hash = (term ^ hash) * 1000003;
        if (this.logo == null) {
            term = 0;
        } else {
            term = this.logo.hashCode();
        }

        term = (hash ^ term) * 1000003;
        if (this.title == null) {
            hash = 0;
        } else {
            hash = this.title.hashCode();
        }

        hash = (term ^ hash) * 1000003;
        if (this.subtitle == null) {
            term = 0;
        } else {
            term = this.subtitle.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.icon == null) {
            term = 0;
        } else {
            term = this.icon.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.point == null) {
            term = 0;
        } else {
            term = this.point.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.padding == null) {
            term = 0;
        } else {
            term = this.padding.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.background == null) {
            term = 0;
        } else {
            term = this.background.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.backgroundColor == null) {
            term = 0;
        } else {
            term = this.backgroundColor.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.imageBadge == null) {
            term = 0;
        } else {
            term = this.imageBadge.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.reminder == null) {
            term = 0;
        } else {
            term = this.reminder.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.reminderIcon == null) {
            term = 0;
        } else {
            term = this.reminderIcon.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.viewCount == null) {
            term = 0;
        } else {
            term = this.viewCount.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.viewCountIcon == null) {
            term = 0;
        } else {
            term = this.viewCountIcon.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.action == null) {
            term = 0;
        } else {
            term = this.action.hashCode();
        }

        hash = (hash ^ term) * 1000003;
        if (this.textLine == null) {
            term = 0;
        } else {
            term = this.textLine.hashCode();
        }

        // textLine is XORed in without the usual multiply here, because the multiply is applied in
        // the return expression.
        term = hash ^ term;
        hash = nullHash;
        if (this.subtitleElement != null) {
            hash = this.subtitleElement.hashCode();
        }

        // subtitleElement is XORed in last with no trailing multiply. Changing this order or shape
        // changes every hash value.
        return term * 1000003 ^ hash;
    }

    /**
     * Mutable collector for all 21 properties, all starting as null. Setters may be called in any
     * order and repeatedly, and the last call for a property wins.
     */
    static final class Builder extends LogoTextItem.LogoTextItemBuilder {
        private ImageSpec logo;
        private TextEntity title;
        private TextEntity subtitle;
        private ImageSpec icon;
        private TextEntity point;
        private Rect2 padding;
        private ColorValue background;
        private Background backgroundColor;
        private ImageModel imageBadge;
        private TextEntity reminder;
        private ImageSpec reminderIcon;
        private TextEntity viewCount;
        private ImageSpec viewCountIcon;
        private PageElement action;
        private Integer textLine;
        private PageElement subtitleElement;
        private List<PageElement> options;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;

        @Override
        public LogoTextItem.LogoTextItemBuilder atom(Atom atom) {
            // Rejects null at call time, so newInstance reports atom as missing only when this
            // setter was never called.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder flags(Flags flags) {
            // Same early rejection as atom. A null flags value never reaches newInstance through
            // this setter.
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder options(List<PageElement> options) {
            // Keeps the reference as passed, without copying, and hands it unchanged to the
            // constructor in newInstance.
            this.options = options;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder point(TextEntity point) {
            this.point = point;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder imageBadge(ImageModel imageBadge) {
            this.imageBadge = imageBadge;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder reminder(TextEntity reminder) {
            this.reminder = reminder;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder reminderIcon(ImageSpec reminderIcon) {
            this.reminderIcon = reminderIcon;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder viewCount(TextEntity viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder viewCountIcon(ImageSpec viewCountIcon) {
            this.viewCountIcon = viewCountIcon;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder action(PageElement action) {
            this.action = action;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder textLine(Integer textLine) {
            // Passing null resets the property to absent.
            this.textLine = textLine;
            return this;
        }

        @Override
        public LogoTextItem.LogoTextItemBuilder subtitleElement(PageElement subtitleElement) {
            this.subtitleElement = subtitleElement;
            return this;
        }

        @Override
        protected LogoTextItem newInstance() {
            // Accumulates the name of each required property that is still unset. If neither atom
            // nor flags was set, the message reads "Missing required properties: atom flags".
            String missing = "";
            if (this.atom == null) {
                missing = "" + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Optional properties left unset pass through as null. The result is the
                // parcelable subclass, so any built item can go straight into a Parcel.
                return new LogoTextReminderParcel(this.atom, this.id, this.target, this.flags, this.options, this.logo, this.title, this.subtitle, this.icon, this.point, this.padding, this.background, this.backgroundColor, this.imageBadge, this.reminder, this.reminderIcon, this.viewCount, this.viewCountIcon, this.action, this.textLine, this.subtitleElement);
            }
        }
    }
}
