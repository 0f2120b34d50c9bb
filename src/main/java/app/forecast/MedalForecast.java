/*
 * Holds an immutable forecast made of an ad loader, atom, id, target, flags, options, a list of
 * MedalForecastItem entries and a subscription flag, along with a builder that creates or copies
 * such values. The constructor and the builder reject a null atom, flags or forecastList, so
 * equals and hashCode call those three without checks, while the other five fields may be null.
 * toBuilder seeds a MedalForecastBuilder from an existing instance. Its setters then change
 * fields, and newInstance checks the three required ones before constructing a ParcelableForecast.
 */
package app.forecast;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class MedalForecast extends Forecast {

    /**
     * Each required argument is checked just before it is stored, so a null one throws
     * NullPointerException naming that field. Lists are stored by reference, so later changes the
     * caller makes to them show through options() and forecastList().
     */
    MedalForecast(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<MedalForecastItem> forecastList, Boolean needsSubscription) {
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
        if (forecastList == null) {
            throw new NullPointerException("Null forecastList");
        }
        this.forecastList = forecastList;
        this.needsSubscription = needsSubscription;
    }

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    /**
     * Never null after construction, but may be empty, since only null is checked.
     */
    private final List<MedalForecastItem> forecastList;
    /**
     * A boxed Boolean, so it has three states: true, false, or null when unset.
     */
    private final Boolean needsSubscription;

    /**
     * Each accessor pairs a short key as value with a longer alternate name; ads has only the one
     * key.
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

    @Override @com.google.gson.annotations.SerializedName(alternate = "medal_forecast_list", value = "mfl") public List<MedalForecastItem> forecastList() {
        return forecastList;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "needs_subscription", value = "ns") public Boolean needsSubscription() {
        return needsSubscription;
    }

    @Override
    public String toString() {
        return "MedalForecast{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "forecastList=" + forecastList + ", "
                + "needsSubscription=" + needsSubscription
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Forecast, not only this class, and compares through its accessors, so
        // another implementation holding equal field values is equal to this one.
        if (o instanceof Forecast) {
            Forecast that = (Forecast) o;
            // Nullable fields use the ternary so that two nulls match and one null does not. atom,
            // flags and forecastList are called directly because the constructor guarantees they
            // are non-null.
            return ((ads == null) ? (that.ads() == null) : ads.equals(that.ads()))
                    && (atom.equals(that.atom()))
                    && ((id == null) ? (that.id() == null) : id.equals(that.id()))
                    && ((target == null) ? (that.target() == null) : target.equals(that.target()))
                    && (flags.equals(that.flags()))
                    && ((options == null) ? (that.options() == null) : options.equals(that.options()))
                    && (forecastList.equals(that.forecastList()))
                    && ((needsSubscription == null) ? (that.needsSubscription() == null) : needsSubscription.equals(that.needsSubscription()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: multiply by 1000003, then XOR in the
        // field's hash, with null counting as 0. The arithmetic wraps on overflow. For example, if
        // ads is null, h is 1000003 before the second multiply, which gives 1000006000009 and
        // wraps to -721379959 as an int.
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
        h ^= forecastList.hashCode();
        h *= 1000003;
        h ^= (needsSubscription == null) ? 0 : needsSubscription.hashCode();
        return h;
    }

    @Override
    public ForecastBuilder toBuilder() {
        // Returns a builder pre-filled with this object's values, so a changed copy can be made
        // while this instance stays as it is.
        return new MedalForecast.MedalForecastBuilder(this);
    }

    /**
     * Mutable counterpart of the fields above. In the no-arg form all fields start null, so the
     * required ones must be set before newInstance.
     */
    static final class MedalForecastBuilder extends ForecastBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<MedalForecastItem> forecastList;
        private Boolean needsSubscription;
        MedalForecastBuilder() {
        }
        /**
         * Only toBuilder calls this, passing this, so the copied required fields are already
         * non-null.
         */
        private MedalForecastBuilder(Forecast source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.forecastList = source.forecastList();
            this.needsSubscription = source.needsSubscription();
        }

        @Override
        public ForecastBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public ForecastBuilder atom(Atom atom) {
            // Required setters fail at once on null rather than waiting for newInstance.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ForecastBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ForecastBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ForecastBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ForecastBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ForecastBuilder forecastList(List<MedalForecastItem> forecastList) {
            if (forecastList == null) {
                throw new NullPointerException("Null forecastList");
            }
            this.forecastList = forecastList;
            return this;
        }

        @Override
        public ForecastBuilder needsSubscription(Boolean needsSubscription) {
            this.needsSubscription = needsSubscription;
            return this;
        }

        @Override
        protected Forecast newInstance() {
            // Collects every missing required name before failing, so one exception lists them
            // all. With atom and forecastList unset, the message reads "Missing required
            // properties: atom forecastList".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.forecastList == null) {
                missing += " forecastList";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the fields in the same order as this class's own constructor takes them.
            return new ParcelableForecast(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.forecastList,
                    this.needsSubscription);
        }
    }
}
