/*
 * Holds the five comment fields as an immutable value. The only required field is id, and a null
 * id is rejected with NullPointerException. Equality, hashing and the string form all cover the
 * same five fields. toBuilder hands them to CommentBuilderImpl, whose build always produces a
 * ParcelableComment, so a comment copied through its builder stays equal to the source.
 */
package com.fenvidor.smx.content.richnews.comment;

import com.google.gson.annotations.SerializedName;

import com.lanravia.medal.misc.user.AppUser;

abstract class AbstractComment  extends Comment2{
    private final String id;
    private final AppUser appUser;
    private final String comment;
    private final Integer likeCount;
    private final Long date;

    AbstractComment(String id, AppUser appUser, String comment, Integer likeCount, Long date) {
        // Checked here so every subclass instance has a non-null id, which lets equals and
        // hashCode call methods on id without a null test.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.appUser = appUser;
        this.comment = comment;
        this.likeCount = likeCount;
        this.date = date;
    }

    @Override
    @SerializedName("id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName("appUser")
    public AppUser appUser() {
        return appUser;
    }

    @Override
    @SerializedName("comment")
    public String comment() {
        return comment;
    }

    @Override
    @SerializedName("likeCount")
    public Integer likeCount() {
        return likeCount;
    }

    @Override
    @SerializedName("date")
    public Long date() {
        return date;
    }

    @Override
    public String toString() {
        return "SMComment{"
                + "id=" + id + ", "
                + "appUser=" + appUser + ", "
                + "comment=" + comment + ", "
                + "likeCount=" + likeCount + ", "
                + "date=" + date
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through its accessors rather than its fields, so any Comment2
        // holding the same five values compares equal; each remaining field counts two nulls as
        // equal.
        if (o instanceof Comment2) {
            Comment2 that = (Comment2) o;
            return (this.id.equals(that.id()))
                    && ((this.appUser == null) ? (that.appUser() == null) : this.appUser.equals(that.appUser()))
                    && ((this.comment == null) ? (that.comment() == null) : this.comment.equals(that.comment()))
                    && ((this.likeCount == null) ? (that.likeCount() == null) : this.likeCount.equals(that.likeCount()))
                    && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and xoring in the
        // field's hash, using 0 for null. Starting from 1, the first step gives 1000003 ^
        // id.hashCode(). Equal comments therefore hash equally, as equals requires.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (appUser == null) ? 0 : appUser.hashCode();
        h$ *= 1000003;
        h$ ^= (comment == null) ? 0 : comment.hashCode();
        h$ *= 1000003;
        h$ ^= (likeCount == null) ? 0 : likeCount.hashCode();
        h$ *= 1000003;
        h$ ^= (date == null) ? 0 : date.hashCode();
        return h$;
    }

    @Override
    public Comment2.CommentBuilder toBuilder() {
        return new CommentBuilderImpl(this);
    }

    /**
     * Mutable, chainable builder. The no-argument constructor starts empty, while the private one
     * copies an existing comment for toBuilder, so a caller can change one field and build a new
     * value.
     */
    static final class CommentBuilderImpl extends Comment2.CommentBuilder {
        private String id;
        private AppUser appUser;
        private String comment;
        private Integer likeCount;
        private Long date;

        CommentBuilderImpl() {
        }

        private CommentBuilderImpl(Comment2 source) {
            this.id = source.id();
            this.appUser = source.appUser();
            this.comment = source.comment();
            this.likeCount = source.likeCount();
            this.date = source.date();
        }

        @Override
        public Comment2.CommentBuilder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public Comment2.CommentBuilder appUser(AppUser appUser) {
            this.appUser = appUser;
            return this;
        }

        @Override
        public Comment2.CommentBuilder comment(String comment) {
            this.comment = comment;
            return this;
        }

        @Override
        public Comment2.CommentBuilder likeCount(Integer likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        @Override
        public Comment2.CommentBuilder date(Long date) {
            this.date = date;
            return this;
        }

        @Override
        public Comment2 build() {
            // Collects the names of unset required fields. Only id is required, so a builder from
            // builder() that never had id called fails here with "Missing required properties: id"
            // rather than in the constructor.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableComment(
                    this.id,
                    this.appUser,
                    this.comment,
                    this.likeCount,
                    this.date);
        }
    }
}
