/*
 * Holds the ten values of a cover-title item. Four of them (atom, flags, cover and title) are
 * required and are rejected when null, both in the constructor and in the matching builder
 * setters; the other six may be null. The accessors return the stored references, and equals,
 * hashCode and toString all use the same ten values in the same order. Changes go through the
 * nested Builder: toBuilder starts it from an existing model, setters replace single values, and
 * newInstance checks the required values before constructing a ParcelableCoverTitle, so every
 * object it builds is of that parcelable subclass.
 */
package app.covertitle;

import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class AutoValueCoverTitle
        extends CoverTitleModel {

    private final Atom atom;
    private final String id;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec cover;
    private final ImageSpec icon;
    private final TextEntity title;
    private final TextEntity infoEnd;
    private final TextEntity infoStart;
    private final PageElement target;

    /**
     * Only the four required values are null-checked, and a failing check throws before the
     * remaining fields are assigned. id, options, icon, infoEnd, infoStart and target are stored
     * exactly as given, null included.
     */
    AutoValueCoverTitle(
            Atom atom,
            String id,
            Flags flags,
            List<PageElement> options,
            ImageSpec cover,
            ImageSpec icon,
            TextEntity title,
            TextEntity infoEnd,
            TextEntity infoStart,
            PageElement target) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        this.icon = icon;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.infoEnd = infoEnd;
        this.infoStart = infoStart;
        this.target = target;
    }

    /**
     * Each annotation gives Gson a short key as the primary name and a longer name under
     * alternate, which Gson also accepts when reading. The last six keys match the ones declared
     * on CoverTitleModel's abstract methods.
     */
    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "cover", value = "c")
    public ImageSpec cover() {
        return cover;
    }

    /**
     * The longer key for this value is logo rather than the accessor's own name.
     */
    @Override
    @SerializedName(alternate = "logo", value = "i")
    public ImageSpec icon() {
        return icon;
    }

    @Override
    @SerializedName(alternate = "title", value = "tt")
    public TextEntity title() {
        return title;
    }

    @Override
    @SerializedName(alternate = "info_end", value = "ie")
    public TextEntity infoEnd() {
        return infoEnd;
    }

    @Override
    @SerializedName(alternate = "info_start", value = "is")
    public TextEntity infoStart() {
        return infoStart;
    }

    @Override
    @SerializedName(alternate = "target", value = "t")
    public PageElement target() {
        return target;
    }

    /**
     * String concatenation prints an absent optional value as null, for example "id=null, ".
     */
    @Override
    public String toString() {
        return "CoverTitle{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "cover=" + cover + ", "
                + "icon=" + icon + ", "
                + "title=" + title + ", "
                + "infoEnd=" + infoEnd + ", "
                + "infoStart=" + infoStart + ", "
                + "target=" + target
                + "}";
    }

    /**
     * This accepts any CoverTitleModel, not only this class, and reads the other side through its
     * accessors, so two different subclasses holding equal values compare equal. Required fields
     * call equals directly because they are never null here. Two optional values count as equal
     * when both are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CoverTitleModel) {
            CoverTitleModel that = (CoverTitleModel) o;
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.cover.equals(that.cover()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && (this.title.equals(that.title()))
                    && ((this.infoEnd == null) ? (that.infoEnd() == null) : this.infoEnd.equals(that.infoEnd()))
                    && ((this.infoStart == null) ? (that.infoStart() == null) : this.infoStart.equals(that.infoStart()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()));
        }
        return false;
    }

    /**
     * Fields are mixed in the same order as in equals. Before each field the running value is
     * multiplied by 1000003 and then XORed with that field's hash, with null giving 0, and int
     * overflow simply wraps. For example, the first step turns 1 into 1000003 and then XORs in
     * atom's hash. Objects that equals treats as equal therefore get equal hashes.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= cover.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : icon.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= (infoEnd == null) ? 0 : infoEnd.hashCode();
        h$ *= 1000003;
        h$ ^= (infoStart == null) ? 0 : infoStart.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        return h$;
    }

    /**
     * Returns a builder pre-filled from this object, so a caller can change a few values and build
     * a new instance while this one stays as it is.
     */
    @Override
    public CoverTitleModel.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Fields are checked only when newInstance runs, so values can be set in any order.
     */
    static final class Builder
            extends CoverTitleModel.Builder {
        private Atom atom;
        private String id;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec cover;
        private ImageSpec icon;
        private TextEntity title;
        private TextEntity infoEnd;
        private TextEntity infoStart;
        private PageElement target;

        /**
         * Leaves every value null, so atom, flags, cover and title must all be set before
         * newInstance or it throws.
         */
        Builder() {
        }

        /**
         * Copies each value from source through its accessors, so a builder made by toBuilder
         * already has all the required values set.
         */
        private Builder(CoverTitleModel source) {
            this.atom = source.atom();
            this.id = source.id();
            this.flags = source.flags();
            this.options = source.options();
            this.cover = source.cover();
            this.icon = source.icon();
            this.title = source.title();
            this.infoEnd = source.infoEnd();
            this.infoStart = source.infoStart();
            this.target = source.target();
        }

        /**
         * Required setters reject null straight away, so the error appears at the call site
         * instead of later in newInstance.
         */
        @Override
        public CoverTitleModel.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional setters accept null, which also clears a value copied in by toBuilder.
         */
        @Override
        public CoverTitleModel.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CoverTitleModel.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CoverTitleModel.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CoverTitleModel.Builder cover(ImageSpec cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public CoverTitleModel.Builder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public CoverTitleModel.Builder title(TextEntity title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public CoverTitleModel.Builder infoEnd(TextEntity infoEnd) {
            this.infoEnd = infoEnd;
            return this;
        }

        @Override
        public CoverTitleModel.Builder infoStart(TextEntity infoStart) {
            this.infoStart = infoStart;
            return this;
        }

        @Override
        public CoverTitleModel.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        /**
         * Collects the name of every missing required value before throwing, so a single exception
         * reports all of them. With atom and title unset, the message is "Missing required
         * properties: atom title".
         */
        @Override
        protected CoverTitleModel newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.cover == null) {
                missing += " cover";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's parameter order. Swapping two of the same
            // type, such as cover and icon or any two of the three TextEntity values, would
            // compile but put values in the wrong fields.
            return new ParcelableCoverTitle(
                    this.atom,
                    this.id,
                    this.flags,
                    this.options,
                    this.cover,
                    this.icon,
                    this.title,
                    this.infoEnd,
                    this.infoStart,
                    this.target
            );
        }
    }
}
