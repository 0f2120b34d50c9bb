/*
 * Immutable holder for the view of one comment row and the binders and sub-views inside it, built
 * through a nested builder. Five parts are required (view, icon, name, comment, createDate) and
 * the other eleven may be null. The builder checks required parts twice: each required setter
 * rejects null at once, and newInstance reports every required field left unset. equals and
 * hashCode cover all sixteen parts, using null-safe checks only for the optional ones, so two
 * holders with equal parts are equal and hash alike.
 */
package app.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.image.ImageComponent;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import divider.DividerBinder;

@SuppressWarnings("all")
final class LocaleCommentBinder extends CommentViewHolder {

    /**
     * view through createDate are never null once built; divider through reminderIcon may be null.
     */
    private final View view;
    private final ImageComponent icon;
    private final TextBinder2 name;
    private final TextBinder2 comment;
    private final TextView createDate;
    private final DividerBinder divider;
    private final ImageViewBinder reply;
    private final ImageViewBinder like;
    private final ImageViewBinder dislike;
    private final ImageViewBinder report;
    private final TextBinder2 likeCount;
    private final TextBinder2 dislikeCount;
    private final ViewGroup vReplyElement;
    private final ViewGroup vDislike;
    private final ViewGroup vLike;
    private final ImageViewBinder reminderIcon;

    /**
     * Private and unchecked, because only the builder's newInstance calls it, after verifying the
     * required parts.
     */
    private LocaleCommentBinder(View view, ImageComponent icon, TextBinder2 name, TextBinder2 comment, TextView createDate, DividerBinder divider, ImageViewBinder reply, ImageViewBinder like, ImageViewBinder dislike, ImageViewBinder report, TextBinder2 likeCount, TextBinder2 dislikeCount, ViewGroup vReplyElement, ViewGroup vDislike, ViewGroup vLike, ImageViewBinder reminderIcon) {
        this.view = view;
        this.icon = icon;
        this.name = name;
        this.comment = comment;
        this.createDate = createDate;
        this.divider = divider;
        this.reply = reply;
        this.like = like;
        this.dislike = dislike;
        this.report = report;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.vReplyElement = vReplyElement;
        this.vDislike = vDislike;
        this.vLike = vLike;
        this.reminderIcon = reminderIcon;
    }

    /**
     * Each accessor returns the stored reference directly.
     */
    @Override
    public View view() {
        return this.view;
    }

    @Override
    public ImageComponent icon() {
        return this.icon;
    }

    @Override
    public TextBinder2 name() {
        return this.name;
    }

    @Override
    public TextBinder2 comment() {
        return this.comment;
    }

    @Override
    public TextView createDate() {
        return this.createDate;
    }

    @Override
    public DividerBinder divider() {
        return this.divider;
    }

    @Override
    public ImageViewBinder reply() {
        return this.reply;
    }

    @Override
    public ImageViewBinder like() {
        return this.like;
    }

    @Override
    public ImageViewBinder dislike() {
        return this.dislike;
    }

    @Override
    public ImageViewBinder report() {
        return this.report;
    }

    @Override
    public TextBinder2 likeCount() {
        return this.likeCount;
    }

    @Override
    public TextBinder2 dislikeCount() {
        return this.dislikeCount;
    }

    @Override
    public ViewGroup vReplyElement() {
        return this.vReplyElement;
    }

    @Override
    public ViewGroup vDislike() {
        return this.vDislike;
    }

    @Override
    public ViewGroup vLike() {
        return this.vLike;
    }

    @Override
    public ImageViewBinder reminderIcon() {
        return this.reminderIcon;
    }

    /**
     * Lists all sixteen parts in declaration order; string concatenation prints a null optional
     * part as "null".
     */
    @Override
    public String toString() {
        return "LocaleBaseCommentBinder{" +
                "" + "view=" + view + ", " +
                "icon=" + icon + ", " +
                "name=" + name + ", " +
                "comment=" + comment + ", " +
                "createDate=" + createDate + ", " +
                "divider=" + divider + ", " +
                "reply=" + reply + ", " +
                "like=" + like + ", " +
                "dislike=" + dislike + ", " +
                "report=" + report + ", " +
                "likeCount=" + likeCount + ", " +
                "dislikeCount=" + dislikeCount + ", " +
                "vReplyElement=" + vReplyElement + ", " +
                "vDislike=" + vDislike + ", " +
                "vLike=" + vLike + ", " +
                "reminderIcon=" + reminderIcon +
                "}";
    }

    /**
     * Accepts any CommentViewHolder and reads the other side through its accessors, so a different
     * implementation with equal parts compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CommentViewHolder) {
            CommentViewHolder that = (CommentViewHolder) o;
            // Required parts are compared with plain equals because the builder guarantees they
            // are non-null here; optional parts count as matching when both are null. Evaluation
            // stops at the first mismatch.
            return (this.view.equals(that.view()))
                    && (this.icon.equals(that.icon()))
                    && (this.name.equals(that.name()))
                    && (this.comment.equals(that.comment()))
                    && (this.createDate.equals(that.createDate()))
                    && (this.divider == null ? that.divider() == null : this.divider.equals(that.divider()))
                    && (this.reply == null ? that.reply() == null : this.reply.equals(that.reply()))
                    && (this.like == null ? that.like() == null : this.like.equals(that.like()))
                    && (this.dislike == null ? that.dislike() == null : this.dislike.equals(that.dislike()))
                    && (this.report == null ? that.report() == null : this.report.equals(that.report()))
                    && (this.likeCount == null ? that.likeCount() == null : this.likeCount.equals(that.likeCount()))
                    && (this.dislikeCount == null ? that.dislikeCount() == null : this.dislikeCount.equals(that.dislikeCount()))
                    && (this.vReplyElement == null ? that.vReplyElement() == null : this.vReplyElement.equals(that.vReplyElement()))
                    && (this.vDislike == null ? that.vDislike() == null : this.vDislike.equals(that.vDislike()))
                    && (this.vLike == null ? that.vLike() == null : this.vLike.equals(that.vLike()))
                    && (this.reminderIcon == null ? that.reminderIcon() == null : this.reminderIcon.equals(that.reminderIcon()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each part in order, multiplies the running value by 1000003 and then XORs in that
        // part's hash, with null counting as 0. Int overflow simply wraps. For example, with
        // view's hash at 5, h goes from 1 to 1000003 and then to 1000003 ^ 5 = 1000006 before icon
        // is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.icon.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.comment.hashCode();
        h *= 1000003;
        h ^= this.createDate.hashCode();
        h *= 1000003;
        // Optional parts from here on use 0 for null, matching the null-safe checks in equals.
        h ^= (this.divider == null) ? 0 : this.divider.hashCode();
        h *= 1000003;
        h ^= (this.reply == null) ? 0 : this.reply.hashCode();
        h *= 1000003;
        h ^= (this.like == null) ? 0 : this.like.hashCode();
        h *= 1000003;
        h ^= (this.dislike == null) ? 0 : this.dislike.hashCode();
        h *= 1000003;
        h ^= (this.report == null) ? 0 : this.report.hashCode();
        h *= 1000003;
        h ^= (this.likeCount == null) ? 0 : this.likeCount.hashCode();
        h *= 1000003;
        h ^= (this.dislikeCount == null) ? 0 : this.dislikeCount.hashCode();
        h *= 1000003;
        h ^= (this.vReplyElement == null) ? 0 : this.vReplyElement.hashCode();
        h *= 1000003;
        h ^= (this.vDislike == null) ? 0 : this.vDislike.hashCode();
        h *= 1000003;
        h ^= (this.vLike == null) ? 0 : this.vLike.hashCode();
        h *= 1000003;
        h ^= (this.reminderIcon == null) ? 0 : this.reminderIcon.hashCode();
        return h;
    }

    /**
     * Mutable and meant to be filled once; every setter returns the builder so calls can be
     * chained.
     */
    static final class LocaleCommentBinderBuilder extends CommentViewHolderBuilder {
        private View view;
        private ImageComponent icon;
        private TextBinder2 name;
        private TextBinder2 comment;
        private TextView createDate;
        private DividerBinder divider;
        private ImageViewBinder reply;
        private ImageViewBinder like;
        private ImageViewBinder dislike;
        private ImageViewBinder report;
        private TextBinder2 likeCount;
        private TextBinder2 dislikeCount;
        private ViewGroup vReplyElement;
        private ViewGroup vDislike;
        private ViewGroup vLike;
        private ImageViewBinder reminderIcon;

        @Override
        public CommentViewHolderBuilder view(View view) {
            // Required setters fail immediately with a message naming the field, rather than
            // waiting for newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CommentViewHolderBuilder icon(ImageComponent icon) {
            // Required, like view: null is refused at once.
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        @Override
        public CommentViewHolderBuilder name(TextBinder2 name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public CommentViewHolderBuilder comment(TextBinder2 comment) {
            if (comment == null) {
                throw new NullPointerException("Null comment");
            }
            this.comment = comment;
            return this;
        }

        @Override
        public CommentViewHolderBuilder createDate(TextView createDate) {
            if (createDate == null) {
                throw new NullPointerException("Null createDate");
            }
            this.createDate = createDate;
            return this;
        }

        /**
         * Optional setters accept null, which clears any value set earlier.
         */
        @Override
        public CommentViewHolderBuilder divider(DividerBinder divider) {
            this.divider = divider;
            return this;
        }

        @Override
        public CommentViewHolderBuilder reply(ImageViewBinder reply) {
            this.reply = reply;
            return this;
        }

        @Override
        public CommentViewHolderBuilder like(ImageViewBinder like) {
            this.like = like;
            return this;
        }

        @Override
        public CommentViewHolderBuilder dislike(ImageViewBinder dislike) {
            this.dislike = dislike;
            return this;
        }

        @Override
        public CommentViewHolderBuilder report(ImageViewBinder report) {
            this.report = report;
            return this;
        }

        @Override
        public CommentViewHolderBuilder likeCount(TextBinder2 likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        @Override
        public CommentViewHolderBuilder dislikeCount(TextBinder2 dislikeCount) {
            this.dislikeCount = dislikeCount;
            return this;
        }

        @Override
        public CommentViewHolderBuilder vReplyElement(ViewGroup vReplyElement) {
            this.vReplyElement = vReplyElement;
            return this;
        }

        @Override
        public CommentViewHolderBuilder vDislike(ViewGroup vDislike) {
            this.vDislike = vDislike;
            return this;
        }

        @Override
        public CommentViewHolderBuilder vLike(ViewGroup vLike) {
            this.vLike = vLike;
            return this;
        }

        @Override
        public CommentViewHolderBuilder reminderIcon(ImageViewBinder reminderIcon) {
            this.reminderIcon = reminderIcon;
            return this;
        }

        /**
         * Needed even though the required setters reject null, because a setter that is never
         * called leaves its field null.
         */
        @Override
        protected CommentViewHolder newInstance() {
            // Collects the name of every unset required field so one exception reports them all.
            // With icon and createDate unset, missing becomes " icon createDate" and the message
            // reads "Missing required properties: icon createDate".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.icon == null) {
                missing += " icon";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.comment == null) {
                missing += " comment";
            }
            if (this.createDate == null) {
                missing += " createDate";
            }
            // Throws only when at least one required name was added.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments must follow the constructor's parameter order. Several parts share a type,
            // for example four TextBinder2 values, so swapping two of them would still compile but
            // bind the wrong widget.
            return new LocaleCommentBinder(
                    this.view,
                    this.icon,
                    this.name,
                    this.comment,
                    this.createDate,
                    this.divider,
                    this.reply,
                    this.like,
                    this.dislike,
                    this.report,
                    this.likeCount,
                    this.dislikeCount,
                    this.vReplyElement,
                    this.vDislike,
                    this.vLike,
                    this.reminderIcon
            );
        }
    }

}
