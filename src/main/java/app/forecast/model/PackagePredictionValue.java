/*
 * Holds one reward forecast response as a value whose ten fields are fixed at construction and
 * read through accessors. Their @SerializedName annotations tell Gson which JSON keys fill each
 * field. Atom and flags are required and refused when null, both in the constructor and in the
 * nested ValueBuilder; every other field may be null. equals and hashCode cover all ten fields in
 * the same order, and equals accepts any RewardForecast by comparing through its accessors.
 * toBuilder copies the values into a ValueBuilder, whose newInstance checks the required fields
 * again and creates a ParcelablePackagePrediction.
 */
package app.forecast.model;

import app.ads4.AdLoader;
import app.basic.ContentElement;
import app.flag.Flags;
import app.forecast.Forecast;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagePage;
import com.lanravia.universe.core.atom.Atom;

abstract class PackagePredictionValue extends RewardForecast {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it also show
     * through options().
     */
    private final java.util.List<PageElement> options;
    private final ContentElement.ContentElementValue rewardPackageTarget;
    private final RewardPackagePage rewardPackageData;
    private final ContentElement.ContentElementValue medalForecastTarget;
    private final Forecast medalForecast;

    /**
     * Throws NullPointerException for a null atom or null flags. Atom is checked first, so with
     * both null the message is "Null atom".
     */
    PackagePredictionValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, java.util.List<PageElement> options, ContentElement.ContentElementValue rewardPackageTarget, RewardPackagePage rewardPackageData, ContentElement.ContentElementValue medalForecastTarget, Forecast medalForecast) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                this.rewardPackageTarget = rewardPackageTarget;
                this.rewardPackageData = rewardPackageData;
                this.medalForecastTarget = medalForecastTarget;
                this.medalForecast = medalForecast;
            }
        }
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    /**
     * Gson writes this field under e_a and, when reading, also accepts the key atom. The same
     * pairing of a short primary key and a plain alternate holds for id, target, flags and
     * options.
     */
    @Override
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public java.util.List<PageElement> options() {
        return this.options;
    }

    /**
     * The four payload accessors each use one snake_case key with no alternate, and the JSON must
     * use these exact spellings.
     */
    @Override
    @SerializedName("reward_package_target")
    public ContentElement.ContentElementValue rewardPackageTarget() {
        return this.rewardPackageTarget;
    }

    @Override
    @SerializedName("reward_package_data")
    public RewardPackagePage rewardPackageData() {
        return this.rewardPackageData;
    }

    @Override
    @SerializedName("medal_forecast_target")
    public ContentElement.ContentElementValue medalForecastTarget() {
        return this.medalForecastTarget;
    }

    @Override
    @SerializedName("medal_forcast")
    public Forecast medalForecast() {
        return this.medalForecast;
    }

    @Override
    public String toString() {
        // Lists all ten fields by name; a null field prints as the word null.
        return "PackagePrediction{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", rewardPackageTarget=" + this.rewardPackageTarget + ", rewardPackageData=" + this.rewardPackageData + ", medalForecastTarget=" + this.medalForecastTarget + ", medalForecast=" + this.medalForecast + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof RewardForecast) {
            RewardForecast that = (RewardForecast)o;
            if (this.ads == null) {
                if (that.ads() != null) {
                    return false;
                }
            } else if (!this.ads.equals(that.ads())) {
                return false;
            }

            // Atom and flags are compared without a null check because the constructor refuses
            // null for both. The other eight fields use the null-aware pattern, where two nulls
            // count as equal and a null against a non-null does not.
            if (!this.atom.equals(that.atom())) {
                return false;
            } else {
                if (this.id == null) {
                    if (that.id() != null) {
                        return false;
                    }
                } else if (!this.id.equals(that.id())) {
                    return false;
                }

                if (this.target == null) {
                    if (that.target() != null) {
                        return false;
                    }
                } else if (!this.target.equals(that.target())) {
                    return false;
                }

                if (!this.flags.equals(that.flags())) {
                    return false;
                } else {
                    if (this.options == null) {
                        if (that.options() != null) {
                            return false;
                        }
                    } else if (!this.options.equals(that.options())) {
                        return false;
                    }

                    if (this.rewardPackageTarget == null) {
                        if (that.rewardPackageTarget() != null) {
                            return false;
                        }
                    } else if (!this.rewardPackageTarget.equals(that.rewardPackageTarget())) {
                        return false;
                    }

                    if (this.rewardPackageData == null) {
                        if (that.rewardPackageData() != null) {
                            return false;
                        }
                    } else if (!this.rewardPackageData.equals(that.rewardPackageData())) {
                        return false;
                    }

                    if (this.medalForecastTarget == null) {
                        if (that.medalForecastTarget() != null) {
                            return false;
                        }
                    } else if (!this.medalForecastTarget.equals(that.medalForecastTarget())) {
                        return false;
                    }

                    if (this.medalForecast == null) {
                        if (that.medalForecast() != null) {
                            return false;
                        }
                    } else if (!this.medalForecast.equals(that.medalForecast())) {
                        return false;
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with a null
        // field adding 0. Overflow wraps in int arithmetic. For example, after 1 * 1000003 =
        // 1000003 and a null ads XOR-ing 0, the next multiply gives 1000006000009, which wraps to
        // -721379959.
        int h = 1;
        h *= 1000003;
        h ^= this.ads == null ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= this.id == null ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.target == null ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= this.options == null ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.rewardPackageTarget == null ? 0 : this.rewardPackageTarget.hashCode();
        h *= 1000003;
        h ^= this.rewardPackageData == null ? 0 : this.rewardPackageData.hashCode();
        h *= 1000003;
        h ^= this.medalForecastTarget == null ? 0 : this.medalForecastTarget.hashCode();
        h *= 1000003;
        h ^= this.medalForecast == null ? 0 : this.medalForecast.hashCode();
        return h;
    }

    @Override
    public RewardForecast.PackagePredictionBuilder toBuilder() {
        // The builder starts from this value's fields, so setting only the changed fields and
        // building yields a modified copy while this value stays untouched.
        return new PackagePredictionValue.ValueBuilder(this);
    }

    /**
     * A mutable counterpart to the value, created empty or from an existing RewardForecast. Atom
     * and flags may stay unset until newInstance runs, but their setters refuse an explicit null
     * right away.
     */
    static final class ValueBuilder extends RewardForecast.PackagePredictionBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private java.util.List<PageElement> options;
        private ContentElement.ContentElementValue rewardPackageTarget;
        private RewardPackagePage rewardPackageData;
        private ContentElement.ContentElementValue medalForecastTarget;
        private Forecast medalForecast;

        ValueBuilder() {
        }

        /**
         * Copies field references only, so the builder and the source share the same options list
         * and nested objects.
         */
        private ValueBuilder(RewardForecast source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.rewardPackageTarget = source.rewardPackageTarget();
            this.rewardPackageData = source.rewardPackageData();
            this.medalForecastTarget = source.medalForecastTarget();
            this.medalForecast = source.medalForecast();
        }

        @Override
        public RewardForecast.PackagePredictionBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public RewardForecast.PackagePredictionBuilder atom(Atom atom) {
            // Rejecting null here reports the error at the call that passed it, instead of later
            // in newInstance.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public RewardForecast.PackagePredictionBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public RewardForecast.PackagePredictionBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public RewardForecast.PackagePredictionBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public RewardForecast.PackagePredictionBuilder options(java.util.List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public RewardForecast.PackagePredictionBuilder rewardPackageTarget(ContentElement.ContentElementValue rewardPackageTarget) {
            this.rewardPackageTarget = rewardPackageTarget;
            return this;
        }

        @Override
        public RewardForecast.PackagePredictionBuilder rewardPackageData(RewardPackagePage rewardPackageData) {
            this.rewardPackageData = rewardPackageData;
            return this;
        }

        @Override
        public RewardForecast.PackagePredictionBuilder medalForecastTarget(ContentElement.ContentElementValue medalForecastTarget) {
            this.medalForecastTarget = medalForecastTarget;
            return this;
        }

        @Override
        public RewardForecast.PackagePredictionBuilder medalForecast(Forecast medalForecast) {
            this.medalForecast = medalForecast;
            return this;
        }

        @Override
        protected RewardForecast newInstance() {
            // Collects the name of each unset required field before failing. A builder with
            // neither atom nor flags fails with "Missing required properties: atom flags"; one
            // missing only flags fails with "Missing required properties: flags".
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Every instance built this way is the parcelable subclass, so it can be written
                // to a Parcel.
                return new ParcelablePackagePrediction(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.rewardPackageTarget, this.rewardPackageData, this.medalForecastTarget, this.medalForecast);
            }
        }
    }
}
