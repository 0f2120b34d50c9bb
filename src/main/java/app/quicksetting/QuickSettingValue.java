/*
 * Immutable value holding the ten properties of a quick-setting model; atom, flags and stickyList
 * are required and the rest may be null. The constructor rejects a null required property. equals
 * and hashCode cover every property through the QuickSettings accessors, so a value equals any
 * QuickSettings with the same contents. toBuilder copies all properties into the nested builder,
 * where callers can change some of them; its newInstance checks the required ones and creates a
 * ParcelableQuickSetting.
 */
package app.quicksetting;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.stickyexpand.ExpandableItemModel;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class QuickSettingValue extends QuickSettings {

    QuickSettingValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ExpandableItemModel stickyList, PageElement element1, PageElement element2, Boolean isQuickSetting) {
        // ads is stored before any check. The checks then run in the order atom, flags,
        // stickyList, so the exception names the first null one: a non-null atom with null flags
        // gives "Null flags".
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
                if (stickyList == null) {
                    throw new NullPointerException("Null stickyList");
                } else {
                    this.stickyList = stickyList;
                    this.element1 = element1;
                    this.element2 = element2;
                    this.quickSetting = isQuickSetting;
                }
            }
        }
    }

    /**
     * All fields are final and set once in the constructor, and atom, flags and stickyList are
     * never null after it returns.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ExpandableItemModel stickyList;
    private final PageElement element1;
    private final PageElement element2;
    private final Boolean quickSetting;


    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * The annotation gives e_a as the serialized name and atom as an alternate name; the other
     * accessors pair a short name with a long alternate in the same way, except ads, which has one
     * name.
     */
    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "sticky_list", value = "sl")
    public ExpandableItemModel stickyList() {
        return stickyList;
    }

    @Override
    @SerializedName(alternate = "element1", value = "el1")
    public PageElement element1() {
        return element1;
    }

    @Override
    @SerializedName(alternate = "element2", value = "e2l")
    public PageElement element2() {
        return element2;
    }

    @Override
    @SerializedName(alternate = "is_quick_setting", value = "iqs")
    public Boolean isQuickSetting() {
        return quickSetting;
    }

    /**
     * Prints every property, with the flag under the name isQuickSetting, and string concatenation
     * shows null values as null.
     */
    @Override
    public String toString() {
        return "QuickSetting{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", stickyList=" + this.stickyList + ", element1=" + this.element1 + ", element2=" + this.element2 + ", isQuickSetting=" + this.quickSetting + "}";
    }

    @SuppressWarnings({"SimplifiableIfStatement", "ObjectEquality"})
    public boolean equals(Object object) {
        // The identity check returns true without comparing properties, and anything that is not a
        // QuickSettings, null included, is unequal.
        if (object == this) {
            return true;
        } else if (!(object instanceof QuickSettings)) {
            return false;
        } else {
            QuickSettings another = (QuickSettings) object;
            // Nullable properties are compared null-safely, while atom, flags and stickyList are
            // compared directly because the constructor makes them non-null. The other side is
            // read through its accessors, so any QuickSettings implementation can match.
            if (this.ads == null) {
                if (another.ads() != null) {
                    return false;
                }
            } else if (!this.ads.equals(another.ads())) {
                return false;
            }
            if (!this.atom.equals(another.atom())) {
                return false;
            } else {
                if (this.id == null) {
                    if (another.id() != null) {
                        return false;
                    }
                } else if (!this.id.equals(another.id())) {
                    return false;
                }

                if (this.target == null) {
                    if (another.target() != null) {
                        return false;
                    }
                } else if (!this.target.equals(another.target())) {
                    return false;
                }

                if (!this.flags.equals(another.flags())) {
                    return false;
                } else {
                    if (this.options == null) {
                        if (another.options() != null) {
                            return false;
                        }
                    } else if (!this.options.equals(another.options())) {
                        return false;
                    }

                    if (!this.stickyList.equals(another.stickyList())) {
                        return false;
                    } else {
                        if (this.element1 == null) {
                            if (another.element1() != null) {
                                return false;
                            }
                        } else if (!this.element1.equals(another.element1())) {
                            return false;
                        }

                        if (this.element2 == null) {
                            if (another.element2() != null) {
                                return false;
                            }
                        } else if (!this.element2.equals(another.element2())) {
                            return false;
                        }

                        // The Boolean flag treats null as a value of its own: null equals only
                        // null, and TRUE or FALSE never equals null.
                        if (this.quickSetting == null) {
                            return another.isQuickSetting() == null;
                        } else {
                            return this.quickSetting.equals(another.isQuickSetting());
                        }
                    }
                }
            }
        }
    }

    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next property's hash, using 0 for null,
        // in the same order equals compares them. With a null ads, h becomes 1 * 1000003 ^ 0 =
        // 1000003 after the first step.
        int h = 1;
        h = h * 1000003 ^ (this.ads == null ? 0 : this.ads.hashCode());
        h = h * 1000003 ^ this.atom.hashCode();
        h = h * 1000003 ^ (this.id == null ? 0 : this.id.hashCode());
        h = h * 1000003 ^ (this.target == null ? 0 : this.target.hashCode());
        h = h * 1000003 ^ this.flags.hashCode();
        h = h * 1000003 ^ (this.options == null ? 0 : this.options.hashCode());
        h = h * 1000003 ^ this.stickyList.hashCode();
        h = h * 1000003 ^ (this.element1 == null ? 0 : this.element1.hashCode());
        h = h * 1000003 ^ (this.element2 == null ? 0 : this.element2.hashCode());
        h = h * 1000003 ^ (this.quickSetting == null ? 0 : this.quickSetting.hashCode());
        return h;
    }

    public QuickSettings.QuickSettingsBuilder toBuilder() {
        // The builder starts with every property of this value, so setting one property and
        // building gives a copy that differs only there.
        return new QuickSettingValueBuilder(this);
    }

    /**
     * A null builder field means unset, and newInstance reports that for the three required
     * properties.
     */
    static final class QuickSettingValueBuilder extends QuickSettings.QuickSettingsBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ExpandableItemModel stickyList;
        private PageElement element1;
        private PageElement element2;
        private Boolean isQuickSetting;

        /**
         * A fresh builder has no required properties set, so newInstance fails until atom, flags
         * and stickyList have all been given.
         */
        QuickSettingValueBuilder() {
        }

        /**
         * Each property is read through the source's accessors, so any QuickSettings can seed the
         * builder.
         */
        private QuickSettingValueBuilder(QuickSettings source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.stickyList = source.stickyList();
            this.element1 = source.element1();
            this.element2 = source.element2();
            this.isQuickSetting = source.isQuickSetting();
        }

        public QuickSettings.QuickSettingsBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        public QuickSettings.QuickSettingsBuilder atom(Atom atom) {
            // The required setters throw at once on null, so a required property can only be
            // missing in newInstance if its setter was never called on a fresh builder.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        public QuickSettings.QuickSettingsBuilder id(String id) {
            this.id = id;
            return this;
        }

        public QuickSettings.QuickSettingsBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        public QuickSettings.QuickSettingsBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        public QuickSettings.QuickSettingsBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        public QuickSettings.QuickSettingsBuilder stickyList(ExpandableItemModel stickyList) {
            if (stickyList == null) {
                throw new NullPointerException("Null stickyList");
            } else {
                this.stickyList = stickyList;
                return this;
            }
        }

        public QuickSettings.QuickSettingsBuilder element1(PageElement element1) {
            this.element1 = element1;
            return this;
        }

        public QuickSettings.QuickSettingsBuilder element2(PageElement element2) {
            this.element2 = element2;
            return this;
        }

        @Override
        public QuickSettings.QuickSettingsBuilder isQuickSetting(Boolean isQuickSetting) {
            // null is accepted and kept as a third state beside true and false.
            this.isQuickSetting = isQuickSetting;
            return this;
        }

        protected QuickSettings newInstance() {
            // Collects the name of each unset required property. With atom and stickyList unset,
            // the message is "Missing required properties: atom stickyList".
            StringBuilder missing = new StringBuilder("");
            if (this.atom == null) {
                missing.append(" atom");
            }

            if (this.flags == null) {
                missing.append(" flags");
            }

            if (this.stickyList == null) {
                missing.append(" stickyList");
            }

            // An empty collected string means all three required properties were set.
            if (!missing.toString().isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Creates the parcelable subclass, so every value this builder makes can be
                // written to a Parcel.
                return new ParcelableQuickSetting(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.stickyList, this.element1, this.element2, this.isQuickSetting);
            }
        }
    }
}
