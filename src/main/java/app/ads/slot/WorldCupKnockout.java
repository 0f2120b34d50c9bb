/*
 * Holds one immutable set of 23 values describing a paged list module with knockout rounds, and
 * implements the KnockoutBracket accessors, equality, hashing and a builder over them. Values
 * enter through the package-private constructor or through WorldCupKnockoutBuilder. The builder's
 * newInstance checks that the six required values (atom, flags, elements, pagination, colorLine,
 * image) are set before it constructs anything. toBuilder seeds a builder with the current values,
 * so a changed copy comes from toBuilder, then setter calls, then building. equals, hashCode,
 * toString and both builder constructors read every field, so all of them must change together
 * when a field is added.
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import java.util.List;

/**
 * The class is abstract, so instances come only from subclasses. Every accessor overrides a
 * KnockoutBracket method, and the JSON names sit on those accessor methods rather than on the
 * fields.
 */
abstract class WorldCupKnockout extends KnockoutBracket {

    /**
     * Fields mirror the constructor parameters one to one and are final. atom, flags, elements,
     * pagination, colorLine and image are checked non-null at construction; every other field may
     * hold null.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<PageElement> elements;
    private final ListSettings.Pagination pagination;
    private final ColorValue color;
    private final Integer height;
    private final Rect2 padding;
    private final Rect2 spaceDecoration;
    private final String layoutManager;
    private final Integer spanCount;
    private final Integer columnWidth;
    private final Integer startIndex;
    private final String colorLine;
    /**
     * The five round lists are optional, and a null list is kept as null rather than replaced by
     * an empty one. equals and hashCode treat null and empty as different: a null list adds 0 to
     * the hash, while an empty list's hashCode is 1.
     */
    private final List<KnockoutTie> oneEighth;
    private final List<KnockoutTie> oneQuarter;
    private final List<KnockoutTie> oneHalf;
    private final List<KnockoutTie> finale;
    private final List<KnockoutTie> semiFinal;
    private final ImageSpec image;

    /**
     * Stores each argument in the field of the same name. Parameter order matters at every call
     * site because neighbouring parameters share a type. Five List<KnockoutTie> values in a row,
     * and the three Integer values spanCount, columnWidth and startIndex, would accept a swap
     * without any compile error.
     */
    WorldCupKnockout(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            List<PageElement> elements,
            ListSettings.Pagination pagination,
            ColorValue color,
            Integer height,
            Rect2 padding,
            Rect2 spaceDecoration,
            String layoutManager,
            Integer spanCount,
            Integer columnWidth,
            Integer startIndex,
            String colorLine,
            List<KnockoutTie> oneEighth,
            List<KnockoutTie> oneQuarter,
            List<KnockoutTie> oneHalf,
            List<KnockoutTie> finale,
            List<KnockoutTie> semiFinal,
            ImageSpec image
    ) {
        this.ads = ads;
        // Required values are checked as they are reached, so the first null in parameter order
        // decides the message. A null atom gives "Null atom" even if flags is also null.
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
        if (pagination == null) {
            throw new NullPointerException("Null pagination");
        }
        this.pagination = pagination;
        this.color = color;
        this.height = height;
        this.padding = padding;
        this.spaceDecoration = spaceDecoration;
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
        this.columnWidth = columnWidth;
        this.startIndex = startIndex;
        // Only null is rejected; no check is made on the length or content of colorLine.
        if (colorLine == null) {
            throw new NullPointerException("Null colorLine");
        }
        this.colorLine = colorLine;
        this.oneEighth = oneEighth;
        this.oneQuarter = oneQuarter;
        this.oneHalf = oneHalf;
        this.finale = finale;
        this.semiFinal = semiFinal;
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
    }

    /**
     * ads has one JSON name and no alternate, unlike most of the accessors that follow it.
     */
    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return this.ads;
    }

    /**
     * Declares e_a as the written key and accepts atom as an alternate name when reading. The same
     * short-key-plus-alternate pattern repeats for each accessor down to startIndex.
     */
    @SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return this.atom;
    }

    @SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return this.id;
    }

    @SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return this.target;
    }

    @SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return this.flags;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return this.options;
    }

    /**
     * The single letter e is the primary key for elements, and p and c follow the same pattern for
     * pagination and color. Renaming a key changes which stored JSON still matches.
     */
    @SerializedName(value = "e", alternate = "elements")
    @Override
    public List<PageElement> elements() {
        return this.elements;
    }

    @SerializedName(value = "p", alternate = "pagination")
    @Override
    public ListSettings.Pagination pagination() {
        return this.pagination;
    }

    @SerializedName(value = "c", alternate = "color")
    @Override
    public ColorValue color() {
        return this.color;
    }

    @SerializedName(value = "h", alternate = "height")
    @Override
    public Integer height() {
        return this.height;
    }

    @SerializedName(value = "pd", alternate = "padding")
    @Override
    public Rect2 padding() {
        return this.padding;
    }

    /**
     * From here on, the alternate names use snake case (space_decoration, layout_manager,
     * span_count and so on), which differs from the Java names.
     */
    @SerializedName(value = "sd", alternate = "space_decoration")
    @Override
    public Rect2 spaceDecoration() {
        return this.spaceDecoration;
    }

    @SerializedName(value = "lm", alternate = "layout_manager")
    @Override
    public String layoutManager() {
        return this.layoutManager;
    }

    @SerializedName(value = "sc", alternate = "span_count")
    @Override
    public Integer spanCount() {
        return this.spanCount;
    }

    @SerializedName(value = "cw", alternate = "column_width")
    @Override
    public Integer columnWidth() {
        return this.columnWidth;
    }

    @SerializedName(value = "si", alternate = "start_index")
    @Override
    public Integer startIndex() {
        return this.startIndex;
    }

    /**
     * colorLine, the round lists and image each carry a single JSON name, with no short key and no
     * alternate.
     */
    @SerializedName("color_line")
    @Override
    public String colorLine() {
        return this.colorLine;
    }

    /**
     * Round lists are returned as stored, so a null round stays null for callers, and callers must
     * check before iterating.
     */
    @SerializedName("round_1_8")
    @Override
    public List<KnockoutTie> oneEighth() {
        return this.oneEighth;
    }

    @SerializedName("round_1_4")
    @Override
    public List<KnockoutTie> oneQuarter() {
        return this.oneQuarter;
    }

    @SerializedName("round_1_2")
    @Override
    public List<KnockoutTie> oneHalf() {
        return this.oneHalf;
    }

    /**
     * The JSON key final is a Java keyword, which is why the accessor has a different Java name
     * while the serialized name stays final.
     */
    @SerializedName("final")
    @Override
    public List<KnockoutTie> finale() {
        return this.finale;
    }

    @SerializedName("semi_final")
    @Override
    public List<KnockoutTie> semiFinal() {
        return this.semiFinal;
    }

    @SerializedName("image")
    @Override
    public ImageSpec image() {
        return this.image;
    }

    /**
     * Prints every field in declaration order. Null values print as null, and lists print through
     * their own toString, so long rounds produce long output.
     */
    @Override
    public String toString() {
        return "WorldCupKnockout{" +
                "ads=" + this.ads + ", " +
                "atom=" + this.atom + ", " +
                "id=" + this.id + ", " +
                "target=" + this.target + ", " +
                "flags=" + this.flags + ", " +
                "options=" + this.options + ", " +
                "elements=" + this.elements + ", " +
                "pagination=" + this.pagination + ", " +
                "color=" + this.color + ", " +
                "height=" + this.height + ", " +
                "padding=" + this.padding + ", " +
                "spaceDecoration=" + this.spaceDecoration + ", " +
                "layoutManager=" + this.layoutManager + ", " +
                "spanCount=" + this.spanCount + ", " +
                "columnWidth=" + this.columnWidth + ", " +
                "startIndex=" + this.startIndex + ", " +
                "colorLine=" + this.colorLine + ", " +
                "oneEighth=" + this.oneEighth + ", " +
                "oneQuarter=" + this.oneQuarter + ", " +
                "oneHalf=" + this.oneHalf + ", " +
                "finale=" + this.finale + ", " +
                "semiFinal=" + this.semiFinal + ", " +
                "image=" + this.image +
                "}";
    }

    /**
     * Accepts any KnockoutBracket, not only this class, and reads the other side through its
     * accessors, so this instance can equal another implementation that holds equal values.
     * Required fields are compared directly. For optional fields, two nulls are equal, while null
     * against non-null is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KnockoutBracket) {
            KnockoutBracket that = (KnockoutBracket) o;
            // The && chain stops at the first mismatch, so later accessors on the other object are
            // not called once one value differs.
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && this.elements.equals(that.elements())
                    && this.pagination.equals(that.pagination())
                    && ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()))
                    && ((this.height == null) ? (that.height() == null) : this.height.equals(that.height()))
                    && ((this.padding == null) ? (that.padding() == null) : this.padding.equals(that.padding()))
                    && ((this.spaceDecoration == null) ? (that.spaceDecoration() == null) : this.spaceDecoration.equals(that.spaceDecoration()))
                    && ((this.layoutManager == null) ? (that.layoutManager() == null) : this.layoutManager.equals(that.layoutManager()))
                    && ((this.spanCount == null) ? (that.spanCount() == null) : this.spanCount.equals(that.spanCount()))
                    && ((this.columnWidth == null) ? (that.columnWidth() == null) : this.columnWidth.equals(that.columnWidth()))
                    && ((this.startIndex == null) ? (that.startIndex() == null) : this.startIndex.equals(that.startIndex()))
                    && this.colorLine.equals(that.colorLine())
                    && ((this.oneEighth == null) ? (that.oneEighth() == null) : this.oneEighth.equals(that.oneEighth()))
                    && ((this.oneQuarter == null) ? (that.oneQuarter() == null) : this.oneQuarter.equals(that.oneQuarter()))
                    && ((this.oneHalf == null) ? (that.oneHalf() == null) : this.oneHalf.equals(that.oneHalf()))
                    && ((this.finale == null) ? (that.finale() == null) : this.finale.equals(that.finale()))
                    && ((this.semiFinal == null) ? (that.semiFinal() == null) : this.semiFinal.equals(that.semiFinal()))
                    && this.image.equals(that.image());
        }
        return false;
    }

    /**
     * Folds each field in declaration order: multiply the running value by 1000003, then XOR in
     * the field's hash, with null contributing 0. Starting from 1 with ads null, the first step
     * gives 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003. Later multiplications overflow
     * int and wrap, as Java arithmetic allows. The fields folded are the same ones equals
     * compares.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.ads == null) ? 0 : this.ads.hashCode();
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        h$ ^= (this.id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (this.target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (this.options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= this.elements.hashCode();
        h$ *= 1000003;
        h$ ^= this.pagination.hashCode();
        h$ *= 1000003;
        h$ ^= (this.color == null) ? 0 : this.color.hashCode();
        h$ *= 1000003;
        h$ ^= (this.height == null) ? 0 : this.height.hashCode();
        h$ *= 1000003;
        h$ ^= (this.padding == null) ? 0 : this.padding.hashCode();
        h$ *= 1000003;
        h$ ^= (this.spaceDecoration == null) ? 0 : this.spaceDecoration.hashCode();
        h$ *= 1000003;
        h$ ^= (this.layoutManager == null) ? 0 : this.layoutManager.hashCode();
        h$ *= 1000003;
        h$ ^= (this.spanCount == null) ? 0 : this.spanCount.hashCode();
        h$ *= 1000003;
        h$ ^= (this.columnWidth == null) ? 0 : this.columnWidth.hashCode();
        h$ *= 1000003;
        h$ ^= (this.startIndex == null) ? 0 : this.startIndex.hashCode();
        h$ *= 1000003;
        h$ ^= this.colorLine.hashCode();
        h$ *= 1000003;
        h$ ^= (this.oneEighth == null) ? 0 : this.oneEighth.hashCode();
        h$ *= 1000003;
        h$ ^= (this.oneQuarter == null) ? 0 : this.oneQuarter.hashCode();
        h$ *= 1000003;
        h$ ^= (this.oneHalf == null) ? 0 : this.oneHalf.hashCode();
        h$ *= 1000003;
        h$ ^= (this.finale == null) ? 0 : this.finale.hashCode();
        h$ *= 1000003;
        h$ ^= (this.semiFinal == null) ? 0 : this.semiFinal.hashCode();
        h$ *= 1000003;
        h$ ^= this.image.hashCode();
        return h$;
    }

    /**
     * Hands this instance to the builder's private copying constructor, which reads each value
     * through the accessors; this instance itself is not changed.
     */
    @Override
    public KnockoutBracket.Builder toBuilder() {
        return new WorldCupKnockout.WorldCupKnockoutBuilder(this);
    }

    /**
     * Mutable counterpart of the outer class. Its fields start null, each setter returns the
     * builder for chaining, and newInstance turns the collected values into a bracket.
     */
    static final class WorldCupKnockoutBuilder extends Builder {

        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<PageElement> elements;
        private ListSettings.Pagination pagination;
        private ColorValue color;
        private Integer height;
        private Rect2 padding;
        private Rect2 spaceDecoration;
        private String layoutManager;
        private Integer spanCount;
        private Integer columnWidth;
        private Integer startIndex;
        private String colorLine;
        private List<KnockoutTie> oneEighth;
        private List<KnockoutTie> oneQuarter;
        private List<KnockoutTie> oneHalf;
        private List<KnockoutTie> finale;
        private List<KnockoutTie> semiFinal;
        private ImageSpec image;

        /**
         * Leaves every field null, so all six required values must be set before newInstance
         * succeeds.
         */
        WorldCupKnockoutBuilder() {
        }

        /**
         * Copies through the KnockoutBracket accessors rather than fields, so any implementation
         * can seed the builder. No null checks run here, so a null required value returned by the
         * source is reported only later, by newInstance.
         */
        private WorldCupKnockoutBuilder(KnockoutBracket source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.elements = source.elements();
            this.pagination = source.pagination();
            this.color = source.color();
            this.height = source.height();
            this.padding = source.padding();
            this.spaceDecoration = source.spaceDecoration();
            this.layoutManager = source.layoutManager();
            this.spanCount = source.spanCount();
            this.columnWidth = source.columnWidth();
            this.startIndex = source.startIndex();
            this.colorLine = source.colorLine();
            this.oneEighth = source.oneEighth();
            this.oneQuarter = source.oneQuarter();
            this.oneHalf = source.oneHalf();
            this.finale = source.finale();
            this.semiFinal = source.semiFinal();
            this.image = source.image();
        }

        /**
         * Setters for optional values accept null and simply overwrite the stored value; passing
         * null is how a copied value is cleared.
         */
        @Override
        public KnockoutBracket.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public KnockoutBracket.Builder atom(Atom atom) {
            // Setters for required values reject null at once, with the same message the outer
            // constructor uses. So a required builder field is null only if it was never set or
            // was copied as null from a source.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public KnockoutBracket.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public KnockoutBracket.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public KnockoutBracket.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public KnockoutBracket.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public KnockoutBracket.Builder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        public KnockoutBracket.Builder pagination(ListSettings.Pagination pagination) {
            if (pagination == null) {
                throw new NullPointerException("Null pagination");
            }
            this.pagination = pagination;
            return this;
        }

        @Override
        public KnockoutBracket.Builder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public KnockoutBracket.Builder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public KnockoutBracket.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public KnockoutBracket.Builder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecoration = spaceDecoration;
            return this;
        }

        @Override
        public KnockoutBracket.Builder layoutManager(String layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        @Override
        public KnockoutBracket.Builder spanCount(Integer spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        @Override
        public KnockoutBracket.Builder columnWidth(Integer columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }

        @Override
        public KnockoutBracket.Builder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        /**
         * As in the outer constructor, only null is refused for colorLine.
         */
        @Override
        public KnockoutBracket.Builder colorLine(String colorLine) {
            if (colorLine == null) {
                throw new NullPointerException("Null colorLine");
            }
            this.colorLine = colorLine;
            return this;
        }

        @Override
        public KnockoutBracket.Builder oneEighth(List<KnockoutTie> oneEighth) {
            this.oneEighth = oneEighth;
            return this;
        }

        @Override
        public KnockoutBracket.Builder oneQuarter(List<KnockoutTie> oneQuarter) {
            this.oneQuarter = oneQuarter;
            return this;
        }

        @Override
        public KnockoutBracket.Builder oneHalf(List<KnockoutTie> oneHalf) {
            this.oneHalf = oneHalf;
            return this;
        }

        @Override
        public KnockoutBracket.Builder finale(List<KnockoutTie> finale) {
            this.finale = finale;
            return this;
        }

        @Override
        public KnockoutBracket.Builder semiFinal(List<KnockoutTie> semiFinal) {
            this.semiFinal = semiFinal;
            return this;
        }

        @Override
        public KnockoutBracket.Builder image(ImageSpec image) {
            if (image == null) {
                throw new NullPointerException("Null image");
            }
            this.image = image;
            return this;
        }

        /**
         * Collects the names of all unset required values before failing, so one exception reports
         * every gap. The checks run in a fixed order: atom, flags, elements, pagination,
         * colorLine, image. With atom and image unset, the message is "Missing required
         * properties: atom image", since each name is appended with a leading space.
         */
        @Override
        protected KnockoutBracket newInstance() {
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
            if (this.pagination == null) {
                missing += " pagination";
            }
            if (this.colorLine == null) {
                missing += " colorLine";
            }
            if (this.image == null) {
                missing += " image";
            }
            // The string stays empty only when no name was appended, which means every required
            // value is present.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the 23 collected values in the same order as the outer constructor's
            // parameters. Because the checks above passed, the six required arguments are non-null
            // at this point.
            return new ListModule(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.elements,
                    this.pagination,
                    this.color,
                    this.height,
                    this.padding,
                    this.spaceDecoration,
                    this.layoutManager,
                    this.spanCount,
                    this.columnWidth,
                    this.startIndex,
                    this.colorLine,
                    this.oneEighth,
                    this.oneQuarter,
                    this.oneHalf,
                    this.finale,
                    this.semiFinal,
                    this.image
            );
        }
    }
}
