package com.fenvidor.smx.content.quizpackage.dailyquestions;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class QuestionOfDay implements Parcelable {
    /**
     * Register this adapter with Gson. Gson cannot build the abstract class on its own, so it
     * reads and writes through AutoValue_QuestionOfDay.GsonTypeAdapter.
     */
    public static TypeAdapter<QuestionOfDay> adapter(Gson gson) {
        return new ResultSummaryBase.ResultSummaryBaseAdapter(gson);
    }

    public static QuestionOfDayBuilder builder() {
        return new QuestionOfDayImpl.QuestionOfDayImplBuilder();
    }

    @SerializedName("help_url")
    public abstract String helpUrl();

    @SerializedName("winners")
    public abstract String winners();

    @SerializedName("score_table")
    public abstract String scoreTable();

    /**
     * The JSON key comes from the annotation, not the method name. "medal_q" feeds medalQCover and
     * "medal_plus" feeds medalPCover, so renaming a method leaves the wire format as it is.
     */
    @SerializedName("medal_q")
    public abstract Cover medalQCover();

    @SerializedName("medal_plus")
    public abstract Cover medalPCover();

    @SerializedName("share_text")
    public abstract String shareText();

    @SerializedName("invitation")
    public abstract Invitation invitation();

    public abstract QuestionOfDayBuilder toBuilder();

    /**
     * Cover and target are both required. CoverImpl and its builder throw on null.
     */
    public static abstract class Cover implements Parcelable {
        public static TypeAdapter<Cover> adapter(Gson gson) {
            return new CoverTargetBase.CoverTargetBaseAdapter(gson);
        }

        public static CoverBuilder builder() {
            return new CoverImpl.CoverImplBuilder();
        }

        @SerializedName("cover")
        public abstract String cover();

        @SerializedName("target")
        public abstract String target();

        public abstract CoverBuilder toBuilder();

        public static abstract class CoverBuilder {
            public abstract CoverBuilder cover(String s);

            public abstract CoverBuilder target(String s);

            public abstract Cover build();
        }
    }

    public static abstract class Invitation implements Parcelable {
        public static TypeAdapter<Invitation> adapter(Gson gson) {
            return new GsonInvitation.GsonInvitationTypeAdapter(gson);
        }

        public static InvitationBuilder builder() {
            return new InvitationBase.InvitationBuilder();
        }

        @SerializedName("invite_code_title")
        public abstract String inviteCodeTitle();

        @SerializedName("invite_code_target")
        public abstract String inviteCodeTarget();

        public abstract InvitationBuilder toBuilder();

        public static abstract class InvitationBuilder {
            public abstract InvitationBuilder inviteCodeTitle(String s);

            public abstract InvitationBuilder inviteCodeTarget(String s);

            public abstract Invitation build();
        }
    }

    public static abstract class QuestionOfDayBuilder {
        public abstract QuestionOfDayBuilder helpUrl(String helpUrl);

        public abstract QuestionOfDayBuilder winners(String winners);

        public abstract QuestionOfDayBuilder scoreTable(String scoreTable);

        public abstract QuestionOfDayBuilder medalQCover(Cover medalQCover);

        public abstract QuestionOfDayBuilder medalPCover(Cover medalPCover);

        public abstract QuestionOfDayBuilder shareText(String shareText);

        public abstract QuestionOfDayBuilder invitation(Invitation invitation);

        public abstract QuestionOfDay build();

    }
}
