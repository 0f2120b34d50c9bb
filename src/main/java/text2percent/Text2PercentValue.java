/*
 * Holds the eight properties of a Text2Percent element and supplies its accessors, equality,
 * hashing and builder. The constructor fixes every value, requires atom and flags, and accepts
 * null for the rest. ValueBuilder starts empty or copies an element through toBuilder, and its
 * newInstance creates a Text2PercentParcelable after checking the two required values. The
 * SerializedName annotations name the same short and long keys that the JSON adapter uses.
 */
package text2percent;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class Text2PercentValue extends Text2Percent {

    private final Atom atom;

    private final String id;

    private final PageElement target;

    private final Flags flags;

    private final List<PageElement> options;

    private final TextEntity text1;

    private final TextEntity text2;

    private final Integer percentText1;

    Text2PercentValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text1, TextEntity text2, Integer percentText1) {
        // atom and flags are checked here, so every instance, whether built, read from JSON or
        // read from a Parcel, has both non-null; equals and hashCode rely on this.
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
        // options is stored as given, so later changes to that list by its owner also change what
        // this element returns.
        this.options = options;
        this.text1 = text1;
        this.text2 = text2;
        this.percentText1 = percentText1;
    }

    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value = "t1", alternate = "text1")
    public TextEntity text1() {
        return text1;
    }

    @Override
    @SerializedName(value = "t2", alternate = "text2")
    public TextEntity text2() {
        return text2;
    }

    @Override
    @SerializedName(value = "p1", alternate = "percent_text1")
    public Integer percentText1() {
        return percentText1;
    }

    @Override
    public String toString() {
        return "Text2Percent{" +
                "atom=" + atom +
                ", id=" + id +
                ", target=" + target +
                ", flags=" + flags +
                ", options=" + options +
                ", text1=" + text1 +
                ", text2=" + text2 +
                ", percentText1=" + percentText1 +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Text2Percent) {
            Text2Percent that = (Text2Percent) o;
            return (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.text1 == null ? that.text1() == null : this.text1.equals(that.text1()))
                    && (this.text2 == null ? that.text2() == null : this.text2.equals(that.text2()))
                    && (this.percentText1 == null ? that.percentText1() == null : this.percentText1.equals(that.percentText1()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each property multiplies by 1000003 and xors in its hash, using 0
        // for null; because the order matters, swapping text1 and text2 generally changes the
        // result.
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (this.options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (this.text1 == null) ? 0 : this.text1.hashCode();
        h *= 1000003;
        h ^= (this.text2 == null) ? 0 : this.text2.hashCode();
        h *= 1000003;
        h ^= (this.percentText1 == null) ? 0 : this.percentText1.hashCode();
        return h;
    }

    @Override
    public Text2Percent.Builder toBuilder() {
        // The builder copies every current value, so changing the builder leaves this element
        // untouched.
        return new ValueBuilder(this);
    }

    static final class ValueBuilder extends Text2Percent.Builder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity text1;
        private TextEntity text2;
        private Integer percentText1;

        /**
         * An empty builder has no atom or flags, so both must be set before building.
         */
        ValueBuilder() {
        }

        /**
         * Takes the values by reference from any Text2Percent, not only from this class.
         */
        private ValueBuilder(Text2Percent value) {
            this.atom = value.atom();
            this.id = value.id();
            this.target = value.target();
            this.flags = value.flags();
            this.options = value.options();
            this.text1 = value.text1();
            this.text2 = value.text2();
            this.percentText1 = value.percentText1();
        }


        @Override
        public Text2Percent.Builder atom(Atom atom) {
            // Null is rejected at once, so in newInstance a null atom means it was never set.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public Text2Percent.Builder id(String id) {
            // id, target, options, both texts and the percentage are optional and accept null.
            this.id = id;
            return this;
        }

        @Override
        public Text2Percent.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Text2Percent.Builder flags(Flags flags) {
            // Like atom, flags is required and is rejected at once when null.
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Text2Percent.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Text2Percent.Builder text1(TextEntity text1) {
            this.text1 = text1;
            return this;
        }

        @Override
        public Text2Percent.Builder text2(TextEntity text2) {
            this.text2 = text2;
            return this;
        }

        @Override
        public Text2Percent.Builder percentText1(Integer percentText1) {
            this.percentText1 = percentText1;
            return this;
        }

        @Override
        protected Text2Percent newInstance() {
            // Collects every missing required property before failing, so with neither set the
            // message reads "Missing required properties: atom flags".
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // A successful build yields a Text2PercentParcelable, the same class the JSON adapter
            // returns.
            return new Text2PercentParcelable(this.atom, this.id, this.target, this.flags, this.options, this.text1, this.text2, this.percentText1);
        }
    }

}
