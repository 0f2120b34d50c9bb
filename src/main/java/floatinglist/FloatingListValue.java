/*
 * Holds the sixteen list-setting values in final fields, with value-based equals and hashCode, a
 * readable toString and a builder for creating and copying instances. The constructor and the
 * builder setters reject null for the five required values (atom, flags, elements, pagination,
 * icon) and accept null for the rest. A builder starts empty or as a copy made by toBuilder, and
 * newInstance checks the required values before creating a FloatingListParcelable, the concrete
 * subclass it always produces. Each accessor pairs a short serialized key with its readable name
 * as an alternate.
 */
package floatinglist;

import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

/**
 * Abstract, so instances come only from subclasses such as FloatingListParcelable; this class
 * supplies storage and value semantics but no Parcel code.
 */
abstract class FloatingListValue extends FloatingList {
    private final Atom atom;
    /**
     * Optional fields such as this one may be null; the required ones (atom, flags, elements,
     * pagination, icon) are never null once the constructor returns.
     */
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<PageElement> elements;
    private final Pagination pagination;
    private final ColorValue color;
    private final Integer height;
    private final Rect2 padding;
    private final Rect2 spaceDecoration;
    private final String layoutManager;
    private final Integer spanCount;
    private final Integer columnWidth;
    private final Integer startIndex;
    private final ImageSpec icon;

    /**
     * Checks the required values in parameter order, so the first null among them names itself in
     * the exception; a null atom together with a null icon reports only "Null atom". Optional
     * values are stored as given without copying, so the lists stay shared with the caller.
     */
    FloatingListValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, ImageSpec icon) {
        if(atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if(flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                if(elements == null) {
                    throw new NullPointerException("Null elements");
                } else {
                    this.elements = elements;
                    if(pagination == null) {
                        throw new NullPointerException("Null pagination");
                    } else {
                        this.pagination = pagination;
                        this.color = color;
                        this.height = height;
                        this.padding = padding;
                        this.spaceDecoration = spaceDecoration;
                        this.layoutManager = layoutManager;
                        this.spanCount = spanCount;
                        this.columnWidth = columnWidth;
                        this.startIndex = startIndex;
                        if(icon == null) {
                            throw new NullPointerException("Null icon");
                        } else {
                            this.icon = icon;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each accessor below uses a short primary key and accepts the readable name as an alternate
     * when reading; changing a short key changes the serialized form.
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
    public List<PageElement> options() {
        // May be null, unlike elements, which the constructor requires.
        return this.options;
    }

    @Override
    @SerializedName(
            alternate = {"elements"},
            value = "e"
    )
    public List<PageElement> elements() {
        // Returned as stored, so callers get the same list object that was passed in.
        return this.elements;
    }

    @Override
    @SerializedName(
            alternate = {"pagination"},
            value = "p"
    )
    public Pagination pagination() {
        // Never null: the constructor rejects null, and FloatingList.builder() presets a value.
        return this.pagination;
    }

    @Override
    @SerializedName(
            alternate = {"color"},
            value = "c"
    )
    public ColorValue color() {
        return this.color;
    }

    @Override
    @SerializedName(
            alternate = {"height"},
            value = "h"
    )
    public Integer height() {
        return this.height;
    }

    @Override
    @SerializedName(
            alternate = {"padding"},
            value = "pd"
    )
    public Rect2 padding() {
        return this.padding;
    }

    @Override
    @SerializedName(
            alternate = {"space_decoration"},
            value = "sd"
    )
    public Rect2 spaceDecoration() {
        return this.spaceDecoration;
    }

    @Override
    @SerializedName(
            alternate = {"layout_manager"},
            value = "lm"
    )
    public String layoutManager() {
        return this.layoutManager;
    }

    @Override
    @SerializedName(
            alternate = {"span_count"},
            value = "sc"
    )
    public Integer spanCount() {
        return this.spanCount;
    }

    @Override
    @SerializedName(
            alternate = {"column_width"},
            value = "cw"
    )
    public Integer columnWidth() {
        return this.columnWidth;
    }

    @Override
    @SerializedName(
            alternate = {"start_index"},
            value = "si"
    )
    public Integer startIndex() {
        return this.startIndex;
    }

    @Override
    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    public ImageSpec icon() {
        // Never null; the view holder reads icon().background() without a null check on the icon
        // itself.
        return this.icon;
    }

    @Override
    public String toString() {
        // Lists all sixteen values in declaration order; optional values that are null print as
        // "null".
        return "FloatingList{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", elements=" + this.elements + ", pagination=" + this.pagination + ", color=" + this.color + ", height=" + this.height + ", padding=" + this.padding + ", spaceDecoration=" + this.spaceDecoration + ", layoutManager=" + this.layoutManager + ", spanCount=" + this.spanCount + ", columnWidth=" + this.columnWidth + ", startIndex=" + this.startIndex + ", icon=" + this.icon + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if(o == this) {
            return true;
        } else {
            FloatingList other;
            compare: {
                if(o instanceof FloatingList) {
                    other = (FloatingList)o;
                    // atom is required, so it is compared without a null guard; the same holds for
                    // flags, elements, pagination and icon.
                    if(this.atom.equals(other.atom())) {
                        fromId: {
                            // Nullable values match when both are null or when equals holds; null
                            // against a non-null value is a mismatch.
                            if(this.id == null) {
                                if(other.id() != null) {
                                    break fromId;
                                }
                            } else if(!this.id.equals(other.id())) {
                                break fromId;
                            }

                            if(this.target == null) {
                                if(other.target() != null) {
                                    break fromId;
                                }
                            } else if(!this.target.equals(other.target())) {
                                break fromId;
                            }

                            // A failed flags comparison exits through this if without entering
                            // fromOptions.
                            if(this.flags.equals(other.flags())) {
                                fromOptions: {
                                    if(this.options == null) {
                                        if(other.options() != null) {
                                            break fromOptions;
                                        }
                                    } else if(!this.options.equals(other.options())) {
                                        break fromOptions;
                                    }

                                    // A mismatch here skips the whole fromColor block, so the
                                    // remaining fields are never examined.
                                    if(this.elements.equals(other.elements()) && this.pagination.equals(other.pagination())) {
                                        fromColor: {
                                            if(this.color == null) {
                                                if(other.color() != null) {
                                                    break fromColor;
                                                }
                                            } else if(!this.color.equals(other.color())) {
                                                break fromColor;
                                            }

                                            if(this.height == null) {
                                                if(other.height() != null) {
                                                    break fromColor;
                                                }
                                            } else if(!this.height.equals(other.height())) {
                                                break fromColor;
                                            }

                                            if(this.padding == null) {
                                                if(other.padding() != null) {
                                                    break fromColor;
                                                }
                                            } else if(!this.padding.equals(other.padding())) {
                                                break fromColor;
                                            }

                                            if(this.spaceDecoration == null) {
                                                if(other.spaceDecoration() != null) {
                                                    break fromColor;
                                                }
                                            } else if(!this.spaceDecoration.equals(other.spaceDecoration())) {
                                                break fromColor;
                                            }

                                            if(this.layoutManager == null) {
                                                if(other.layoutManager() != null) {
                                                    break fromColor;
                                                }
                                            } else if(!this.layoutManager.equals(other.layoutManager())) {
                                                break fromColor;
                                            }

                                            if(this.spanCount == null) {
                                                if(other.spanCount() != null) {
                                                    break fromColor;
                                                }
                                            } else if(!this.spanCount.equals(other.spanCount())) {
                                                break fromColor;
                                            }

                                            if(this.columnWidth == null) {
                                                if(other.columnWidth() != null) {
                                                    break fromColor;
                                                }
                                            } else if(!this.columnWidth.equals(other.columnWidth())) {
                                                break fromColor;
                                            }

                                            if(this.startIndex == null) {
                                                if(other.startIndex() != null) {
                                                    break fromColor;
                                                }
                                            } else if(!this.startIndex.equals(other.startIndex())) {
                                                break fromColor;
                                            }

                                            // Last check: reaching break compare here is the only
                                            // path that leaves result true.
                                            if(this.icon.equals(other.icon())) {
                                                break compare;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached from every mismatch exit above.
                result = false;
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= this.id == null?0:this.id.hashCode();
        h *= 1000003;
        h ^= this.target == null?0:this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= this.options == null?0:this.options.hashCode();
        h *= 1000003;
        h ^= this.elements.hashCode();
        h *= 1000003;
        h ^= this.pagination.hashCode();
        h *= 1000003;
        h ^= this.color == null?0:this.color.hashCode();
        h *= 1000003;
        h ^= this.height == null?0:this.height.hashCode();
        h *= 1000003;
        h ^= this.padding == null?0:this.padding.hashCode();
        h *= 1000003;
        h ^= this.spaceDecoration == null?0:this.spaceDecoration.hashCode();
        h *= 1000003;
        h ^= this.layoutManager == null?0:this.layoutManager.hashCode();
        h *= 1000003;
        h ^= this.spanCount == null?0:this.spanCount.hashCode();
        h *= 1000003;
        h ^= this.columnWidth == null?0:this.columnWidth.hashCode();
        h *= 1000003;
        h ^= this.startIndex == null?0:this.startIndex.hashCode();
        h *= 1000003;
        h ^= this.icon.hashCode();
        return h;
    }

    @Override
    public FloatingListBuilder toBuilder() {
        return new FloatingListValueBuilder(this);
    }

    /**
     * Mutable counterpart of the value: required setters fail at once on null, optional setters
     * accept null to clear a value, and every setter returns this for chaining.
     */
    static final class FloatingListValueBuilder extends FloatingListBuilder {
        /**
         * All fields start null; required ones stay null until set, and newInstance reports any
         * that were never set.
         */
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<PageElement> elements;
        private Pagination pagination;
        private ColorValue color;
        private Integer height;
        private Rect2 padding;
        private Rect2 spaceDecoration;
        private String layoutManager;
        private Integer spanCount;
        private Integer columnWidth;
        private Integer startIndex;
        private ImageSpec icon;

        /**
         * Empty builder; FloatingList.builder() starts from this and then sets pagination.
         */
        FloatingListValueBuilder() {
        }

        /**
         * Copies through the accessors, so any FloatingList can seed a builder, not only a
         * FloatingListValue.
         */
        private FloatingListValueBuilder(FloatingList source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.elements = source.elements();
            this.pagination = source.pagination();
            this.color = source.color();
            this.height = source.height();
            this.padding = source.padding();
            this.spaceDecoration = source.spaceDecoration();
            this.layoutManager = source.layoutManager();
            this.spanCount = source.spanCount();
            this.columnWidth = source.columnWidth();
            this.startIndex = source.startIndex();
            this.icon = source.icon();
        }

        @Override
        public FloatingListBuilder atom(Atom atom) {
            // Rejecting null here surfaces the mistake at the call site rather than later in
            // newInstance; flags, elements, pagination and icon behave the same way.
            if(atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public FloatingListBuilder id(String id) {
            // Optional: passing null clears any id copied in by toBuilder.
            this.id = id;
            return this;
        }

        @Override
        public FloatingListBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public FloatingListBuilder flags(Flags flags) {
            if(flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public FloatingListBuilder options(List<PageElement> options) {
            // Unlike elements, options may be set to null.
            this.options = options;
            return this;
        }

        @Override
        public FloatingListBuilder elements(List<PageElement> elements) {
            if(elements == null) {
                throw new NullPointerException("Null elements");
            } else {
                this.elements = elements;
                return this;
            }
        }

        @Override
        public FloatingListBuilder pagination(Pagination pagination) {
            // Rejecting null means the default pagination from FloatingList.builder() can be
            // replaced but never removed.
            if(pagination == null) {
                throw new NullPointerException("Null pagination");
            } else {
                this.pagination = pagination;
                return this;
            }
        }

        @Override
        public FloatingListBuilder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public FloatingListBuilder height(Integer height) {
            // Optional Integers such as height stay boxed so that null can mean unset; the Parcel
            // form keeps this distinction with its presence marker.
            this.height = height;
            return this;
        }

        @Override
        public FloatingListBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public FloatingListBuilder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecoration = spaceDecoration;
            return this;
        }

        @Override
        public FloatingListBuilder layoutManager(String layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        @Override
        public FloatingListBuilder spanCount(Integer spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        @Override
        public FloatingListBuilder columnWidth(Integer columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }

        @Override
        public FloatingListBuilder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        @Override
        public FloatingListBuilder icon(ImageSpec icon) {
            if(icon == null) {
                throw new NullPointerException("Null icon");
            } else {
                this.icon = icon;
                return this;
            }
        }

        @Override
        protected FloatingList newInstance() {
            // Collects the name of every missing required value before failing, so one exception
            // lists them all; a builder with no atom and no icon throws "Missing required
            // properties: atom icon". Each name brings its own leading space, which separates it
            // from the colon.
            String missing = "";
            if(this.atom == null) {
                missing = missing + " atom";
            }

            if(this.flags == null) {
                missing = missing + " flags";
            }

            if(this.elements == null) {
                missing = missing + " elements";
            }

            if(this.pagination == null) {
                missing = missing + " pagination";
            }

            if(this.icon == null) {
                missing = missing + " icon";
            }

            if(!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // The result is always a FloatingListParcelable, so every list from this builder
                // can be written to a Parcel.
                return new FloatingListParcelable(this.atom, this.id, this.target, this.flags, this.options, this.elements, this.pagination, this.color, this.height, this.padding, this.spaceDecoration, this.layoutManager, this.spanCount, this.columnWidth, this.startIndex, this.icon);
            }
        }
    }
}
