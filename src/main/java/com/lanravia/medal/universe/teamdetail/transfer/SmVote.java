/*
 * Immutable value holder for a transfer vote's action URL, action type, like count and dislike
 * count, with null checks at construction, value-based equals and hashCode, and a mutable Builder
 * for making modified copies. toBuilder seeds a Builder with the current four values, the setters
 * replace single values, and build checks that all four are present before it creates the concrete
 * instance. Equality accepts any TransferVote and compares through its accessor methods rather
 * than this class's fields.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.annotations.SerializedName;

abstract class SmVote extends TransferVote {
    private final String actionUrl;
    private final String actionType;
    private final Integer likeCount;
    private final Integer dislikeCount;

    /**
     * Rejects null arguments in declaration order, so with several nulls the message names only
     * the first; a null actionType and a null likeCount report just "Null actionType".
     */
    SmVote(String actionUrl, String actionType, Integer likeCount, Integer dislikeCount) {
        if (actionUrl == null) {
            throw new NullPointerException("Null actionUrl");
        }
        this.actionUrl = actionUrl;
        if (actionType == null) {
            throw new NullPointerException("Null actionType");
        }
        this.actionType = actionType;
        if (likeCount == null) {
            throw new NullPointerException("Null likeCount");
        }
        this.likeCount = likeCount;
        if (dislikeCount == null) {
            throw new NullPointerException("Null dislikeCount");
        }
        this.dislikeCount = dislikeCount;
    }

    @Override
    @SerializedName("action_url")
    public String actionUrl() {
        return actionUrl;
    }

    @Override
    @SerializedName("action_type")
    public String actionType() {
        return actionType;
    }

    @Override
    @SerializedName("like_count")
    public Integer likeCount() {
        return likeCount;
    }

    @Override
    @SerializedName("dislike_count")
    public Integer dislikeCount() {
        return dislikeCount;
    }

    @Override
    public String toString() {
        return "SMVote{actionUrl=" + actionUrl + ", actionType=" + actionType + ", likeCount=" + likeCount
                + ", dislikeCount=" + dislikeCount + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransferVote) {
            TransferVote that = (TransferVote) obj;
            return actionUrl.equals(that.actionUrl()) && actionType.equals(that.actionType())
                    && likeCount.equals(that.likeCount()) && dislikeCount.equals(that.dislikeCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((actionUrl.hashCode() ^ 1000003) * 1000003 ^ actionType.hashCode()) * 1000003
                ^ likeCount.hashCode()) * 1000003 ^ dislikeCount.hashCode();
    }

    @Override
    public TransferVote.TransferVoteBuilder toBuilder() {
        return new SmVote.Builder(this);
    }

    /**
     * Starts empty through the no-argument constructor or prefilled from an existing vote. Its
     * setters refuse null, so a property cannot be unset once it is set.
     */
    static final class Builder extends TransferVote.TransferVoteBuilder {
        private String actionUrl;
        private String actionType;
        private Integer likeCount;
        private Integer dislikeCount;

        Builder() {}

        /**
         * Copies the source accessors as they are; a constructed vote holds no nulls, so a builder
         * made this way passes build's checks unchanged.
         */
        private Builder(TransferVote source) {
            actionUrl = source.actionUrl();
            actionType = source.actionType();
            likeCount = source.likeCount();
            dislikeCount = source.dislikeCount();
        }

        @Override
        public TransferVote.TransferVoteBuilder actionUrl(String actionUrl) {
            if (actionUrl == null) {
                throw new NullPointerException("Null actionUrl");
            }
            this.actionUrl = actionUrl;
            return this;
        }

        @Override
        public TransferVote.TransferVoteBuilder actionType(String actionType) {
            if (actionType == null) {
                throw new NullPointerException("Null actionType");
            }
            this.actionType = actionType;
            return this;
        }

        @Override
        public TransferVote.TransferVoteBuilder likeCount(Integer likeCount) {
            if (likeCount == null) {
                throw new NullPointerException("Null likeCount");
            }
            this.likeCount = likeCount;
            return this;
        }

        @Override
        public TransferVote.TransferVoteBuilder dislikeCount(Integer dislikeCount) {
            if (dislikeCount == null) {
                throw new NullPointerException("Null dislikeCount");
            }
            this.dislikeCount = dislikeCount;
            return this;
        }

        /**
         * Unlike the setters, which fail on the first null, this reports every unset property at
         * once; a fresh builder given only actionUrl throws "Missing required properties:
         * actionType likeCount dislikeCount".
         */
        @Override
        public TransferVote build() {
            // collect the names of all properties that were never set
            String missing = "";
            if (actionUrl == null) {
                missing = missing + " actionUrl";
            }
            if (actionType == null) {
                missing = missing + " actionType";
            }
            if (likeCount == null) {
                missing = missing + " likeCount";
            }
            if (dislikeCount == null) {
                missing = missing + " dislikeCount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The object returned is an ActionLinkItem, not an SmVote.
            return new ActionLinkItem(actionUrl, actionType, likeCount, dislikeCount);
        }
    }
}
