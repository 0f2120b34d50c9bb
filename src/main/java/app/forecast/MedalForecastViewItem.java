/*
 * Provides the concrete state behind MedalForecastItem: twelve immutable fields, null checks on
 * atom, flags, date, homeTeam and awayTeam, value-based equals and hashCode, and a builder. The
 * constructor and the builder's newInstance enforce the same five required fields, so an instance
 * reached by either path has them non-null. ads, id, target, options, userForecast, predictions
 * and submitTarget may be null. MedalForecastItem.builder() and toBuilder() both return a
 * MedalForecastViewItemBuilder, whose setters fill fields in any order before newInstance checks
 * them and constructs a MatchForecastValue.
 */
package app.forecast;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class MedalForecastViewItem extends MedalForecastItem {

    /**
     * Checks each required argument just before storing it, so the first null among atom, flags,
     * date, homeTeam and awayTeam, in that order, decides the message. Lists are kept by
     * reference.
     */
    MedalForecastViewItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Long date, ForecastSplit userForecast, Team homeTeam, Team awayTeam, List<Prediction> predictions, PageElement submitTarget) {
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
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        this.userForecast = userForecast;
        if (homeTeam == null) {
            throw new NullPointerException("Null homeTeam");
        }
        this.homeTeam = homeTeam;
        if (awayTeam == null) {
            throw new NullPointerException("Null awayTeam");
        }
        this.awayTeam = awayTeam;
        this.predictions = predictions;
        this.submitTarget = submitTarget;
    }

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    /**
     * Boxed, but non-null after construction, so date.equals and date.hashCode need no guard.
     */
    private final Long date;
    /**
     * May be null; equals and hashCode treat it as optional.
     */
    private final ForecastSplit userForecast;
    private final Team homeTeam;
    private final Team awayTeam;
    private final List<Prediction> predictions;
    private final PageElement submitTarget;

    /**
     * ads carries only a primary key; every other accessor also lists a longer alternate name.
     */
    @Override @com.google.gson.annotations.SerializedName(value = "ads") public AdLoader ads() {
        return ads;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "atom", value = "e_a") public Atom atom() {
        return atom;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "id", value = "e_i") public String id() {
        return id;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "target", value = "e_t") public PageElement target() {
        return target;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "flags", value = "e_f") public Flags flags() {
        return flags;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "options", value = "e_o") public List<PageElement> options() {
        return options;
    }

    /**
     * The short keys d, uf, ht, at, p and st match those declared on MedalForecastItem, and the
     * e_-prefixed keys match MedalForecast's element accessors.
     */
    @Override @com.google.gson.annotations.SerializedName(alternate = "date", value = "d") public Long date() {
        return date;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "user_forecast", value = "uf") public ForecastSplit userForecast() {
        return userForecast;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "home_team", value = "ht") public Team homeTeam() {
        return homeTeam;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "away_team", value = "at") public Team awayTeam() {
        return awayTeam;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "predictions", value = "p") public List<Prediction> predictions() {
        return predictions;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "submit_target", value = "st") public PageElement submitTarget() {
        return submitTarget;
    }

    /**
     * The output is labelled MedalForecastViewItem and lists all twelve fields; null fields print
     * as null.
     */
    @Override
    public String toString() {
        return "MedalForecastViewItem{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "date=" + date + ", "
                + "userForecast=" + userForecast + ", "
                + "homeTeam=" + homeTeam + ", "
                + "awayTeam=" + awayTeam + ", "
                + "predictions=" + predictions + ", "
                + "submitTarget=" + submitTarget
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any MedalForecastItem through its accessors rather than its fields, so
        // an item from another implementation with equal values is equal to this one.
        if (o instanceof MedalForecastItem) {
            MedalForecastItem that = (MedalForecastItem) o;
            // Required fields (atom, flags, date, homeTeam, awayTeam) are compared with a direct
            // call. The rest use a null-aware ternary in which two nulls match and one null does
            // not.
            return ((ads == null) ? (that.ads() == null) : ads.equals(that.ads()))
                    && (atom.equals(that.atom()))
                    && ((id == null) ? (that.id() == null) : id.equals(that.id()))
                    && ((target == null) ? (that.target() == null) : target.equals(that.target()))
                    && (flags.equals(that.flags()))
                    && ((options == null) ? (that.options() == null) : options.equals(that.options()))
                    && (date.equals(that.date()))
                    && ((userForecast == null) ? (that.userForecast() == null) : userForecast.equals(that.userForecast()))
                    && (homeTeam.equals(that.homeTeam()))
                    && (awayTeam.equals(that.awayTeam()))
                    && ((predictions == null) ? (that.predictions() == null) : predictions.equals(that.predictions()))
                    && ((submitTarget == null) ? (that.submitTarget() == null) : submitTarget.equals(that.submitTarget()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the twelve fields in the same order as equals, multiplying by 1000003 before
        // XOR-ing each hash and using 0 for null, so equal objects hash alike. For example, with
        // ads null the running value is 1000003 before the second multiply, which wraps to
        // -721379959 as an int.
        int h = 1;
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
        h ^= date.hashCode();
        h *= 1000003;
        h ^= (userForecast == null) ? 0 : userForecast.hashCode();
        h *= 1000003;
        h ^= homeTeam.hashCode();
        h *= 1000003;
        h ^= awayTeam.hashCode();
        h *= 1000003;
        h ^= (predictions == null) ? 0 : predictions.hashCode();
        h *= 1000003;
        h ^= (submitTarget == null) ? 0 : submitTarget.hashCode();
        return h;
    }

    @Override
    public MedalForecastItemBuilder toBuilder() {
        // Starts a builder holding this item's values. Building from it gives a new item and
        // leaves this one unchanged.
        return new MedalForecastViewItem.MedalForecastViewItemBuilder(this);
    }

    /**
     * Setter fields start null. Unlike the item, this object is mutable, and each setter returns
     * it so calls can be chained.
     */
    static final class MedalForecastViewItemBuilder extends MedalForecastItem.MedalForecastItemBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private Long date;
        private ForecastSplit userForecast;
        private Team homeTeam;
        private Team awayTeam;
        private List<Prediction> predictions;
        private PageElement submitTarget;
        MedalForecastViewItemBuilder() {
        }
        /**
         * Only toBuilder uses this, passing an existing item, so the five required fields arrive
         * already non-null.
         */
        private MedalForecastViewItemBuilder(MedalForecastItem source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.date = source.date();
            this.userForecast = source.userForecast();
            this.homeTeam = source.homeTeam();
            this.awayTeam = source.awayTeam();
            this.predictions = source.predictions();
            this.submitTarget = source.submitTarget();
        }

        @Override
        public MedalForecastItemBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public MedalForecastItemBuilder atom(Atom atom) {
            // Because null is rejected here and again in newInstance, a required field can be
            // missing only if its setter was never called.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public MedalForecastItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public MedalForecastItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public MedalForecastItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public MedalForecastItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public MedalForecastItemBuilder date(Long date) {
            // date, homeTeam and awayTeam follow the same fail-fast rule as atom and flags.
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public MedalForecastItemBuilder userForecast(ForecastSplit userForecast) {
            // Optional setters accept null, which can clear a value copied in by toBuilder.
            this.userForecast = userForecast;
            return this;
        }

        @Override
        public MedalForecastItemBuilder homeTeam(Team homeTeam) {
            if (homeTeam == null) {
                throw new NullPointerException("Null homeTeam");
            }
            this.homeTeam = homeTeam;
            return this;
        }

        @Override
        public MedalForecastItemBuilder awayTeam(Team awayTeam) {
            if (awayTeam == null) {
                throw new NullPointerException("Null awayTeam");
            }
            this.awayTeam = awayTeam;
            return this;
        }

        @Override
        public MedalForecastItemBuilder predictions(List<Prediction> predictions) {
            this.predictions = predictions;
            return this;
        }

        @Override
        public MedalForecastItemBuilder submitTarget(PageElement submitTarget) {
            this.submitTarget = submitTarget;
            return this;
        }

        @Override
        protected MedalForecastItem newInstance() {
            // Gathers every unset required name so one exception reports them all. A builder with
            // only date and homeTeam set fails with "Missing required properties: atom flags
            // awayTeam".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (this.homeTeam == null) {
                missing += " homeTeam";
            }
            if (this.awayTeam == null) {
                missing += " awayTeam";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the field order of this class's constructor. Swapping homeTeam and
            // awayTeam would still compile, since both are Team.
            return new MatchForecastValue(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.date,
                    this.userForecast,
                    this.homeTeam,
                    this.awayTeam,
                    this.predictions,
                    this.submitTarget);
        }
    }
}
