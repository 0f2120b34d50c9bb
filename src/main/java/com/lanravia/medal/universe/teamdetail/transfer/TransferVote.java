/*
 * Abstract vote record for a transfer, holding an action type, an action URL and like and dislike
 * counts under their Gson names. It is Parcelable, built through TransferVoteBuilder, and exposes
 * toBuilder for making changed copies.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TransferVote implements Parcelable {

    /**
     * Supplies the Gson TypeAdapter for this type: a new AutoValueVote.VoteTypeAdapter bound to
     * the given Gson.
     */
    public static TypeAdapter<TransferVote> adapter(Gson gson) {
        return new AutoValueVote.VoteTypeAdapter(gson);
    }

    @SerializedName("action_type")
    public abstract String actionType();

    @SerializedName("action_url")
    public abstract String actionUrl();

    @SerializedName("dislike_count")
    public abstract Integer dislikeCount();

    @SerializedName("like_count")
    public abstract Integer likeCount();

    public static abstract class TransferVoteBuilder {
        public abstract TransferVoteBuilder actionType(String actionType);

        public abstract TransferVoteBuilder actionUrl(String actionUrl);

        public abstract TransferVoteBuilder dislikeCount(Integer dislikeCount);

        public abstract TransferVoteBuilder likeCount(Integer likeCount);

        public abstract TransferVote build();
    }

    public abstract TransferVoteBuilder toBuilder();
}
