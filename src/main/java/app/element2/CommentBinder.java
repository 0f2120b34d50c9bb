/*
 * Holds, as an immutable value object, the views and binders that make up one comment row: the
 * root view, avatar icon, name, comment text, creation date, divider, the reply, like, dislike,
 * report and reminder icons, the like and dislike counts and their container groups. The nested
 * Builder collects the parts through chained setters, and its newInstance check turns them into a
 * CommentBinder only when the five required parts are present. Accessors expose each part through
 * the CommentViewHolder contract, and equals and hashCode compare the parts by value, so two
 * holders built from the same views match.
 */
package app.element2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.image.ImageComponent;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import divider.DividerBinder;

final class CommentBinder extends CommentViewHolder {

    /**
     * The first five fields are required and are never null once built; the remaining eleven may
     * be null, and equals and hashCode treat null as a value of its own.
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
     * Private, so instances come only from Builder.newInstance, which has already rejected a null
     * in any of the five required arguments; the arguments are stored as given, in the same order
     * as the fields.
     */
    private CommentBinder(
            View view,
            ImageComponent icon,
            TextBinder2 name,
            TextBinder2 comment,
            TextView createDate,
            DividerBinder divider,
            ImageViewBinder reply,
            ImageViewBinder like,
            ImageViewBinder dislike,
            ImageViewBinder report,
            TextBinder2 likeCount,
            TextBinder2 dislikeCount,
            ViewGroup vReplyElement,
            ViewGroup vDislike,
            ViewGroup vLike,
            ImageViewBinder reminderIcon) {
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
     * The accessors below return the stored references as they are; from divider onward a null is
     * possible when the builder never set that part.
     */
    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageComponent icon() {
        return icon;
    }

    @Override
    public TextBinder2 name() {
        return name;
    }

    @Override
    public TextBinder2 comment() {
        return comment;
    }

    @Override
    public TextView createDate() {
        return createDate;
    }

    @Override
    public DividerBinder divider() {
        return divider;
    }

    @Override
    public ImageViewBinder reply() {
        return reply;
    }

    @Override
    public ImageViewBinder like() {
        return like;
    }

    @Override
    public ImageViewBinder dislike() {
        return dislike;
    }

    @Override
    public ImageViewBinder report() {
        return report;
    }

    @Override
    public TextBinder2 likeCount() {
        return likeCount;
    }

    @Override
    public TextBinder2 dislikeCount() {
        return dislikeCount;
    }

    @Override
    public ViewGroup vReplyElement() {
        return vReplyElement;
    }

    @Override
    public ViewGroup vDislike() {
        return vDislike;
    }

    @Override
    public ViewGroup vLike() {
        return vLike;
    }

    @Override
    public ImageViewBinder reminderIcon() {
        return reminderIcon;
    }

    /**
     * Each part is printed through its own toString, and string concatenation prints an unset
     * optional part as the word null.
     */
    @Override
    public String toString() {
        return "CommentBinder{"
                + "view=" + view + ", "
                + "icon=" + icon + ", "
                + "name=" + name + ", "
                + "comment=" + comment + ", "
                + "createDate=" + createDate + ", "
                + "divider=" + divider + ", "
                + "reply=" + reply + ", "
                + "like=" + like + ", "
                + "dislike=" + dislike + ", "
                + "report=" + report + ", "
                + "likeCount=" + likeCount + ", "
                + "dislikeCount=" + dislikeCount + ", "
                + "vReplyElement=" + vReplyElement + ", "
                + "vDislike=" + vDislike + ", "
                + "vLike=" + vLike + ", "
                + "reminderIcon=" + reminderIcon
                + "}";
    }

    /**
     * Equal to any CommentViewHolder, not only a CommentBinder, whose sixteen parts are equal by
     * their own equals; the other object's parts are read through its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument or an object of another type fails the instanceof test and falls through
        // to false.
        if (o instanceof CommentViewHolder) {
            CommentViewHolder that = (CommentViewHolder) o;
            // The five required parts are dereferenced without a null check because newInstance
            // guarantees they are set; each later optional part matches when both sides are null
            // or when equals holds.
            return this.view.equals(that.view())
                    && this.icon.equals(that.icon())
                    && this.name.equals(that.name())
                    && this.comment.equals(that.comment())
                    && this.createDate.equals(that.createDate())
                    && (this.divider == null ? that.divider() == null : this.divider.equals(that.divider()))
                    && (this.reply == null ? that.reply() == null : this.reply.equals(that.reply()))
                    && (this.like == null ? that.like() == null : this.like.equals(that.like()))
                    && (this.dislike == null ? that.dislike() == null : this.dislike.equals(that.dislike()))
                    && (this.report == null ? that.report() == null : this.report.equals(that.report()))
                    && (this.likeCount == null ? that.likeCount() == null : this.likeCount.equals(that.likeCount()))
                    && (this.dislikeCount == null ? that.dislikeCount() == null
                            : this.dislikeCount.equals(that.dislikeCount()))
                    && (this.vReplyElement == null ? that.vReplyElement() == null
                            : this.vReplyElement.equals(that.vReplyElement()))
                    && (this.vDislike == null ? that.vDislike() == null : this.vDislike.equals(that.vDislike()))
                    && (this.vLike == null ? that.vLike() == null : this.vLike.equals(that.vLike()))
                    && (this.reminderIcon == null ? that.reminderIcon() == null
                            : this.reminderIcon.equals(that.reminderIcon()));
        }
        return false;
    }

    /**
     * Folds the sixteen parts in field order: before each one, h is multiplied by 1000003, then
     * XORed with the part's hash, with 0 for a null part. Starting from h = 1, the first step
     * gives 1000003 ^ view.hashCode(); int overflow simply wraps. It uses the same parts as
     * equals, so two equal CommentBinders hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= icon.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= comment.hashCode();
        h *= 1000003;
        h ^= createDate.hashCode();
        h *= 1000003;
        h ^= (divider == null) ? 0 : divider.hashCode();
        h *= 1000003;
        h ^= (reply == null) ? 0 : reply.hashCode();
        h *= 1000003;
        h ^= (like == null) ? 0 : like.hashCode();
        h *= 1000003;
        h ^= (dislike == null) ? 0 : dislike.hashCode();
        h *= 1000003;
        h ^= (report == null) ? 0 : report.hashCode();
        h *= 1000003;
        h ^= (likeCount == null) ? 0 : likeCount.hashCode();
        h *= 1000003;
        h ^= (dislikeCount == null) ? 0 : dislikeCount.hashCode();
        h *= 1000003;
        h ^= (vReplyElement == null) ? 0 : vReplyElement.hashCode();
        h *= 1000003;
        h ^= (vDislike == null) ? 0 : vDislike.hashCode();
        h *= 1000003;
        h ^= (vLike == null) ? 0 : vLike.hashCode();
        h *= 1000003;
        h ^= (reminderIcon == null) ? 0 : reminderIcon.hashCode();
        return h;
    }

    /**
     * Mutable collector for the parts; each setter stores its argument and returns this so calls
     * can be chained, and nothing is checked as a whole until newInstance runs.
     */
    static final class Builder extends CommentViewHolder.Builder {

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

        /**
         * Package-private, so builders are created only from code in app.element2.
         */
        Builder() {
        }

        /**
         * The five required setters (view, icon, name, comment, createDate) fail fast with a
         * NullPointerException naming the part, so a null is caught at the call that passes it
         * rather than when the holder is built.
         */
        @Override
        public CommentViewHolder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CommentViewHolder.Builder icon(ImageComponent icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        @Override
        public CommentViewHolder.Builder name(TextBinder2 name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public CommentViewHolder.Builder comment(TextBinder2 comment) {
            if (comment == null) {
                throw new NullPointerException("Null comment");
            }
            this.comment = comment;
            return this;
        }

        @Override
        public CommentViewHolder.Builder createDate(TextView createDate) {
            if (createDate == null) {
                throw new NullPointerException("Null createDate");
            }
            this.createDate = createDate;
            return this;
        }

        /**
         * Optional setters accept null, which leaves that part absent or resets it; calling a
         * setter twice keeps the last value.
         */
        @Override
        public CommentViewHolder.Builder divider(DividerBinder divider) {
            this.divider = divider;
            return this;
        }

        @Override
        public CommentViewHolder.Builder reply(ImageViewBinder reply) {
            this.reply = reply;
            return this;
        }

        @Override
        public CommentViewHolder.Builder like(ImageViewBinder like) {
            this.like = like;
            return this;
        }

        @Override
        public CommentViewHolder.Builder dislike(ImageViewBinder dislike) {
            this.dislike = dislike;
            return this;
        }

        @Override
        public CommentViewHolder.Builder report(ImageViewBinder report) {
            this.report = report;
            return this;
        }

        @Override
        public CommentViewHolder.Builder likeCount(TextBinder2 likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        @Override
        public CommentViewHolder.Builder dislikeCount(TextBinder2 dislikeCount) {
            this.dislikeCount = dislikeCount;
            return this;
        }

        @Override
        public CommentViewHolder.Builder vReplyElement(ViewGroup vReplyElement) {
            this.vReplyElement = vReplyElement;
            return this;
        }

        @Override
        public CommentViewHolder.Builder vDislike(ViewGroup vDislike) {
            this.vDislike = vDislike;
            return this;
        }

        @Override
        public CommentViewHolder.Builder vLike(ViewGroup vLike) {
            this.vLike = vLike;
            return this;
        }

        @Override
        public CommentViewHolder.Builder reminderIcon(ImageViewBinder reminderIcon) {
            this.reminderIcon = reminderIcon;
            return this;
        }

        /**
         * Reports every missing required part in one message instead of stopping at the first one,
         * then passes all sixteen fields to the private constructor in declaration order.
         */
        @Override
        protected CommentViewHolder newInstance() {
            // Each unset required part appends a space and its name; with name and createDate
            // unset, the exception reads "Missing required properties: name createDate".
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }
            if (this.icon == null) {
                missing = missing + " icon";
            }
            if (this.name == null) {
                missing = missing + " name";
            }
            if (this.comment == null) {
                missing = missing + " comment";
            }
            if (this.createDate == null) {
                missing = missing + " createDate";
            }

            // Any text here means at least one required part was never set, since the required
            // setters cannot store a null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CommentBinder(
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
                    reminderIcon
            );
        }
    }
}
