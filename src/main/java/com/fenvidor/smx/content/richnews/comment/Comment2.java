/*
 * Public face of a comment: abstract accessors for id, author, text, like count and date, each
 * annotated with its JSON name, plus static entry points for a builder and a Gson TypeAdapter.
 * Callers never name the package-private implementations. Both builder() and the adapter yield
 * ParcelableComment instances, which supply the Parcelable side of a Comment2.
 */
package com.fenvidor.smx.content.richnews.comment;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.misc.user.AppUser;

public abstract class Comment2 implements Parcelable {

    /**
     * Each call returns a fresh, empty builder, so id must be set before build.
     */
    public static Comment2.CommentBuilder builder() {
        return new AbstractComment.CommentBuilderImpl();
    }

    public static TypeAdapter<Comment2> adapter(Gson gson) {
        return new CommentValue.CommentTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("appUser")
    public abstract AppUser appUser();

    @SerializedName("comment")
    public abstract String comment();

    @SerializedName("likeCount")
    public abstract Integer likeCount();

    @SerializedName("date")
    public abstract Long date();

    public abstract Comment2.CommentBuilder toBuilder();

    public static abstract class CommentBuilder {

        public abstract Comment2.CommentBuilder id(String id);

        public abstract Comment2.CommentBuilder appUser(AppUser appUser);

        public abstract Comment2.CommentBuilder comment(String comment);

        public abstract Comment2.CommentBuilder likeCount(Integer likeCount);

        public abstract Comment2.CommentBuilder date(Long date);

        public abstract Comment2 build();
    }
}
