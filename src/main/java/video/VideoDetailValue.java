/*
 * Holds the nine values of a video detail in final fields and gives them value semantics:
 * toString, equals and hashCode cover every field. The constructor requires atom and flags to be
 * non-null. The nested Builder collects values through chained setters and rejects a null atom or
 * null flags at once. Its newInstance checks that both were set before creating a
 * ParcelableVideoDetail with all nine values. equals accepts any VideoDetail and reads the other
 * side through its accessors, so objects of different subclasses compare by content.
 */
package video;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class VideoDetailValue extends VideoDetail {
    private final com.lanravia.universe.core.atom.Atom atom;
    private final String id;
    private final List<Event> events;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final TextEntity title;
    private final TextEntity description;
    private final TextEntity viewCount;

    /**
     * A null atom throws before anything is stored, and a null flags throws after the first four
     * fields are set. Every other argument, including the two lists, is stored by reference
     * exactly as given.
     */
    VideoDetailValue(com.lanravia.universe.core.atom.Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, TextEntity title, TextEntity description, TextEntity viewCount) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.events = events;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                this.title = title;
                this.description = description;
                this.viewCount = viewCount;
            }
        }
    }

    /**
     * Each accessor carries an app.json.SerializedName that pairs a short key, here "e_a", with
     * the long name "atom" as an alternate. The accessors below follow the same scheme.
     */
    @app.json.SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public com.lanravia.universe.core.atom.Atom atom() {
        return this.atom;
    }

    @app.json.SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @app.json.SerializedName(
            alternate = {"events"},
            value = "e_e"
    )
    public List<Event> events() {
        return this.events;
    }

    @app.json.SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @app.json.SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @app.json.SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @app.json.SerializedName(
            alternate = {"title"},
            value = "t"
    )
    public TextEntity title() {
        return this.title;
    }

    @app.json.SerializedName(
            alternate = {"description"},
            value = "d"
    )
    public TextEntity description() {
        return this.description;
    }

    @app.json.SerializedName(
            alternate = {"view_count"},
            value = "vc"
    )
    public TextEntity viewCount() {
        return this.viewCount;
    }

    public String toString() {
        // Prints every field in declaration order; null fields appear as "null" through string
        // concatenation.
        return "VideoDetail{atom=" + this.atom + ", id=" + this.id + ", events=" + this.events + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", title=" + this.title + ", description=" + this.description + ", viewCount=" + this.viewCount + "}";
    }

    /**
     * Any break out of label103 or label90 falls through to the final return false. Only a match
     * on all nine fields reaches one of the two return true lines. Nullable fields count as equal
     * when both sides are null, while atom and flags are compared directly because this side can
     * never hold null for them.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof VideoDetail)) {
            return false;
        } else {
            VideoDetail that = (VideoDetail) o;
            if (this.atom.equals(that.atom())) {
                label103:
                {
                    if (this.id == null) {
                        if (that.id() != null) {
                            break label103;
                        }
                    } else if (!this.id.equals(that.id())) {
                        break label103;
                    }

                    if (this.events == null) {
                        if (that.events() != null) {
                            break label103;
                        }
                    } else if (!this.events.equals(that.events())) {
                        break label103;
                    }

                    if (this.target == null) {
                        if (that.target() != null) {
                            break label103;
                        }
                    } else if (!this.target.equals(that.target())) {
                        break label103;
                    }

                    // Reached only when atom, id, events and target all matched. flags needs no
                    // null branch here, but the other side's flags() result is passed to equals as
                    // is.
                    if (this.flags.equals(that.flags())) {
                        label90:
                        {
                            if (this.options == null) {
                                if (that.options() != null) {
                                    break label90;
                                }
                            } else if (!this.options.equals(that.options())) {
                                break label90;
                            }

                            if (this.title == null) {
                                if (that.title() != null) {
                                    break label90;
                                }
                            } else if (!this.title.equals(that.title())) {
                                break label90;
                            }

                            if (this.description == null) {
                                if (that.description() != null) {
                                    break label90;
                                }
                            } else if (!this.description.equals(that.description())) {
                                break label90;
                            }

                            // The last field decides the result directly: returns true when
                            // viewCount is null on both sides or the two values are equal.
                            if (this.viewCount == null) {
                                if (that.viewCount() == null) {
                                    return true;
                                }
                            } else if (this.viewCount.equals(that.viewCount())) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    /**
     * Folds the fields in declaration order: multiply by 1000003, then XOR that field's hash,
     * using 0 for a null field to match equals, where two nulls count as equal. For example, if
     * atom's hash were 5, the first two steps give 1000003 ^ 5 = 1000006. int overflow wraps
     * around as usual.
     */
    public int hashCode() {
        int h1 = 1;
        h1 *= 1000003;
        h1 ^= this.atom.hashCode();
        h1 *= 1000003;
        h1 ^= this.id == null ? 0 : this.id.hashCode();
        h1 *= 1000003;
        h1 ^= this.events == null ? 0 : this.events.hashCode();
        h1 *= 1000003;
        h1 ^= this.target == null ? 0 : this.target.hashCode();
        h1 *= 1000003;
        h1 ^= this.flags.hashCode();
        h1 *= 1000003;
        h1 ^= this.options == null ? 0 : this.options.hashCode();
        h1 *= 1000003;
        h1 ^= this.title == null ? 0 : this.title.hashCode();
        h1 *= 1000003;
        h1 ^= this.description == null ? 0 : this.description.hashCode();
        h1 *= 1000003;
        h1 ^= this.viewCount == null ? 0 : this.viewCount.hashCode();
        return h1;
    }

    /**
     * Mutable holder returned by VideoDetail.builder(). Every setter returns this for chaining,
     * and only atom and flags are checked.
     */
    static final class Builder extends VideoDetail.Builder {
        private com.lanravia.universe.core.atom.Atom atom;
        private String id;
        private List<Event> events;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity title;
        private TextEntity description;
        private TextEntity viewCount;

        Builder() {
        }

        /**
         * Throws at the call that passes null. An atom that was never set is caught later, in
         * newInstance.
         */
        public VideoDetail.Builder atom(com.lanravia.universe.core.atom.Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        public VideoDetail.Builder id(String id) {
            this.id = id;
            return this;
        }

        public VideoDetail.Builder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Gives read access to the pending events list, which is null until events(...) is called.
         */
        protected List<Event> events() {
            return this.events;
        }

        public VideoDetail.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        /**
         * Same rule as atom: a null value throws here, and an unset value is reported by
         * newInstance.
         */
        public VideoDetail.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        public VideoDetail.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        public VideoDetail.Builder title(TextEntity title) {
            this.title = title;
            return this;
        }

        public VideoDetail.Builder description(TextEntity description) {
            this.description = description;
            return this;
        }

        public VideoDetail.Builder viewCount(TextEntity viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        /**
         * Adds the name of each missing required value with a leading space. If neither atom nor
         * flags was set, the message becomes "Missing required properties: atom flags". With both
         * set, nothing is added, and a ParcelableVideoDetail is built from the current field
         * values, including any nulls in the optional ones.
         */
        protected VideoDetail newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (missing.isEmpty()) {
                return new ParcelableVideoDetail(this.atom, this.id, this.events, this.target, this.flags, this.options, this.title, this.description, this.viewCount);
            } else {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
        }
    }
}
