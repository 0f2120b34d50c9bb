/*
 * Abstract immutable holder of eight content fields, of which atom, flags and countDown must be
 * non-null and the rest may be null. The constructor enforces those three, the accessors carry
 * Gson serialized names with a short primary key and a longer alternate, and equals, hashCode and
 * toString span all eight fields. toBuilder copies the fields into the nested builder, whose
 * setters and newInstance repeat the required checks and whose result is always a
 * ParcelableCoverCountDown.
 */
package covercountdown;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import java.util.List;

/**
 * CoverCountDown
 */
abstract class CoverCountDownValue extends CoverCountDown {
    /**
     * Nullable, like id, target, options and cover; only atom, flags and countDown are checked
     * below.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec cover;
    private final CountDownView countDown;

    CoverCountDownValue(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageSpec cover,
            CountDownView countDown) {
        this.ads = ads;
        // Checks run in field order, so with both atom and flags null the message names only atom.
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
        this.cover = cover;
        if (countDown == null) {
            throw new NullPointerException("Null countDown");
        }
        this.countDown = countDown;
    }

    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * The short primary names on these accessors (e_a, e_i, e_t, e_f, e_o, c, cd) are the keys the
     * adapter in GsonCoverCountDown writes, and the alternates are the long names its read also
     * accepts.
     */
    @SerializedName(value = "e_a", alternate = {"atom"})
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = {"id"})
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = {"target"})
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = {"flags"})
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = {"options"})
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "c", alternate = {"cover"})
    @Override
    public ImageSpec cover() {
        return cover;
    }

    @SerializedName(value = "cd", alternate = {"count_down"})
    @Override
    public CountDownView countDown() {
        return countDown;
    }

    @Override
    public String toString() {
        return "CoverCountDown{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "cover=" + cover + ", "
                + "countDown=" + countDown
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CoverCountDown) {
            CoverCountDown that = (CoverCountDown) o;
            // Compares through the other object's accessors, so any CoverCountDown with equal
            // fields matches; nullable fields are compared null-safely, while atom, flags and
            // countDown are called directly since the constructor guarantees them.
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.cover == null) ? (that.cover() == null) : this.cover.equals(that.cover()))
                    && (this.countDown.equals(that.countDown()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in declaration order, multiplying by 1000003 and XOR-ing each hash (0
        // for a null field) with int overflow wrapping; it uses the same eight fields as equals,
        // so objects that compare equal hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : ads.hashCode();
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
        h$ ^= (cover == null) ? 0 : cover.hashCode();
        h$ *= 1000003;
        h$ ^= countDown.hashCode();
        return h$;
    }

    @Override
    public CoverCountDown.CoverCountDownBuilder toBuilder() {
        // Starts a builder prefilled from this instance, so a copy that differs in one field needs
        // only that one setter.
        return new CoverCountDownValue.CoverCountDownValueBuilder(this);
    }

    static final class CoverCountDownValueBuilder extends CoverCountDown.CoverCountDownBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec cover;
        private CountDownView countDown;

        CoverCountDownValueBuilder() {
        }

        /**
         * Copies references only: the options list and other objects are shared with the source,
         * not cloned.
         */
        private CoverCountDownValueBuilder(CoverCountDown source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.cover = source.cover();
            this.countDown = source.countDown();
        }

        @Override
        public CoverCountDown.CoverCountDownBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public CoverCountDown.CoverCountDownBuilder atom(Atom atom) {
            // Required fields fail on the null call itself, so newInstance only has to catch
            // fields that were never set.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public CoverCountDown.CoverCountDownBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CoverCountDown.CoverCountDownBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public CoverCountDown.CoverCountDownBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CoverCountDown.CoverCountDownBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CoverCountDown.CoverCountDownBuilder cover(ImageSpec cover) {
            this.cover = cover;
            return this;
        }

        @Override
        public CoverCountDown.CoverCountDownBuilder countDown(CountDownView countDown) {
            if (countDown == null) {
                throw new NullPointerException("Null countDown");
            }
            this.countDown = countDown;
            return this;
        }

        @Override
        protected CoverCountDown newInstance() {
            // Lists every missing required field at once, e.g. a fresh builder given only atom
            // reports "Missing required properties: flags countDown".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.countDown == null) {
                missing += " countDown";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds the concrete ParcelableCoverCountDown, whose constructor reruns the same null
            // checks through CoverCountDownValue.
            return new ParcelableCoverCountDown(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.cover, this.countDown);
        }
    }
}
