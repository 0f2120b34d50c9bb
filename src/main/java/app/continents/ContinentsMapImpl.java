/*
 * Holds the ten Continents properties in final fields and supplies value semantics and a builder
 * for them. The constructor and the builder both reject a null atom, flags or continentsImage,
 * while the other seven properties may be null. equals, hashCode and toString all work over the
 * same ten values, and toBuilder copies them into a ContinentsMapImplBuilder whose newInstance
 * produces a ContinentsMapParcel. The SerializedName keys on the accessors match the short keys
 * and long alternates that the JSON adapter in BaseContinentsMap writes and reads.
 */
package app.continents;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class ContinentsMapImpl extends Continents {

    /**
     * Each field keeps the exact reference passed in; lists are not copied, so mutating a list
     * passed to the constructor also changes what this object returns, compares and hashes.
     */
    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final ImageSpec backgroundValue;
    private final ColorValue backgroundColorValue;
    private final List<ImageSpec> continentsImageValue;
    private final TextEntity titleValue;

    ContinentsMapImpl(AdLoader ads,
                      Atom atom,
                      String id,
                      PageElement target,
                      Flags flags,
                      List<PageElement> options,
                      ImageSpec background,
                      ColorValue backgroundColor,
                      List<ImageSpec> continentsImage,
                      TextEntity title) {
        adsValue = ads;
        // Required properties are checked here, so no subclass instance, whether built, parsed
        // from JSON or unparceled, can hold a null atom, flags or continentsImage; equals and
        // hashCode rely on that by dereferencing them directly.
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        atomValue = atom;
        idValue = id;
        targetValue = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        flagsValue = flags;
        optionsValue = options;
        backgroundValue = background;
        backgroundColorValue = backgroundColor;
        if (continentsImage == null) {
            throw new NullPointerException("Null continentsImage");
        }
        continentsImageValue = continentsImage;
        titleValue = title;
    }

    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return adsValue;
    }

    /**
     * value is the key written; alternate lists the extra name accepted on reading, matching the
     * e_a and atom cases in the adapter.
     */
    @SerializedName(alternate = {"atom"}, value = "e_a")
    @Override
    public Atom atom() {
        return atomValue;
    }

    @SerializedName(alternate = {"id"}, value = "e_i")
    @Override
    public String id() {
        return idValue;
    }

    @SerializedName(alternate = {"target"}, value = "e_t")
    @Override
    public PageElement target() {
        return targetValue;
    }

    @SerializedName(alternate = {"flags"}, value = "e_f")
    @Override
    public Flags flags() {
        return flagsValue;
    }

    @SerializedName(alternate = {"options"}, value = "e_o")
    @Override
    public List<PageElement> options() {
        return optionsValue;
    }

    @SerializedName(alternate = {"background"}, value = "b")
    @Override
    public ImageSpec background() {
        return backgroundValue;
    }

    @SerializedName(alternate = {"background_color"}, value = "bc")
    @Override
    public ColorValue backgroundColor() {
        return backgroundColorValue;
    }

    @SerializedName(alternate = {"continents_image"}, value = "ci")
    @Override
    public List<ImageSpec> continentsImage() {
        return continentsImageValue;
    }

    @SerializedName(alternate = {"title"}, value = "t")
    @Override
    public TextEntity title() {
        return titleValue;
    }

    /**
     * Uses the Java property names, not the JSON keys, for example ContinentsMap{ads=null,
     * atom=..., ..., title=null}.
     */
    @Override
    public String toString() {
        return "ContinentsMap{"
            + "ads=" + adsValue + ", "
            + "atom=" + atomValue + ", "
            + "id=" + idValue + ", "
            + "target=" + targetValue + ", "
            + "flags=" + flagsValue + ", "
            + "options=" + optionsValue + ", "
            + "background=" + backgroundValue + ", "
            + "backgroundColor=" + backgroundColorValue + ", "
            + "continentsImage=" + continentsImageValue + ", "
            + "title=" + titleValue
            + "}";
    }

    /**
     * Equal to any Continents, not only this class, whose ten accessors return equal values;
     * optional properties match null only with null, while required ones are compared directly
     * because the constructor guarantees they are non-null here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Continents) {
            Continents that = (Continents) o;
            return (adsValue == null ? that.ads() == null : adsValue.equals(that.ads()))
                && atomValue.equals(that.atom())
                && (idValue == null ? that.id() == null : idValue.equals(that.id()))
                && (targetValue == null ? that.target() == null : targetValue.equals(that.target()))
                && flagsValue.equals(that.flags())
                && (optionsValue == null ? that.options() == null : optionsValue.equals(that.options()))
                && (backgroundValue == null ? that.background() == null : backgroundValue.equals(that.background()))
                && (backgroundColorValue == null ? that.backgroundColor() == null : backgroundColorValue.equals(that.backgroundColor()))
                && continentsImageValue.equals(that.continentsImage())
                && (titleValue == null ? that.title() == null : titleValue.equals(that.title()));
        }
        return false;
    }

    /**
     * Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash,
     * with null counting as 0 and int overflow wrapping. For example, h starts at 1, becomes
     * 1000003 after the first multiply, and a null ads leaves it at 1000003 before the next step.
     * The ten properties compared by equals all take part.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (adsValue == null) ? 0 : adsValue.hashCode();
        h$ *= 1000003;
        h$ ^= atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionsValue == null) ? 0 : optionsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (backgroundValue == null) ? 0 : backgroundValue.hashCode();
        h$ *= 1000003;
        h$ ^= (backgroundColorValue == null) ? 0 : backgroundColorValue.hashCode();
        h$ *= 1000003;
        h$ ^= continentsImageValue.hashCode();
        h$ *= 1000003;
        h$ ^= (titleValue == null) ? 0 : titleValue.hashCode();
        return h$;
    }

    /**
     * The builder starts from this object's current values, so changing one property and
     * rebuilding yields a modified copy while this instance stays as it is.
     */
    @Override
    public ContinentsBuilder toBuilder() {
        return new ContinentsMapImplBuilder(this);
    }

    /**
     * Mutable collector for the ten properties; unlike the value class, it lets required
     * properties stay unset until newInstance checks them.
     */
    static final class ContinentsMapImplBuilder extends ContinentsBuilder {
        private AdLoader adsValue;
        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private ImageSpec backgroundValue;
        private ColorValue backgroundColorValue;
        private List<ImageSpec> continentsImageValue;
        private TextEntity titleValue;

        /**
         * Starts with every property null, so atom, flags and continentsImage must be set before
         * newInstance succeeds.
         */
        ContinentsMapImplBuilder() {
        }

        private ContinentsMapImplBuilder(Continents source) {
            this.adsValue = source.ads();
            this.atomValue = source.atom();
            this.idValue = source.id();
            this.targetValue = source.target();
            this.flagsValue = source.flags();
            this.optionsValue = source.options();
            this.backgroundValue = source.background();
            this.backgroundColorValue = source.backgroundColor();
            this.continentsImageValue = source.continentsImage();
            this.titleValue = source.title();
        }

        @Override
        public ContinentsBuilder ads(AdLoader adsValue) {
            this.adsValue = adsValue;
            return this;
        }

        @Override
        public ContinentsBuilder atom(Atom atomValue) {
            // Required setters reject null immediately, so a required property can be missing at
            // build time only if it was never set.
            if (atomValue == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atomValue;
            return this;
        }

        @Override
        public ContinentsBuilder id(String idValue) {
            this.idValue = idValue;
            return this;
        }

        @Override
        public ContinentsBuilder target(PageElement targetValue) {
            this.targetValue = targetValue;
            return this;
        }

        @Override
        public ContinentsBuilder flags(Flags flagsValue) {
            if (flagsValue == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flagsValue;
            return this;
        }

        @Override
        public ContinentsBuilder options(List<PageElement> optionsValue) {
            this.optionsValue = optionsValue;
            return this;
        }

        @Override
        public ContinentsBuilder background(ImageSpec backgroundValue) {
            this.backgroundValue = backgroundValue;
            return this;
        }

        @Override
        public ContinentsBuilder backgroundColor(ColorValue backgroundColorValue) {
            this.backgroundColorValue = backgroundColorValue;
            return this;
        }

        @Override
        public ContinentsBuilder continentsImage(List<ImageSpec> continentsImageValue) {
            if (continentsImageValue == null) {
                throw new NullPointerException("Null continentsImage");
            }
            this.continentsImageValue = continentsImageValue;
            return this;
        }

        @Override
        public ContinentsBuilder title(TextEntity titleValue) {
            this.titleValue = titleValue;
            return this;
        }

        /**
         * Collects every missing required property into one message instead of stopping at the
         * first; for example, a builder with only flags set builds " atom continentsImage" and
         * fails with "Missing required properties: atom continentsImage".
         */
        @Override
        protected Continents newInstance() {
            String missing = "";
            if (atomValue == null) {
                missing += " atom";
            }
            if (flagsValue == null) {
                missing += " flags";
            }
            if (continentsImageValue == null) {
                missing += " continentsImage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The constructor repeats the null checks; references, including lists, go in as they
            // are, so later builder calls do not affect this instance but later mutation of a
            // passed list does.
            return new ContinentsMapParcel(
                this.adsValue,
                this.atomValue,
                this.idValue,
                this.targetValue,
                this.flagsValue,
                this.optionsValue,
                this.backgroundValue,
                this.backgroundColorValue,
                this.continentsImageValue,
                this.titleValue);
        }
    }
}
