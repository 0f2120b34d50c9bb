/*
 * Holds one image model's seven values, with atom, flags and image1 required and non-null and the
 * rest optional, and gives them value semantics. The constructor and the builder setters reject
 * null for the three required values, so equals and hashCode can call them directly while guarding
 * the four optional ones. toBuilder copies an existing model into Image2Builder, whose setters can
 * replace fields before newInstance checks the required ones and produces a ParcelableImage2. Each
 * accessor's SerializedName pairs a short key with a long alternate, matching the keys
 * Image2TypeAdapter writes and accepts.
 */
package app.image;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.google.gson.annotations.SerializedName;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class Image2 extends ImageModel {

    private final Atom atom;
    private final String id;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec image1;
    private final ImageSpec image2;
    private final PageElement target;

    /**
     * Each required value is checked before it is assigned, so a null atom, flags or image1 fails
     * at once with a NullPointerException naming that field; id, options, image2 and target are
     * stored as given, null included.
     */
    Image2(
            Atom atom,
            String id,
            Flags flags,
            List<PageElement> options,
            ImageSpec image1,
            ImageSpec image2,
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
        if (image1 == null) {
            throw new NullPointerException("Null image1");
        }
        this.image1 = image1;
        this.image2 = image2;
        this.target = target;
    }

    /**
     * The short value and long alternate here, "e_a" and "atom", are the same two keys
     * Image2TypeAdapter writes and reads for this field; the other accessors follow the same
     * pairing.
     */
    @SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "i1", alternate = "image1")
    @Override
    public ImageSpec image1() {
        return image1;
    }

    @SerializedName(value = "i2", alternate = "image2")
    @Override
    public ImageSpec image2() {
        return image2;
    }

    @SerializedName(value = "t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
    }

    @Override
    public String toString() {
        return "Image2{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "image1=" + image1 + ", "
                + "image2=" + image2 + ", "
                + "target=" + target
                + "}";
    }

    /**
     * Compares against any ImageModel through its accessors, not just Image2, so two
     * implementations holding equal values are equal. Required fields are compared directly
     * because the constructor keeps them non-null here; optional ones use a null-aware test.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImageModel) {
            ImageModel that = (ImageModel) obj;
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.image1.equals(that.image1())
                    && (this.image2 == null ? that.image2() == null : this.image2.equals(that.image2()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in declaration order, using 0 for a null
        // optional field, so it agrees with what equals compares; int overflow simply wraps.
        // Example: with all four optional fields null, those steps only multiply, so the result
        // depends on the atom, flags and image1 hashes alone.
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
        h$ ^= image1.hashCode();
        h$ *= 1000003;
        h$ ^= (image2 == null) ? 0 : image2.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        return h$;
    }

    @Override
    public ImageModel.Builder toBuilder() {
        return new Image2Builder(this);
    }

    /**
     * Mutable builder with no checks on the optional fields; required fields may stay unset until
     * newInstance checks them.
     */
    static final class Image2Builder extends ImageModel.Builder {

        private Atom atom;
        private String id;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec image1;
        private ImageSpec image2;
        private PageElement target;

        Image2Builder() {
        }

        /**
         * Copies all seven values from any ImageModel so toBuilder can change a few of them and
         * build a new instance; the source is left unchanged.
         */
        private Image2Builder(ImageModel source) {
            this.atom = source.atom();
            this.id = source.id();
            this.flags = source.flags();
            this.options = source.options();
            this.image1 = source.image1();
            this.image2 = source.image2();
            this.target = source.target();
        }

        @Override
        public ImageModel.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ImageModel.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ImageModel.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ImageModel.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ImageModel.Builder image1(ImageSpec image1) {
            if (image1 == null) {
                throw new NullPointerException("Null image1");
            }
            this.image1 = image1;
            return this;
        }

        @Override
        public ImageModel.Builder image2(ImageSpec image2) {
            this.image2 = image2;
            return this;
        }

        @Override
        public ImageModel.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        /**
         * Collects every missing required name before throwing. For example, a builder with only
         * id set fails with "Missing required properties: atom flags image1". The result is a
         * ParcelableImage2, so it can also be written to a Parcel.
         */
        @Override
        protected ImageModel newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.image1 == null) {
                missing += " image1";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableImage2(
                    this.atom,
                    this.id,
                    this.flags,
                    this.options,
                    this.image1,
                    this.image2,
                    this.target);
        }
    }

}
