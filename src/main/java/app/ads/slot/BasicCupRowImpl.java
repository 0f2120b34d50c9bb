/*
 * Holds one immutable row value with eleven properties and a nested builder for making or copying
 * it. Five properties (atom, flags, elements, colorLine, linePosition) must be non-null, and the
 * constructor and the builder's setters reject null for them. The other six may stay null. The
 * accessors report the stored values, equals and hashCode compare every property, and toBuilder
 * copies all of them into a builder. The builder's newInstance checks the required properties and
 * then passes every property, in the same order, to the ParcelableMatchDetail constructor.
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * The class is abstract, so instances come only from subclasses such as the one the builder
 * creates. Every field is final, so a built row never changes its references after construction.
 */
abstract class BasicCupRowImpl extends Match {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final app.target.PageElement target;
    private final app.flag.Flags flags;
    private final List<PageElement> options;
    private final List<PageElement> elements;
    private final app.color2.ColorValue colorLine;
    private final Integer strokeWidthLine;
    private final String linePosition;
    private final Boolean isChampion;

    /**
     * Null checks run in declaration order, so with atom and flags both null only "Null atom" is
     * reported. The nullable properties are stored without any check. The lists are stored as the
     * same references the caller passed in, so later changes to those lists show through options()
     * and elements().
     */
    BasicCupRowImpl(
            app.ads4.AdLoader ads,
            Atom atom,
            String id,
            app.target.PageElement target,
            app.flag.Flags flags,
            java.util.List<PageElement> options,
            java.util.List<PageElement> elements,
            app.color2.ColorValue colorLine,
            Integer strokeWidthLine,
            java.lang.String linePosition,
            Boolean isChampion) {
        this.ads = ads;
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
        if (elements == null) {
            throw new NullPointerException("Null elements");
        }
        this.elements = elements;
        if (colorLine == null) {
            throw new NullPointerException("Null colorLine");
        }
        this.colorLine = colorLine;
        this.strokeWidthLine = strokeWidthLine;
        if (linePosition == null) {
            throw new NullPointerException("Null linePosition");
        }
        this.linePosition = linePosition;
        this.isChampion = isChampion;
    }

    /**
     * Unlike the other accessors, ads carries no alternate name, only the single name "ads".
     */
    @SerializedName(value = "ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Each annotated accessor names a short key as its value and the longer snake-case key as an
     * alternate. For atom these are "e_a" and "atom".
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

    @SerializedName(alternate = {"elements"}, value = "e_s")
    @Override
    public List<PageElement> elements() {
        return elements;
    }

    @SerializedName(alternate = {"color_line"}, value = "c_l")
    @Override
    public ColorValue colorLine() {
        return colorLine;
    }

    @SerializedName(alternate = {"stroke_with_line"}, value = "s_w_l")
    @Override
    public Integer strokeWidthLine() {
        return strokeWidthLine;
    }

    @SerializedName(alternate = {"line_position"}, value = "l_p")
    @Override
    public String linePosition() {
        return linePosition;
    }

    @SerializedName(alternate = {"is_champion"}, value = "i_c")
    @Override
    public Boolean isChampion() {
        return isChampion;
    }

    /**
     * Prints every property, nulls included, under the label BasicCupRow. It is handy for logs but
     * is not a parse format.
     */
    @Override
    public String toString() {
        return "BasicCupRow{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "elements=" + elements + ", "
                + "colorLine=" + colorLine + ", "
                + "strokeWidthLine=" + strokeWidthLine + ", "
                + "linePosition=" + linePosition + ", "
                + "isChampion=" + isChampion
                + "}";
    }

    /**
     * Accepts any Match, not only this class, and reads the other side through its accessors. A
     * different Match implementation with equal property values therefore compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Match) {
            Match that = (Match) o;
            // Nullable properties are compared null-safely with a ternary. Required ones call
            // equals directly, because the constructor has already ruled out null on this side.
            // For example, both ids null counts as a match, while one id "x" against a null id
            // fails.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.elements.equals(that.elements()))
                    && (this.colorLine.equals(that.colorLine()))
                    && (this.strokeWidthLine == null ? that.strokeWidthLine() == null : this.strokeWidthLine.equals(that.strokeWidthLine()))
                    && (this.linePosition.equals(that.linePosition()))
                    && (this.isChampion == null ? that.isChampion() == null : this.isChampion.equals(that.isChampion()));
        }
        return false;
    }

    /**
     * Hashes the same eleven properties in the same order that equals compares them, so equal rows
     * of this class give equal hashes. Each step multiplies by 1000003 and XORs in the next hash,
     * with null counting as 0. With ads null, h is 1000003 after the first XOR. The next multiply
     * already overflows int and wraps silently, which is expected.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.elements.hashCode();
        h *= 1000003;
        h ^= this.colorLine.hashCode();
        h *= 1000003;
        h ^= (strokeWidthLine == null) ? 0 : this.strokeWidthLine.hashCode();
        h *= 1000003;
        h ^= this.linePosition.hashCode();
        h *= 1000003;
        h ^= (isChampion == null) ? 0 : this.isChampion.hashCode();
        return h;
    }

    /**
     * Starts a builder pre-filled with this row's values, so a caller can change a few properties
     * and build a new row while this one stays the same.
     */
    @Override
    public Match.Builder toBuilder() {
        return new BasicCupRowBuilderImpl(this);
    }

    /**
     * Unlike the row, the builder's fields are mutable and all start null. It is the only place
     * here where the required checks are deferred until newInstance.
     */
    static final class BasicCupRowBuilderImpl extends Match.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<PageElement> elements;
        private ColorValue colorLine;
        private Integer strokeWidthLine;
        private String linePosition;
        private Boolean isChampion;

        /**
         * An empty builder holds nothing. newInstance fails unless atom, flags, elements,
         * colorLine and linePosition have all been set first.
         */
        BasicCupRowBuilderImpl() {
        }

        /**
         * Copies the references returned by the source's accessors, including both lists, so the
         * new builder and the source share those objects.
         */
        private BasicCupRowBuilderImpl(Match source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.elements = source.elements();
            this.colorLine = source.colorLine();
            this.strokeWidthLine = source.strokeWidthLine();
            this.linePosition = source.linePosition();
            this.isChampion = source.isChampion();
        }

        @Override
        public Match.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Required setters fail at once on null, while newInstance separately catches any required
         * property that was never set at all.
         */
        @Override
        public Match.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional setters take null freely, so passing null clears a value copied in by
         * toBuilder.
         */
        @Override
        public Match.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Match.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Match.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Match.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Match.Builder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        public Match.Builder colorLine(ColorValue colorLine) {
            if (colorLine == null) {
                throw new NullPointerException("Null colorLine");
            }
            this.colorLine = colorLine;
            return this;
        }

        @Override
        public Match.Builder strokeWidthLine(Integer strokeWidthLine) {
            this.strokeWidthLine = strokeWidthLine;
            return this;
        }

        @Override
        public Match.Builder linePosition(String linePosition) {
            if (linePosition == null) {
                throw new NullPointerException("Null linePosition");
            }
            this.linePosition = linePosition;
            return this;
        }

        @Override
        public Match.Builder isChampion(Boolean isChampion) {
            this.isChampion = isChampion;
            return this;
        }

        /**
         * Collects the names of all missing required properties before throwing, so one failure
         * reports them all. For example, with only atom and colorLine unset, the message reads
         * "Missing required properties: atom colorLine".
         */
        @Override
        protected Match newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.elements == null) {
                missing += " elements";
            }
            if (this.colorLine == null) {
                missing += " colorLine";
            }
            if (this.linePosition == null) {
                missing += " linePosition";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments go in constructor order, and swapping two of the same type would build
            // a wrong row silently.
            return new ParcelableMatchDetail(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.elements,
                    this.colorLine,
                    this.strokeWidthLine,
                    this.linePosition,
                    this.isChampion);
        }
    }

}
