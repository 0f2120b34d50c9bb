/*
 * Holds the eight properties of a bottom sheet as immutable fields and implements the
 * BottomSheetInsert accessors, value equality, hashing and toString over them. Four properties
 * (atom, flags, bottomSheetChannelList, targetUrl) are required and checked for null at
 * construction, while ads, id, target and options may be null. The nested Builder either starts
 * empty or copies an existing instance through toBuilder, takes changes one property at a time,
 * and in newInstance checks the required ones before creating a ParcelableBottomSheet. The
 * @SerializedName values on the accessors match the keys that the type adapter in BottomSheetBase
 * writes and reads.
 */
package bottomsheet;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class AbstractBottomSheet extends BottomSheetInsert {

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<String> bottomSheetChannelList;
    private final String targetUrl;


    /**
     * Checks run in the order atom, flags, bottomSheetChannelList, targetUrl, so when several are
     * null the NullPointerException names only the first. The lists are kept by reference, so
     * later changes to a caller's list show through the accessors.
     */
    AbstractBottomSheet(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<String> bottomSheetChannelList, String targetUrl) {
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
                if (bottomSheetChannelList == null) {
                    throw new NullPointerException("Null bottomSheetChannelList");
                } else {
                    this.bottomSheetChannelList = bottomSheetChannelList;
                    if (targetUrl == null) {
                        throw new NullPointerException("Null targetUrl");
                    } else {
                        this.targetUrl = targetUrl;
                    }
                }
            }
        }
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    @Override
    @SerializedName(
            value = "e_a",
            alternate = {"atom"}
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            value = "e_i",
            alternate = {"id"}
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            value = "e_t",
            alternate = {"target"}
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            value = "e_f",
            alternate = {"flags"}
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            value = "e_o",
            alternate = {"options"}
    )
    public List<PageElement> options() {
        return this.options;
    }


    @Override
    @SerializedName(
            value = "bscl",
            alternate = {"bottom_sheet_channel_list"}
    )
    public List<String> bottomSheetChannelList() {
        return this.bottomSheetChannelList;
    }

    @Override
    @SerializedName(
            value = "tu",
            alternate = {"target_url"}
    )
    public String targetUrl() {
        return this.targetUrl;
    }

    @Override
    public String toString() {
        return "BottomSheet{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", bottomSheetChannelList=" + this.bottomSheetChannelList + ", targetUrl=" + this.targetUrl + "}";
    }

    /**
     * Compares field by field against any BottomSheetInsert through its accessors, not just this
     * class. The four nullable properties use a null-safe test, while atom, flags,
     * bottomSheetChannelList and targetUrl call equals directly because the constructor guarantees
     * they are non-null here.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else {
            if (o instanceof BottomSheetInsert) {
                BottomSheetInsert that = (BottomSheetInsert) o;
                if ((this.ads == null ? that.ads() == null : this.ads.equals(that.ads())) && this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && this.bottomSheetChannelList.equals(that.bottomSheetChannelList()) && this.targetUrl.equals(that.targetUrl())) {
                    return result;
                }
            }

            // Reached when o is null, is not a BottomSheetInsert, or any property differs.
            return result = false;
        }
    }

    /**
     * Mixes the properties in the same order as equals: multiply by 1000003, then XOR the
     * property's hash, with null counting as 0. For example, with ads null the first steps give 1
     * * 1000003 = 1000003 and 1000003 ^ 0 = 1000003; later multiplications overflow and wrap
     * modulo 2^32 as Java int arithmetic defines.
     */
    @Override
    public int hashCode() {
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
        h ^= this.bottomSheetChannelList.hashCode();
        h *= 1000003;
        h ^= this.targetUrl.hashCode();
        return h;
    }

    /**
     * Returns a builder preloaded with this instance's values, so a caller can change some
     * properties and build a new instance while this one stays unchanged.
     */
    @Override
    public BottomSheetInsert.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable counterpart whose fields mirror the outer class but start null, so required
     * properties are enforced twice: the setters reject null at once, and newInstance rejects
     * properties that were never set.
     */
    static final class Builder extends BottomSheetInsert.Builder {


        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<String> bottomSheetChannelList;
        private String targetUrl;

        Builder() {
        }

        /**
         * Copies every property through the source's accessors, so any BottomSheetInsert can seed
         * it, not only this class.
         */
        private Builder(BottomSheetInsert source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.bottomSheetChannelList = source.bottomSheetChannelList();
            this.targetUrl = source.targetUrl();
        }

        @Override
        public BottomSheetInsert.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Required property, so null is refused here and the exception is thrown in the caller
         * that passed it.
         */
        @Override
        public BottomSheetInsert.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public BottomSheetInsert.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public BottomSheetInsert.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public BottomSheetInsert.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public BottomSheetInsert.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public BottomSheetInsert.Builder bottomSheetChannelList(List<String> bottomSheetChannelList) {
            if (bottomSheetChannelList == null) {
                throw new NullPointerException("Null bottomSheetChannelList");
            } else {
                this.bottomSheetChannelList = bottomSheetChannelList;
                return this;
            }
        }

        @Override
        public BottomSheetInsert.Builder targetUrl(String targetUrl) {
            if (targetUrl == null) {
                throw new NullPointerException("Null targetUrl");
            } else {
                this.targetUrl = targetUrl;
                return this;
            }
        }

        /**
         * Collects every missing required property before failing rather than stopping at the
         * first. For example, with atom and targetUrl never set, the message reads "Missing
         * required properties: atom targetUrl".
         */
        @Override
        protected BottomSheetInsert newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }
            if (this.flags == null) {
                missing = missing + " flags";
            }
            if (this.bottomSheetChannelList == null) {
                missing = missing + " bottomSheetChannelList";
            }
            if (this.targetUrl == null) {
                missing = missing + " targetUrl";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // All four required values are non-null at this point, so the constructor's own
                // null checks cannot fire.
                return new ParcelableBottomSheet(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.bottomSheetChannelList, this.targetUrl);
            }
        }
    }
}
