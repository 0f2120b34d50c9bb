/*
 * Holds the views used to display one comment: a root View, an image component and five text
 * binders, of which likeCount and dislikeCount may be null. Instances come only from the nested
 * Builder. Its setters for view, icon, name, comment and date reject null at once, and its
 * newInstance refuses to build until all five are set. equals and hashCode cover all seven fields
 * and treat the two counts as nullable.
 */
package app.comment2;

import android.view.View;

import app.image.ImageComponent;
import com.lanravia.universe.text.TextBinder2;

final class AutoValueCommentBinder extends CommentViewHolder {
    private final View view;
    private final ImageComponent icon;
    private final TextBinder2 name;
    private final TextBinder2 comment;
    private final TextBinder2 date;
    private final TextBinder2 likeCount;
    private final TextBinder2 dislikeCount;

    /**
     * Private, so Builder.newInstance is the only way to create an instance.
     */
    private AutoValueCommentBinder(View view, ImageComponent icon, TextBinder2 name, TextBinder2 comment, TextBinder2 date, TextBinder2 likeCount, TextBinder2 dislikeCount) {
        this.view = view;
        this.icon = icon;
        this.name = name;
        this.comment = comment;
        this.date = date;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
    }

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
    public TextBinder2 date() {
        return this.date;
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
    public String toString() {
        return "MedalCommentBinder{view=" + this.view + ", icon=" + this.icon + ", name=" + this.name + ", comment=" + this.comment + ", date=" + this.date

                + ", likeCount=" + this.likeCount + ", dislikeCount=" + this.dislikeCount

                + "}";
    }

    /**
     * Accepts any CommentViewHolder and compares through its accessors, so it can equal another
     * implementation with the same parts. The first five fields are dereferenced without null
     * checks, which relies on the builder having required them.
     */
    @Override
    public boolean equals(Object o) {
        // z is never changed, so reaching the end means every field matched.
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentViewHolder)) {
            return false;
        }
        CommentViewHolder that = (CommentViewHolder) o;
        if (!this.view.equals(that.view()) || !this.icon.equals(that.icon()) || !this.name.equals(that.name()) || !this.comment.equals(that.comment()) || !this.date.equals(that.date())) {
            return false;
        }

        // Counts are optional: two nulls match, while null against non-null does not.
        if (this.likeCount == null) {
            if (that.likeCount() != null) {
                return false;
            }
        } else if (!this.likeCount.equals(that.likeCount())) {
            return false;
        }
        if (this.dislikeCount == null) {
            if (that.dislikeCount() != null) {
                return false;
            }
        } else if (!this.dislikeCount.equals(that.dislikeCount())) {
            return false;
        }

        return z;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, and the last step skips
        // the multiply. A null count contributes 0, so objects that are equal under equals get
        // equal hashes.
        int hashCode = (((((((((this.view.hashCode() ^ 1000003) * 1000003) ^ this.icon.hashCode()) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.comment.hashCode()) * 1000003) ^ this.date.hashCode()) * 1000003;
        int hashCode2 = this.likeCount == null ? 0 : this.likeCount.hashCode();
        hashCode = (hashCode ^ hashCode2) * 1000003;
        hashCode2 = this.dislikeCount == null ? 0 : this.dislikeCount.hashCode();
        int i2 = hashCode ^ hashCode2;
        return i2;
    }

    /**
     * Fields start null, and setters may be called in any order and more than once, with the last
     * call winning.
     */
    static final class Builder extends CommentViewHolder.ViewHolderBuilder {
        private View view;
        private ImageComponent icon;
        private TextBinder2 name;
        private TextBinder2 comment;
        private TextBinder2 date;
        private TextBinder2 likeCount;
        private TextBinder2 dislikeCount;

        Builder() {
        }

        @Override
        public CommentViewHolder.ViewHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CommentViewHolder.ViewHolderBuilder icon(ImageComponent icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        @Override
        public CommentViewHolder.ViewHolderBuilder name(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null name");
            }
            this.name = title;
            return this;
        }

        @Override
        public CommentViewHolder.ViewHolderBuilder comment(TextBinder2 subTitle) {
            if (subTitle == null) {
                throw new NullPointerException("Null comment");
            }
            this.comment = subTitle;
            return this;
        }


        @Override
        public CommentViewHolder.ViewHolderBuilder date(TextBinder2 date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        /**
         * Unlike the five required setters, this has no null check, since the holder allows a null
         * count.
         */
        @Override
        public CommentViewHolder.ViewHolderBuilder likeCount(TextBinder2 likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        @Override
        public CommentViewHolder.ViewHolderBuilder dislikeCount(TextBinder2 dislikeCount) {
            this.dislikeCount = dislikeCount;
            return this;
        }

        /**
         * Collects the names of all unset required fields before failing. For example, with icon
         * and date unset, the message is "Missing required properties: icon date".
         */
        @Override
        protected CommentViewHolder newInstance() {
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
            if (this.date == null) {
                missing = missing + " date";
            }
            if (missing.isEmpty()) {
                return new AutoValueCommentBinder(this.view, this.icon, this.name, this.comment, this.date, this.likeCount, this.dislikeCount);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
