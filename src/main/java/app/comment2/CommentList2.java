/*
 * Abstract Parcelable list of comments whose static methods hand out concrete types: create builds
 * an AutoValueCommentList, adapter a CommentList.CommentListTypeAdapter bound to the given Gson,
 * and builder a MedalCommentsBaseBuilder.
 */
package app.comment2;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class CommentList2 implements Parcelable {

    public static CommentList2 create(List<Comment> comments) {
        return new AutoValueCommentList(comments);
    }

    public static TypeAdapter<CommentList2> adapter(final Gson gson) {
        return new CommentList.CommentListTypeAdapter(gson);
    }

    /**
     * Names c as the short key, with comments accepted as an alternate.
     */
    @com.google.gson.annotations.SerializedName(alternate = "comments", value = "c")
    public abstract List<Comment> comments();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new MedalCommentsBase.MedalCommentsBaseBuilder();
    }

    public static abstract class Builder {
        public abstract CommentList2.Builder comments(List<Comment> comments);

        public abstract CommentList2 build();
    }
}
