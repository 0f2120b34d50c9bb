/*
 * Immutable value type for one comment: fifteen properties, each exposed by an accessor that
 * carries a Gson serialized name, mostly a short key with the longer name as an alternate. The
 * constructor and the builder reject null for atom, flags, comment and date; every other property
 * may be null. equals and hashCode both walk all fifteen properties in the same order, and equals
 * reads the other side through its accessors, so it can match any Comment. The nested builder is
 * filled either empty or from an existing Comment through toBuilder, and newInstance checks the
 * four required properties before building a FullComment.
 */
package app.comment2;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Subclasses get all state from this constructor; nothing here can change after construction, so a
 * modified copy must go through toBuilder.
 */
abstract class MedalCommentBase extends Comment {

    /**
     * Optional; stored as given without a null check, like every field except atom, flags, comment
     * and date.
     */
    private final AdLoader ads;
    private final Atom atom;

    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;

    private final String avatar;
    private final String name;
    private final String comment;
    private final Long date;

    private final Integer likeCount;
    private final Integer dislikeCount;

    private final Boolean userStatus;

    /**
     * Nested replies, compared and hashed through CommentList2's own equals and hashCode.
     */
    private final CommentList2 commentReply;

    private final String commentUrl;

    /**
     * Checks run in field order, so with several nulls the exception names the first of atom,
     * flags, comment or date, and no instance is created.
     */
    MedalCommentBase(AdLoader ads,
                     Atom atom,
                     String id,
                     PageElement target,
                     Flags flags,
                     List<PageElement> options,
                     String avatar,
                     String name,
                     String comment,
                     Long date,
                     Integer likeCount,
                     Integer dislikeCount,
                     Boolean userStatus,
                     CommentList2 commentReply,
                     String commentUrl) {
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
        this.avatar = avatar;
        this.name = name;
        if (comment == null) {
            throw new NullPointerException("Null comment");
        }
        this.comment = comment;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.userStatus = userStatus;
        this.commentReply = commentReply;
        this.commentUrl = commentUrl;
    }

    /**
     * Unlike the other accessors, this name has no short key or alternate.
     */
    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Gson writes the value key "e_a" and, when reading, also accepts "atom"; the later accessors
     * follow the same value/alternate pattern.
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

    @SerializedName(value = "au", alternate = "avatar_url")
    @Override
    public String avatar() {
        return avatar;
    }

    @SerializedName(value = "n", alternate = "name")
    @Override
    public String name() {
        return name;
    }

    @SerializedName(value = "c", alternate = "comment")
    @Override
    public String comment() {
        return comment;
    }

    @SerializedName(value = "d", alternate = "date")
    @Override
    public Long date() {
        return date;
    }

    @SerializedName(value = "lc", alternate = "like_count")
    @Override
    public Integer likeCount() {
        return likeCount;
    }

    @SerializedName(value = "dc", alternate = "dislike_count")
    @Override
    public Integer dislikeCount() {
        return dislikeCount;
    }

    @SerializedName(value = "us", alternate = "user_status")
    @Override
    public Boolean userStatus() {
        return userStatus;
    }

    @SerializedName(value = "cr", alternate = "comment_reply")
    @Override
    public CommentList2 commentReply() {
        return commentReply;
    }

    @SerializedName(value = "cu", alternate = "comment_url")
    @Override
    public String commentUrl() {
        return commentUrl;
    }

    /**
     * Prints every property in declaration order; commentReply appears through its own toString,
     * so nested replies print recursively.
     */
    @Override
    public String toString() {
        return "MedalComment{" +
                "ads=" + ads + ", " +
                "atom=" + atom + ", " +
                "id=" + id + ", " +
                "target=" + target + ", " +
                "flags=" + flags + ", " +
                "options=" + options + ", " +
                "avatar=" + avatar + ", " +
                "name=" + name + ", " +
                "comment=" + comment + ", " +
                "date=" + date + ", " +
                "likeCount=" + likeCount + ", " +
                "dislikeCount=" + dislikeCount + ", " +
                "userStatus=" + userStatus + ", " +
                "commentReply=" + commentReply + ", " +
                "commentUrl=" + commentUrl +
                "}";
    }

    /**
     * Accepts any Comment, not only this class, by reading the other object through its accessors.
     * atom, flags, comment and date are compared without null guards because the constructor
     * guarantees this side is non-null; the optional properties count as equal when both are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Comment) {
            Comment that = (Comment) o;
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.avatar == null ? that.avatar() == null : this.avatar.equals(that.avatar()))
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.comment.equals(that.comment()))
                    && (this.date.equals(that.date()))
                    && (this.likeCount == null ? that.likeCount() == null : this.likeCount.equals(that.likeCount()))
                    && (this.dislikeCount == null ? that.dislikeCount() == null : this.dislikeCount.equals(that.dislikeCount()))
                    && (this.userStatus == null ? that.userStatus() == null : this.userStatus.equals(that.userStatus()))
                    && (this.commentReply == null ? that.commentReply() == null : this.commentReply.equals(that.commentReply()))
                    && (this.commentUrl == null ? that.commentUrl() == null : this.commentUrl.equals(that.commentUrl()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
     * or 0 for a null optional. Example: with ads null, the first two steps give 1 * 1000003 =
     * 1000003, then 1000003 ^ 0 = 1000003. The next multiplication overflows int and wraps
     * silently, which is expected here. The property order matches equals, and a new property must
     * be added to equals, hashCode, toString and the builder together.
     */
    @Override
    public int hashCode() {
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
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= comment.hashCode();
        h *= 1000003;
        h ^= date.hashCode();
        h *= 1000003;
        h ^= (likeCount == null) ? 0 : likeCount.hashCode();
        h *= 1000003;
        h ^= (dislikeCount == null) ? 0 : dislikeCount.hashCode();
        h *= 1000003;
        h ^= (userStatus == null) ? 0 : userStatus.hashCode();
        h *= 1000003;
        h ^= (commentReply == null) ? 0 : commentReply.hashCode();
        h *= 1000003;
        h ^= (commentUrl == null) ? 0 : commentUrl.hashCode();
        return h;
    }

    /**
     * The builder gets this object's current values; changing the builder afterwards leaves this
     * instance untouched.
     */
    @Override
    public CommentBuilder toBuilder() {
        return new MedalCommentBaseBuilder(this);
    }

    /**
     * Mutable counterpart of the outer class; every field starts null until a setter or the
     * copying constructor fills it.
     */
    static final class MedalCommentBaseBuilder
            extends Comment.CommentBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String avatar;
        private String name;
        private String comment;
        private Long date;
        private Integer likeCount;
        private Integer dislikeCount;
        private Boolean userStatus;
        private CommentList2 commentReply;
        private String commentUrl;

        MedalCommentBaseBuilder() {
        }

        /**
         * Copies through the accessors, so any Comment can serve as the source. The references are
         * assigned as returned, without null checks, since a valid source already satisfies the
         * required-property rule.
         */
        private MedalCommentBaseBuilder(Comment source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.avatar = source.avatar();
            this.name = source.name();
            this.comment = source.comment();
            this.date = source.date();
            this.likeCount = source.likeCount();
            this.dislikeCount = source.dislikeCount();
            this.userStatus = source.userStatus();
            this.commentReply = source.commentReply();
            this.commentUrl = source.commentUrl();
        }

        @Override
        public CommentBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * The four required setters (atom, flags, comment, date) throw at once on null; the others
         * accept null and overwrite any earlier value.
         */
        @Override
        public CommentBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public CommentBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CommentBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public CommentBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CommentBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CommentBuilder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        @Override
        public CommentBuilder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public CommentBuilder comment(String comment) {
            if (comment == null) {
                throw new NullPointerException("Null comment");
            }
            this.comment = comment;
            return this;
        }

        @Override
        public CommentBuilder date(Long date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public CommentBuilder likeCount(Integer likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        @Override
        public CommentBuilder dislikeCount(Integer dislikeCount) {
            this.dislikeCount = dislikeCount;
            return this;
        }

        @Override
        public CommentBuilder userStatus(Boolean userStatus) {
            this.userStatus = userStatus;
            return this;
        }

        @Override
        public CommentBuilder commentReply(CommentList2 commentReply) {
            this.commentReply = commentReply;
            return this;
        }

        @Override
        public CommentBuilder commentUrl(String commentUrl) {
            this.commentUrl = commentUrl;
            return this;
        }

        /**
         * Collects every missing required property before failing, so one exception names them
         * all. Example: with atom and date unset, missing becomes " atom date" and the message
         * reads "Missing required properties: atom date". The same builder can be used again,
         * because its state is not cleared.
         */
        @Override
        protected Comment newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.comment == null) {
                missing += " comment";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the same field order as the outer constructor's parameter list.
            return new FullComment(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.avatar,
                    this.name,
                    this.comment,
                    this.date,
                    this.likeCount,
                    this.dislikeCount,
                    this.userStatus,
                    this.commentReply,
                    this.commentUrl);
        }

    }

}
