/*
 * Defines a comment as an abstract page element with read-only accessors, a matching abstract
 * builder and Gson wiring. The concrete Gson adapter comes from the generated AutoValueComment.
 * Each accessor is written under its short JSON key and, through Gson's alternate names, can also
 * be read from the long key. builder() hands out MedalCommentBase's builder with userStatus
 * already set to false, and adapter() wraps the generated adapter with PageElement.adapter, so
 * JSON passes through both.
 */
package app.comment2;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Comment extends PageElement {


    /**
     * Gson writes "au" and accepts either "au" or "avatar_url" when reading; every field below
     * follows the same pattern.
     */
    @SerializedName(alternate = "avatar_url", value = "au")
    public abstract String avatar();

    @SerializedName(alternate = "user_status", value = "us")
    public abstract Boolean userStatus();

    @SerializedName(alternate = "date", value = "d")
    public abstract Long date();

    @SerializedName(alternate = "comment", value = "c")
    public abstract String comment();

    @SerializedName(alternate = "comment_url", value = "cu")
    public abstract String commentUrl();

    @SerializedName(alternate = "like_count", value = "lc")
    public abstract Integer likeCount();

    @SerializedName(alternate = "dislike_count", value = "dc")
    public abstract Integer dislikeCount();

    @SerializedName(alternate = "comment_reply", value = "cr")
    public abstract CommentList2 commentReply();

    @SerializedName(alternate = "name", value = "n")
    public abstract String name();


    @Override
    public abstract CommentBuilder toBuilder();

    /**
     * A new comment starts as a non-privileged user; readers also treat a null status as false.
     */
    public static CommentBuilder builder() {
        return new MedalCommentBase.MedalCommentBaseBuilder()
                .userStatus(false);
    }

    public static TypeAdapter<Comment> adapter(Gson gson) {
        return PageElement.adapter(new AutoValueComment.GsonAdapter(gson));
    }

    public static abstract class CommentBuilder extends ElementBuilder<CommentBuilder, Comment> {


        public abstract CommentBuilder avatar(String avatar);

        public abstract CommentBuilder userStatus(Boolean userStatus);

        public abstract CommentBuilder date(Long date);

        public abstract CommentBuilder comment(String comment);

        public abstract CommentBuilder commentUrl(String commentUrl);

        public abstract CommentBuilder likeCount(Integer likeCount);

        public abstract CommentBuilder dislikeCount(Integer dislikeCount);

        public abstract CommentBuilder commentReply(CommentList2 commentReply);

        public abstract CommentBuilder name(String name);

    }
}
