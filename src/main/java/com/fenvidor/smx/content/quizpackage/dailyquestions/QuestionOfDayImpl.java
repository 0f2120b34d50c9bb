package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.annotations.SerializedName;

/**
 * None of the seven fields is required, and none is null-checked here or in the builder.
 */
abstract class QuestionOfDayImpl extends QuestionOfDay {

    private final String helpUrl;
    private final String winners;
    private final String scoreTable;
    private final Cover medalQCover;
    private final Cover medalPCover;
    private final String shareText;
    private final Invitation invitation;

    QuestionOfDayImpl(
            String helpUrl,
            String winners,
            String scoreTable,
            Cover medalQCover,
            Cover medalPCover,
            String shareText,
            Invitation invitation) {

        this.helpUrl = helpUrl;

        this.winners = winners;

        this.scoreTable = scoreTable;

        this.medalQCover = medalQCover;

        this.medalPCover = medalPCover;

        this.shareText = shareText;

        this.invitation = invitation;
    }

    @SerializedName("help_url")
    @Override
    public String helpUrl() {
        return helpUrl;
    }

    @SerializedName("winners")
    @Override
    public String winners() {
        return winners;
    }

    @SerializedName("score_table")
    @Override
    public String scoreTable() {
        return scoreTable;
    }

    @SerializedName("medal_q")
    @Override
    public Cover medalQCover() {
        return medalQCover;
    }

    @SerializedName("medal_plus")
    @Override
    public Cover medalPCover() {
        return medalPCover;
    }

    @SerializedName("share_text")
    @Override
    public String shareText() {
        return shareText;
    }

    @SerializedName("invitation")
    @Override
    public Invitation invitation() {
        return invitation;
    }

    @Override
    public String toString() {
        return "NewObviNex{"
                + "helpUrl=" + helpUrl + ", "
                + "winners=" + winners + ", "
                + "scoreTable=" + scoreTable + ", "
                + "medalQCover=" + medalQCover + ", "
                + "medalPCover=" + medalPCover + ", "
                + "shareText=" + shareText + ", "
                + "invitation=" + invitation
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors of any QuestionOfDay, so another implementation holding
        // the same values counts as equal. Each field is null-safe: two nulls match, and null
        // never matches a value.
        if (o instanceof QuestionOfDay) {
            QuestionOfDay that = (QuestionOfDay) o;
            return (this.helpUrl == null ? that.helpUrl() == null : this.helpUrl.equals(that.helpUrl()))
                    && (this.winners == null ? that.winners() == null : this.winners.equals(that.winners()))
                    && (this.scoreTable == null ? that.scoreTable() == null : this.scoreTable.equals(that.scoreTable()))
                    && (this.medalQCover == null ? that.medalQCover() == null : this.medalQCover.equals(that.medalQCover()))
                    && (this.medalPCover == null ? that.medalPCover() == null : this.medalPCover.equals(that.medalPCover()))
                    && (this.shareText == null ? that.shareText() == null : this.shareText.equals(that.shareText()))
                    && (this.invitation == null ? that.invitation() == null : this.invitation.equals(that.invitation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields that equals compares, which keeps equal objects hashing alike.
        // A null field contributes 0 and overflow wraps. With only helpUrl set to "a" (hash 97),
        // the first step yields 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= (helpUrl == null) ? 0 : this.helpUrl.hashCode();
        h *= 1000003;
        h ^= (winners == null) ? 0 : this.winners.hashCode();
        h *= 1000003;
        h ^= (scoreTable == null) ? 0 : this.scoreTable.hashCode();
        h *= 1000003;
        h ^= (medalQCover == null) ? 0 : this.medalQCover.hashCode();
        h *= 1000003;
        h ^= (medalPCover == null) ? 0 : this.medalPCover.hashCode();
        h *= 1000003;
        h ^= (shareText == null) ? 0 : this.shareText.hashCode();
        h *= 1000003;
        h ^= (invitation == null) ? 0 : this.invitation.hashCode();
        return h;
    }

    /**
     * Starts a builder holding this object's current values. Changing it and calling build() gives
     * a new instance and leaves this one unchanged.
     */
    @Override
    public QuestionOfDayBuilder toBuilder() {
        return new QuestionOfDayImplBuilder(this);
    }

    static final class QuestionOfDayImplBuilder extends QuestionOfDayBuilder {
        private String helpUrl;
        private String winners;
        private String scoreTable;
        private Cover medalQCover;
        private Cover medalPCover;
        private String shareText;
        private Invitation invitation;

        QuestionOfDayImplBuilder() {
        }

        /**
         * Reads through the accessors, so any QuestionOfDay can be copied, not just this class.
         */
        private QuestionOfDayImplBuilder(QuestionOfDay source) {
            this.helpUrl = source.helpUrl();
            this.winners = source.winners();
            this.scoreTable = source.scoreTable();
            this.medalQCover = source.medalQCover();
            this.medalPCover = source.medalPCover();
            this.shareText = source.shareText();
            this.invitation = source.invitation();
        }
        @Override
        public QuestionOfDayBuilder  helpUrl(String helpUrl1) {
            this.helpUrl = helpUrl1;
            return this;
        }
        @Override
        public QuestionOfDayBuilder  winners(String winners1) {
            this.winners = winners1;
            return this;
        }
        @Override
        public QuestionOfDayBuilder  scoreTable(String scoreTable1) {
            this.scoreTable = scoreTable1;
            return this;
        }
        @Override
        public QuestionOfDayBuilder  medalQCover(Cover medalQCover1) {
            this.medalQCover = medalQCover1;
            return this;
        }
        @Override
        public QuestionOfDayBuilder  medalPCover(Cover medalPCover1) {
            this.medalPCover = medalPCover1;
            return this;
        }
        @Override
        public QuestionOfDayBuilder  shareText(String shareText1) {
            this.shareText = shareText1;
            return this;
        }
        @Override
        public QuestionOfDayBuilder  invitation(Invitation invitation1) {
            this.invitation = invitation1;
            return this;
        }
        /**
         * Never throws, because every property is optional. Unset properties stay null in the
         * resulting QuestionOfDayValue.
         */
        @Override
        public QuestionOfDay build() {
            return new DailyQuestions(
                    this.helpUrl,

                    this.winners,

                    this.scoreTable,

                    this.medalQCover,

                    this.medalPCover,

                    this.shareText,

                    this.invitation);
        }
    }
}
