/*
 * Holds the settings of one sticky-header list section as an immutable value. The constructor
 * stores 17 values and throws NullPointerException when atom, flags, elements, pagination or
 * fabIcon is null; the other twelve may be null. Each accessor returns its field unchanged and
 * carries a Gson name made of a short key plus a long alternate, so JSON may use either spelling.
 * equals and hashCode cover all 17 values. toBuilder copies them into the nested mutable builder,
 * whose newInstance checks the same five required values and produces a StickyListParcelable.
 */
package app.section;

import app.ads4.AdLoader;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.target.PageElement;
import app.flag.Flags;
import app.color2.ColorValue;
import app.color2.Rect2;

import java.util.List;

/**
 * Declared abstract, so instances exist only through a subclass; the values themselves live in the
 * private final fields below.
 */
abstract class StickyList extends StickyListModel {

    /** Ad slot of the element; this element's JSON carries none, so it stays null. */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }


    /**
     * Each field is returned as is by the accessor with the matching position after the
     * constructor. The two lists are stored by reference, so later changes to a list passed in
     * show through options() and elements().
     */
    private final Atom a;
    private final String i;
    private final PageElement t;
    private final Flags f;
    private final List<PageElement> o;
    private final List<PageElement> e;
    private final Pagination p;
    private final ColorValue c;
    private final Integer h;
    private final Rect2 pd;
    private final Rect2 sd;
    private final String lm;
    private final Integer sc;
    private final Integer cw;
    private final Integer si;
    private final ImageSpec fi;
    private final ImageSpec b;

    /**
     * The null checks run in parameter order, so when both atom and flags are null the message
     * names atom only. The five checked values are the same five that newInstance reports as
     * missing.
     */
    StickyList(Atom a, String i, PageElement t, Flags f, List<PageElement> o, List<PageElement> e, Pagination p, ColorValue c, Integer h, Rect2 pd, Rect2 sd, String lm, Integer sc, Integer cw, Integer si, ImageSpec fi, ImageSpec b) {
        if (a == null) {
            throw new NullPointerException("Null atom");
        }
        this.a = a;
        this.i = i;
        this.t = t;
        if (f == null) {
            throw new NullPointerException("Null flags");
        }
        this.f = f;
        this.o = o;
        if (e == null) {
            throw new NullPointerException("Null elements");
        }
        this.e = e;
        if (p == null) {
            throw new NullPointerException("Null pagination");
        }
        this.p = p;
        this.c = c;
        this.h = h;
        this.pd = pd;
        this.sd = sd;
        this.lm = lm;
        this.sc = sc;
        this.cw = cw;
        this.si = si;
        if (fi == null) {
            throw new NullPointerException("Null fabIcon");
        }
        this.fi = fi;
        this.b = b;
    }

    /**
     * Gson writes the key e_a and reads either e_a or atom, because an alternate name is used only
     * when reading.
     */
    @Override
    @SerializedName(alternate = {"atom"}, value = "e_a")
    public Atom atom() {
        return this.a;
    }

    @Override
    @SerializedName(alternate = {"id"}, value = "e_i")
    public String id() {
        return this.i;
    }

    @Override
    @SerializedName(alternate = {"target"}, value = "e_t")
    public PageElement target() {
        return this.t;
    }

    @Override
    @SerializedName(alternate = {"flags"}, value = "e_f")
    public Flags flags() {
        return this.f;
    }

    @Override
    @SerializedName(alternate = {"options"}, value = "e_o")
    public List<PageElement> options() {
        return this.o;
    }

    /**
     * The short keys are not all prefixed: the values from elements onward use bare keys such as e
     * and p, while the first four use an e_ prefix.
     */
    @Override
    @SerializedName(alternate = {"elements"}, value = "e")
    public List<PageElement> elements() {
        return this.e;
    }

    @Override
    @SerializedName(alternate = {"pagination"}, value = "p")
    public Pagination pagination() {
        return this.p;
    }

    @Override
    @SerializedName(alternate = {"color"}, value = "c")
    public ColorValue color() {
        return this.c;
    }

    @Override
    @SerializedName(alternate = {"height"}, value = "h")
    public Integer height() {
        return this.h;
    }

    @Override
    @SerializedName(alternate = {"padding"}, value = "pd")
    public Rect2 padding() {
        return this.pd;
    }

    @Override
    @SerializedName(alternate = {"space_decoration"}, value = "sd")
    public Rect2 spaceDecoration() {
        return this.sd;
    }

    @Override
    @SerializedName(alternate = {"layout_manager"}, value = "lm")
    public String layoutManager() {
        return this.lm;
    }

    @Override
    @SerializedName(alternate = {"span_count"}, value = "sc")
    public Integer spanCount() {
        return this.sc;
    }

    @Override
    @SerializedName(alternate = {"column_width"}, value = "cw")
    public Integer columnWidth() {
        return this.cw;
    }

    @Override
    @SerializedName(alternate = {"start_index"}, value = "si")
    public Integer startIndex() {
        return this.si;
    }

    /**
     * These two names repeat the ones declared on the abstract accessors in StickyListModel, so
     * both declarations agree on f_i and b.
     */
    @Override
    @SerializedName(alternate = {"fab_icon"}, value = "f_i")
    public ImageSpec fabIcon() {
        return this.fi;
    }

    @Override
    @SerializedName(alternate = {"background"}, value = "b")
    public ImageSpec background() {
        return this.b;
    }

    /**
     * Lists all 17 values in constructor order; ads is left out.
     */
    @Override
    public String toString() {
        return "StickyList{atom=" + this.a + ", id=" + this.i + ", target=" + this.t + ", flags=" + this.f + ", options=" + this.o + ", elements=" + this.e + ", pagination=" + this.p + ", color=" + this.c + ", height=" + this.h + ", padding=" + this.pd + ", spaceDecoration=" + this.sd + ", layoutManager=" + this.lm + ", spanCount=" + this.sc + ", columnWidth=" + this.cw + ", startIndex=" + this.si + ", fabIcon=" + this.fi + ", background=" + this.b + "}";
    }

    /**
     * Accepts any StickyListModel and reads the other side through its accessors, so it can be
     * equal to a different subclass that holds the same 17 values. ads() takes no part in the
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StickyListModel) {
            StickyListModel that = (StickyListModel) o;
            // Required values are compared with a plain equals call, since the constructor keeps
            // them non-null. Nullable values count two nulls as equal and a null against a
            // non-null as different.
            if (this.a.equals(that.atom()) && (this.i != null ? this.i.equals(that.id()) : that.id() == null) && (this.t != null ? this.t.equals(that.target()) : that.target() == null) && this.f.equals(that.flags()) && (this.o != null ? this.o.equals(that.options()) : that.options() == null) && this.e.equals(that.elements()) && this.p.equals(that.pagination()) && (this.c != null ? this.c.equals(that.color()) : that.color() == null) && (this.h != null ? this.h.equals(that.height()) : that.height() == null) && (this.pd != null ? this.pd.equals(that.padding()) : that.padding() == null) && (this.sd != null ? this.sd.equals(that.spaceDecoration()) : that.spaceDecoration() == null) && (this.lm != null ? this.lm.equals(that.layoutManager()) : that.layoutManager() == null) && (this.sc != null ? this.sc.equals(that.spanCount()) : that.spanCount() == null) && (this.cw != null ? this.cw.equals(that.columnWidth()) : that.columnWidth() == null) && (this.si != null ? this.si.equals(that.startIndex()) : that.startIndex() == null) && this.fi.equals(that.fabIcon())) {
                // background is checked last, outside the big condition: null matches only null,
                // and otherwise its equals decides.
                if (this.b == null) {
                    if (that.background() == null) {
                        return true;
                    }
                } else if (this.b.equals(that.background())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs one field's hash, or 0 for null, into the running value and multiplies by
        // 1000003, wrapping on int overflow. For example, an atom hash of 1 gives 1 ^ 1000003 =
        // 1000002, and 1000002 * 1000003 wraps to -722379962. Any value added to equals must be
        // mixed in here too, so equal objects keep equal hashes.
        int hashCode = (this.a.hashCode() ^ 1000003) * 1000003;
        hashCode = (hashCode ^ (this.i == null ? 0 : this.i.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.t == null ? 0 : this.t.hashCode())) * 1000003;
        hashCode = (hashCode ^ this.f.hashCode()) * 1000003;
        hashCode = (hashCode ^ (this.o == null ? 0 : this.o.hashCode())) * 1000003;
        hashCode = (hashCode ^ this.e.hashCode()) * 1000003;
        hashCode = (hashCode ^ this.p.hashCode()) * 1000003;
        hashCode = (hashCode ^ (this.c == null ? 0 : this.c.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.h == null ? 0 : this.h.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.pd == null ? 0 : this.pd.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.sd == null ? 0 : this.sd.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.lm == null ? 0 : this.lm.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.sc == null ? 0 : this.sc.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.cw == null ? 0 : this.cw.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.si == null ? 0 : this.si.hashCode())) * 1000003;
        hashCode = (hashCode ^ this.fi.hashCode()) * 1000003;
        // The last field is XORed in without a final multiply.
        return hashCode ^ (this.b == null ? 0 : this.b.hashCode());
    }

    /**
     * Copies every value except ads into a fresh builder. Changing that builder leaves this
     * instance as it was.
     */
    @Override
    public StickyListModelBuilder toBuilder() {
        return new StickyListBuilder(this);
    }

    /**
     * Mutable collector of the 17 values. Setters for the five required values reject null at
     * once, the other setters accept null, and nothing is checked as a whole until newInstance.
     */
    static final class StickyListBuilder extends StickyListModelBuilder {
        private AdLoader ads;

        /**
         * Kept on the builder only: this element's constructor has no ad slot, so ads() of the
         * built element stays null.
         */
        @Override
        public StickyListModelBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        private Atom a;
        private String i;
        private PageElement t;
        private Flags f;
        private List<PageElement> o;
        private List<PageElement> e;
        private Pagination p;
        private ColorValue c;
        private Integer h;
        private Rect2 pd;
        private Rect2 sd;
        private String lm;
        private Integer sc;
        private Integer cw;
        private Integer si;
        private ImageSpec fi;
        private ImageSpec b;

        /**
         * Leaves every value null, including pagination. StickyListModel.builder() presets
         * pagination on top of this, which leaves atom, flags, elements and fabIcon for the caller
         * to set.
         */
        StickyListBuilder() {
        }

        /**
         * Copies through the source's accessors without null checks, so a source that breaks the
         * required rules fails only later, in newInstance. ads is not copied.
         */
        private StickyListBuilder(StickyListModel source) {
            this.a = source.atom();
            this.i = source.id();
            this.t = source.target();
            this.f = source.flags();
            this.o = source.options();
            this.e = source.elements();
            this.p = source.pagination();
            this.c = source.color();
            this.h = source.height();
            this.pd = source.padding();
            this.sd = source.spaceDecoration();
            this.lm = source.layoutManager();
            this.sc = source.spanCount();
            this.cw = source.columnWidth();
            this.si = source.startIndex();
            this.fi = source.fabIcon();
            this.b = source.background();
        }

        /**
         * Rejects null here, at the call, instead of waiting for newInstance to report the value
         * as missing.
         */
        @Override
        public StickyListModelBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.a = atom;
            return this;
        }

        /**
         * Nullable value: null is stored, and the built element's id() returns null.
         */
        @Override
        public StickyListModelBuilder id(String id) {
            this.i = id;
            return this;
        }

        @Override
        public StickyListModelBuilder target(PageElement target) {
            this.t = target;
            return this;
        }

        @Override
        public StickyListModelBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.f = flags;
            return this;
        }

        @Override
        public StickyListModelBuilder options(List<PageElement> options) {
            this.o = options;
            return this;
        }

        @Override
        public StickyListModelBuilder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.e = elements;
            return this;
        }

        @Override
        public StickyListModelBuilder pagination(Pagination pagination) {
            if (pagination == null) {
                throw new NullPointerException("Null pagination");
            }
            this.p = pagination;
            return this;
        }

        @Override
        public StickyListModelBuilder color(ColorValue color) {
            this.c = color;
            return this;
        }

        @Override
        public StickyListModelBuilder height(Integer height) {
            this.h = height;
            return this;
        }

        @Override
        public StickyListModelBuilder padding(Rect2 padding) {
            this.pd = padding;
            return this;
        }

        @Override
        public StickyListModelBuilder spaceDecoration(Rect2 spaceDecoration) {
            this.sd = spaceDecoration;
            return this;
        }

        @Override
        public StickyListModelBuilder layoutManager(String layoutManager) {
            this.lm = layoutManager;
            return this;
        }

        @Override
        public StickyListModelBuilder spanCount(Integer spanCount) {
            this.sc = spanCount;
            return this;
        }

        @Override
        public StickyListModelBuilder columnWidth(Integer columnWidth) {
            this.cw = columnWidth;
            return this;
        }

        @Override
        public StickyListModelBuilder startIndex(Integer startIndex) {
            this.si = startIndex;
            return this;
        }

        /**
         * fabIcon must be set before building, because neither builder constructor gives it a
         * value.
         */
        @Override
        public StickyListModelBuilder fabIcon(ImageSpec fabIcon) {
            if (fabIcon == null) {
                throw new NullPointerException("Null fabIcon");
            }
            this.fi = fabIcon;
            return this;
        }

        @Override
        public StickyListModelBuilder background(ImageSpec background) {
            this.b = background;
            return this;
        }

        /**
         * Gathers the name of every unset required value before throwing, so one error lists them
         * all. With atom and fabIcon unset, the message reads "Missing required properties: atom
         * fabIcon".
         */
        @Override
        protected StickyListModel newInstance() {
            String missing = "";
            if (this.a == null) {
                missing = missing + " atom";
            }
            if (this.f == null) {
                missing = missing + " flags";
            }
            if (this.e == null) {
                missing = missing + " elements";
            }
            if (this.p == null) {
                missing = missing + " pagination";
            }
            if (this.fi == null) {
                missing = missing + " fabIcon";
            }
            if (missing.isEmpty()) {
                // Passes the values in constructor order to StickyListParcelable, so the built
                // element can also be written to a Parcel.
                return new StickyListParcelable(this.a, this.i, this.t, this.f, this.o, this.e, this.p, this.c, this.h, this.pd, this.sd, this.lm, this.sc, this.cw, this.si, this.fi, this.b);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
