/*
 * Immutable wrapper around one list of comments, serialized under "c" and read from either "c" or
 * "comments". The list may be null. equals accepts any CommentList2 by comparing the lists, and
 * the builder copies from any CommentList2 and builds an AutoValueCommentList.
 */
package app.comment2;

import java.util.List;
import com.google.gson.annotations.SerializedName;

abstract class MedalCommentsBase extends CommentList2 {

    private final List<Comment> comments;

    MedalCommentsBase(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    @SerializedName(value = "c", alternate = "comments")
    public List<Comment> comments() {
        return comments;
    }

    @Override
    public String toString() {
        return "MedalComments{" +
                "comments=" + comments +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CommentList2) {
            CommentList2 that = (CommentList2) o;
            return (this.comments == null ? that.comments() == null : this.comments.equals(that.comments()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-then-XOR scheme as the comment class; with a null list the result is 1 *
        // 1000003 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (comments == null) ? 0 : comments.hashCode();
        return h;
    }

    @Override
    public CommentList2.Builder toBuilder() {
        return new MedalCommentsBaseBuilder(this);
    }

    static final class MedalCommentsBaseBuilder extends CommentList2.Builder {
        private List<Comment> comments;

        MedalCommentsBaseBuilder() {
        }

        /**
         * Keeps the source's list reference as returned by its accessor.
         */
        private MedalCommentsBaseBuilder(CommentList2 source) {
            this.comments = source.comments();
        }

        @Override
        public CommentList2.Builder comments(List<Comment> comments) {
            this.comments = comments;
            return this;
        }

        /**
         * There is no null check, so a builder with no list set builds a wrapper around a null
         * list.
         */
        @Override
        public CommentList2 build() {
            return new AutoValueCommentList(
                    this.comments);
        }
    }

}
