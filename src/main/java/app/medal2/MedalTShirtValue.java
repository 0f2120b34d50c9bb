package app.medal2;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import java.util.List;
import app.color2.ColorValue;
import com.lanravia.universe.image.basic.ImageSpec;

/**
 * Value base of MedalTShirt: the page element fields plus background and the two shirts, equality over all of them, and the builder MedalTShirt.builder() hands out. atom and flags are required.
 */
abstract class MedalTShirtValue extends MedalTShirt {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ColorValue backColor;
    private final ImageSpec background;
    private final DeletableTShirt tShirt1;
    private final DeletableTShirt tShirt2;

    MedalTShirtValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue backColor, ImageSpec background, DeletableTShirt tShirt1, DeletableTShirt tShirt2) {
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
        this.backColor = backColor;
        this.background = background;
        this.tShirt1 = tShirt1;
        this.tShirt2 = tShirt2;
    }

    @Override
    public AdLoader ads() {
        return ads;
    }

    @Override
    public Atom atom() {
        return atom;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public PageElement target() {
        return target;
    }

    @Override
    public Flags flags() {
        return flags;
    }

    @Override
    public List<PageElement> options() {
        return options;
    }

    @Override
    public ColorValue backColor() {
        return backColor;
    }

    @Override
    public ImageSpec background() {
        return background;
    }

    @Override
    public DeletableTShirt tShirt1() {
        return tShirt1;
    }

    @Override
    public DeletableTShirt tShirt2() {
        return tShirt2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MedalTShirt)) {
            return false;
        }
        MedalTShirt that = (MedalTShirt) o;
        return (ads == null ? that.ads() == null : ads.equals(that.ads()))
                && (atom == null ? that.atom() == null : atom.equals(that.atom()))
                && (id == null ? that.id() == null : id.equals(that.id()))
                && (target == null ? that.target() == null : target.equals(that.target()))
                && (flags == null ? that.flags() == null : flags.equals(that.flags()))
                && (options == null ? that.options() == null : options.equals(that.options()))
                && (backColor == null ? that.backColor() == null : backColor.equals(that.backColor()))
                && (background == null ? that.background() == null : background.equals(that.background()))
                && (tShirt1 == null ? that.tShirt1() == null : tShirt1.equals(that.tShirt1()))
                && (tShirt2 == null ? that.tShirt2() == null : tShirt2.equals(that.tShirt2()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= (atom == null) ? 0 : atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= (flags == null) ? 0 : flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= (backColor == null) ? 0 : backColor.hashCode();
        h *= 1000003;
        h ^= (background == null) ? 0 : background.hashCode();
        h *= 1000003;
        h ^= (tShirt1 == null) ? 0 : tShirt1.hashCode();
        h *= 1000003;
        h ^= (tShirt2 == null) ? 0 : tShirt2.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "MedalTShirt{"
                + "ads=" + ads
                + ", atom=" + atom
                + ", id=" + id
                + ", target=" + target
                + ", flags=" + flags
                + ", options=" + options
                + ", backColor=" + backColor
                + ", background=" + background
                + ", tShirt1=" + tShirt1
                + ", tShirt2=" + tShirt2
                + "}";
    }

    @Override
    public MedalTShirt.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends MedalTShirt.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ColorValue backColor;
        private ImageSpec background;
        private DeletableTShirt tShirt1;
        private DeletableTShirt tShirt2;

        Builder() {
        }

        Builder(MedalTShirt source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.backColor = source.backColor();
            this.background = source.background();
            this.tShirt1 = source.tShirt1();
            this.tShirt2 = source.tShirt2();
        }

        @Override
        public MedalTShirt.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public MedalTShirt.Builder atom(Atom atom) {
            this.atom = atom;
            return this;
        }

        @Override
        public MedalTShirt.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public MedalTShirt.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public MedalTShirt.Builder flags(Flags flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public MedalTShirt.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public MedalTShirt.Builder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public MedalTShirt.Builder background(ImageSpec background) {
            this.background = background;
            return this;
        }

        @Override
        public MedalTShirt.Builder tShirt1(DeletableTShirt tShirt1) {
            this.tShirt1 = tShirt1;
            return this;
        }

        @Override
        public MedalTShirt.Builder tShirt2(DeletableTShirt tShirt2) {
            this.tShirt2 = tShirt2;
            return this;
        }

        @Override
        protected MedalTShirt newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new MedalTShirtItem(ads, atom, id, target, flags, options, backColor, background, tShirt1, tShirt2);
        }
    }
}
