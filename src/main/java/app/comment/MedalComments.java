/*
 * Describes a page of comments as an immutable value: the comment list, two URLs, a paging limit,
 * and a status code with message. Instances come only from builder() or from the Gson type adapter
 * that adapter(gson) returns. toBuilder gives a builder for a modified copy. The first four
 * properties pair a short JSON key with a longer alternate name, while status and message use one
 * name each.
 */
package app.comment;

import android.os.Parcelable;

import app.comment2.Comment;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class MedalComments implements Parcelable {
    @SerializedName(value = "c", alternate = "comments")
    public abstract List<Comment> medalComments();

    @SerializedName(value = "cu", alternate = "comment_url")
    public abstract String commentUrl();

    @SerializedName(value = "cou", alternate = "comment_operation_url")
    public abstract String commentOperationUrl();

    /**
     * Integer rather than int lets the paging limit and the status below be null.
     */
    @SerializedName(value = "lp", alternate = "limit_paging")
    public abstract Integer limitPaging();

    @SerializedName("status")
    public abstract Integer status();

    @SerializedName("message")
    public abstract String message();

    public abstract Builder toBuilder();

    public static Builder builder(){
        return new CommentInfoValue.CommentInfoBuilderImpl();
    }
    public abstract static class Builder {
        public abstract Builder medalComments(List<Comment> medalComments);

        public abstract Builder commentUrl(String commentUrl);

        public abstract Builder commentOperationUrl(String commentOperationUrl);

        public abstract Builder limitPaging(Integer limitPaging);

        public abstract Builder status(Integer status);

        public abstract Builder message(String message);

        public abstract MedalComments build();
    }
    public static TypeAdapter<MedalComments> adapter(Gson gson) {
        return new CommentInfoBase.CommentInfoTypeAdapter(gson);
    }
}
