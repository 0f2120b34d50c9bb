/*
 * Holds the seven fields of a reply comment immutably, with value-based equals and hashCode and a
 * builder for creating and copying instances. atom, flags and commentId are required. The
 * constructor and the builder setters throw NullPointerException when given null for them, and
 * building without them throws IllegalStateException. The @SerializedName annotations record the
 * short JSON names with the long names as alternates, matching the keys ReplyCommentTypeAdapter
 * writes and reads.
 */
package app.comment3;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;
import app.ads4.AdLoader;

import java.util.List;

@SuppressWarnings("WeakerAccess")
abstract class ReplyCommentValue extends ReplyComment{
    /**
     * Fields are final and set only in the constructor; toBuilder is the way to derive a changed
     * copy.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String commentId;

    ReplyCommentValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String commentId) {
        this.ads = ads;
        // Required fields are checked as they are assigned; ads, id, target and options may be
        // null.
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
        if (commentId == null) {
            throw new NullPointerException("Null commentId");
        }
        this.commentId = commentId;
    }

    @SerializedName(
            value = "ads"
    )
    @Override
    public AdLoader ads() {
        return ads;
    }

    @SerializedName(
            alternate = "atom",
            value = "e_a"
    )
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(
            alternate = "id",
            value = "e_i"
    )
    @Override
    public String id() {
        return id;
    }

    @SerializedName(
            alternate = "target",
            value = "e_t"
    )
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(
            alternate = "flags",
            value = "e_f"
    )
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(
            alternate = "options",
            value = "e_o"
    )
    @Override
    public List<PageElement> options() {
        return options;
    }

    @Override
    public String commentId() {
        return commentId;
    }

    @Override
    public String toString() {
        // Labels the output MedalReplyComment and prints every field, nulls included.
        return "MedalReplyComment{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "commentId=" + commentId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ReplyComment counts, not only this class, since the other object's fields are read
        // through its accessors; nullable fields match only when both are null or equals holds.
        if (o instanceof ReplyComment) {
            ReplyComment that = (ReplyComment) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.commentId.equals(that.commentId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, with 0 for a null field,
        // and int overflow wraps silently. After the first field h is 1000003 XOR the ads hash,
        // which is just 1000003 when ads is null. The field order matches equals.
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
        h *= 1000003;
        h ^= this.commentId.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        // Copies every field into a new builder so callers can change some and build a new
        // instance while the original stays unchanged.
        return new ValueBuilder(this);
    }

    static final class ValueBuilder extends Builder {

        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String commentId;

        /**
         * The empty builder used by ReplyComment.builder starts with every field null.
         */
        ValueBuilder() {
        }

        /**
         * Copy constructor; the options list reference is shared, not copied.
         */
        private ValueBuilder(ReplyComment source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.commentId = source.commentId();
        }

        @Override
        public Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public Builder atom(Atom atom) {
            // Same null rules as the value constructor, so bad input fails at the setter instead
            // of at build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Builder commentId(String commentId) {
            if (commentId == null) {
                throw new NullPointerException("Null commentId");
            }
            this.commentId = commentId;
            return this;
        }

        @Override
        protected ReplyComment newInstance() {
            // Collects the names of every unset required field before failing, so one message
            // lists them all; with only commentId unset the message ends in " commentId".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.commentId == null) {
                missing += " commentId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Always creates the Parcelable subclass, so built values can be put into an Android
            // Bundle.
            return new ParcelableReplyComment(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.commentId);
        }

    }
}
