/*
 * Immutable value implementation of ScoreTableTarget, holding thirteen properties with value-based
 * equals, hashCode and toString. atom, flags and url are required: the constructor and the
 * matching builder setters throw NullPointerException on null, and newInstance throws
 * IllegalStateException if any was never set. Every other property may be null. Objects are built
 * either from an empty builder via ScoreTableTarget.builder() or from an existing instance via
 * toBuilder, and newInstance hands the collected values to ScoreTableParcel's constructor in the
 * same order as this class's constructor.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Abstract and package-private, so instances come from the builder, which always creates
 * ScoreTableParcel.
 */
abstract class ScoreTableTargetValue extends ScoreTableTarget {

    private final String title;

    private final String color;

    private final String backColor;

    private final AdLoader ads;

    /**
     * Required; never null once constructed, which lets equals and hashCode use it without null
     * checks.
     */
    private final Atom atom;

    private final String id;

    private final PageElement target;

    /**
     * Required; never null once constructed.
     */
    private final Flags flags;

    private final List<PageElement> options;

    /**
     * Required; never null once constructed.
     */
    private final String url;

    private final Atom networkAtom;

    private final Integer refreshInterval;

    private final String winnersTarget;

    /**
     * Argument order must match the call in newInstance, since nine of the parameters are Strings
     * or Atoms and a swap would still compile.
     */
    ScoreTableTargetValue(String title, String color, String backColor, AdLoader ads, Atom atom, String id,
            PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom,
            Integer refreshInterval, String winnersTarget) {
        this.title = title;
        this.color = color;
        this.backColor = backColor;
        this.ads = ads;
        // Required fields are checked here as well as in the builder, so a subclass constructor
        // cannot create an instance that breaks the non-null rule.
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
        // The list reference is stored as given, so later changes to the caller's list show
        // through options().
        this.options = options;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.networkAtom = networkAtom;
        this.refreshInterval = refreshInterval;
        this.winnersTarget = winnersTarget;
    }

    /**
     * The annotation gives "tt" as the primary JSON name and "title" as an alternate; the other
     * getters follow the same short/long pattern except ads, which has one name, and
     * winnersTarget, which has no annotation.
     */
    @Override
    @com.google.gson.annotations.SerializedName(alternate = "title", value = "tt")
    public String title() {
        return title;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "color", value = "tc")
    public String color() {
        return color;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "back_color", value = "t_bc")
    public String backColor() {
        return backColor;
    }

    @Override
    @com.google.gson.annotations.SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "url", value = "u")
    public String url() {
        return url;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "network_atom", value = "na")
    public Atom networkAtom() {
        return networkAtom;
    }

    @Override
    @com.google.gson.annotations.SerializedName(alternate = "refresh_interval", value = "ri")
    public Integer refreshInterval() {
        return refreshInterval;
    }

    @Override
    public String winnersTarget() {
        return winnersTarget;
    }

    /**
     * Labels the output ScoreTableTarget rather than this class name, and prints every field
     * including nulls.
     */
    @Override
    public String toString() {
        return "ScoreTableTarget{title=" + title + ", color=" + color + ", backColor=" + backColor + ", ads=" + ads
                + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags + ", options="
                + options + ", url=" + url + ", networkAtom=" + networkAtom + ", refreshInterval="
                + refreshInterval + ", winnersTarget=" + winnersTarget + "}";
    }

    /**
     * Accepts any ScoreTableTarget, not only this class, and compares through its accessors, so
     * two instances with equal values are equal whatever their concrete subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScoreTableTarget) {
            ScoreTableTarget that = (ScoreTableTarget) o;
            // Nullable fields use a null-safe comparison, and two nulls count as equal; atom,
            // flags and url are compared directly because the constructor guarantees they are
            // non-null.
            return (title == null ? that.title() == null : title.equals(that.title()))
                    && (color == null ? that.color() == null : color.equals(that.color()))
                    && (backColor == null ? that.backColor() == null : backColor.equals(that.backColor()))
                    && (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && url.equals(that.url())
                    && (networkAtom == null ? that.networkAtom() == null : networkAtom.equals(that.networkAtom()))
                    && (refreshInterval == null ? that.refreshInterval() == null
                            : refreshInterval.equals(that.refreshInterval()))
                    && (winnersTarget == null ? that.winnersTarget() == null
                            : winnersTarget.equals(that.winnersTarget()));
        }
        return false;
    }

    /**
     * Mixes the fields in declaration order by multiplying by 1000003 and then XOR-ing each
     * field's hash, with null adding 0; int overflow wraps silently. For example, after the first
     * two lines h is 1 * 1000003 = 1000003, and a null title leaves it at 1000003.
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances get equal hashes; adding a field
        // means updating equals, hashCode, toString, the constructor and both builder constructors
        // together.
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (backColor == null) ? 0 : backColor.hashCode();
        h *= 1000003;
        h ^= (ads == null) ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (networkAtom == null) ? 0 : networkAtom.hashCode();
        h *= 1000003;
        h ^= (refreshInterval == null) ? 0 : refreshInterval.hashCode();
        h *= 1000003;
        h ^= (winnersTarget == null) ? 0 : winnersTarget.hashCode();
        return h;
    }

    /**
     * Returns a builder preloaded with every current value; changing it never alters this
     * instance, though the options list reference is shared.
     */
    @Override
    public ScoreTableTarget.Builder toBuilder() {
        return new ScoreTableTargetValueBuilder(this);
    }

    /**
     * Mutable builder; each setter stores its value and returns this for chaining.
     */
    static final class ScoreTableTargetValueBuilder extends ScoreTableTarget.Builder {

        private String title;

        private String color;

        private String backColor;

        private AdLoader ads;

        private Atom atom;

        private String id;

        private PageElement target;

        private Flags flags;

        private List<PageElement> options;

        private String url;

        private Atom networkAtom;

        private Integer refreshInterval;

        private String winnersTarget;

        /**
         * Starts with every field null, so atom, flags and url must be set before building.
         */
        ScoreTableTargetValueBuilder() {
        }

        /**
         * Copies through the accessors, so it works for any ScoreTableTarget, not just this class.
         */
        private ScoreTableTargetValueBuilder(ScoreTableTarget source) {
            this.title = source.title();
            this.color = source.color();
            this.backColor = source.backColor();
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.url = source.url();
            this.networkAtom = source.networkAtom();
            this.refreshInterval = source.refreshInterval();
            this.winnersTarget = source.winnersTarget();
        }

        @Override
        public ScoreTableTarget.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder atom(Atom atom) {
            // Required setters fail as soon as they get null, instead of waiting for newInstance.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }

        @Override
        public ScoreTableTarget.Builder winnersTarget(String winnersTarget) {
            this.winnersTarget = winnersTarget;
            return this;
        }

        /**
         * Collects the names of all missing required properties so one exception reports them
         * together. For example, if neither atom nor url was set, missing becomes " atom url" and
         * the message reads "Missing required properties: atom url".
         */
        @Override
        protected ScoreTableTarget newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.url == null) {
                missing += " url";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the builder's current values in the constructor's parameter order.
            return new ScoreTableParcel(this.title, this.color, this.backColor, this.ads, this.atom, this.id,
                    this.target, this.flags, this.options, this.url, this.networkAtom, this.refreshInterval,
                    this.winnersTarget);
        }
    }
}
