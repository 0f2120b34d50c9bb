package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

/**
 * Value holder in which atom and flags are required and ads, id, target and options may be null.
 * equals, hashCode and the builder all depend on that split.
 */
abstract class QuestionOfDayTarget2 extends QuestionOfDayTarget {

    QuestionOfDayTarget2(final AdLoader ads,
                        final Atom atom,
                        final String id,
                        final PageElement target,
                        final Flags flags,
                        final List<PageElement> options)
    {
        this.ads = ads;
        // Checking here is what lets equals and hashCode call atom and flags without a null guard.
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
    }

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;

    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Gson writes the short key "e_a" and also accepts "atom" when reading, because alternate
     * names apply only to deserialization. The other "e_*" keys work the same way.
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

    @SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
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

    @Override
    public String toString() {
        return "NewObviNexTarget{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is checked against any QuestionOfDayTarget through its accessors, so another
        // implementation with the same values counts as equal.
        if (o instanceof QuestionOfDayTarget) {
            QuestionOfDayTarget that = (QuestionOfDayTarget) o;
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects hash the same. Arithmetic wraps on
        // int overflow, and a null field contributes 0. With only atom hashing to 5, for example,
        // the first steps give (1000003 ^ 0) * 1000003 ^ 5.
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
        return h;
    }

    static final class QuestionOfDayTarget2Builder extends QuestionOfDayTarget.QuestionOfDayTargetBuilder{

        private AdLoader ads;
        private Atom atom;

        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;

        @Override
        public QuestionOfDayTarget.QuestionOfDayTargetBuilder  ads(AdLoader ads) {
            this.ads =ads;
            return this;
        }

        @Override
        public QuestionOfDayTarget.QuestionOfDayTargetBuilder  atom(Atom atom1) {
            // Null is rejected at the setter, so the fault surfaces where the value is passed
            // rather than at build time.
            if (atom1 == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom1;
            return this;
        }

        @Override
        public QuestionOfDayTarget.QuestionOfDayTargetBuilder id(String id1)
        {
            this.id = id1;
            return this;
        }

        @Override
        public QuestionOfDayTarget.QuestionOfDayTargetBuilder  target(PageElement target1)
        {
            this.target = target1;
            return this;
        }

        @Override
        public QuestionOfDayTarget.QuestionOfDayTargetBuilder  flags(Flags flags1) {
            if (flags1 == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags1;
            return this;
        }

        @Override
        public QuestionOfDayTarget.QuestionOfDayTargetBuilder options(List<PageElement> options1)
        {
            this.options = options1;
            return this;
        }
        @Override
        protected QuestionOfDayTarget newInstance() {
            // Every required property that was never set is collected before throwing. If neither
            // was set, the message is "Missing required properties: atom flags".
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
            return new QuestionOfDayCard(
                    this.ads,

                    this.atom,

                    this.id,

                    this.target,

                    this.flags,

                    this.options);
        }
    }
}
