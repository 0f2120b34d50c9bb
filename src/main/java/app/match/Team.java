/*
 * Immutable team value holding an id and logo text, with value equality and a builder that copies
 * it. Equality accepts any TeamInfo and compares through its accessors, so an instance of another
 * TeamInfo subclass with equal fields compares equal.
 */
package app.match;

import app.binder2.LogoTextModel;

import com.google.gson.annotations.SerializedName;

abstract class Team extends TeamInfo {
    private final String teamId;
    private final LogoTextModel logoText;

    Team(String teamId, LogoTextModel logoText) {
        this.teamId = teamId;
        this.logoText = logoText;
    }

    /**
     * Serialized as "ti", with "team_id" accepted as an alternate.
     */
    @SerializedName(
            value = "ti", alternate = "team_id"
    )
    @Override
    public String teamId() {
        return teamId;
    }


    @SerializedName(
            value = "lt", alternate = "logo_text"
    )
    @Override
    public LogoTextModel logoText() {
        return logoText;
    }

    @Override
    public String toString() {
        return "Team{" +
                "teamId=" + teamId +
                ", logoText=" + logoText +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TeamInfo) {
            TeamInfo that = (TeamInfo) o;
            // A null field equals only null on the other side; non-null fields are compared with
            // equals.
            return (this.teamId == null ? that.teamId() == null : this.teamId.equals(that.teamId()))
                    && (this.logoText == null ? that.logoText() == null : this.logoText.equals(that.logoText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-and-xor over both fields in the same order equals compares them. With both
        // fields null the result is 1000003 squared wrapped to int, which is -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (teamId == null) ? 0 : this.teamId.hashCode();
        h$ *= 1000003;
        h$ ^= (logoText == null) ? 0 : this.logoText.hashCode();
        return h$;
    }

    /**
     * The builder starts from this instance's values; changing the builder does not affect this
     * object.
     */
    @Override
    public TeamInfoBuilder toBuilder() {
        return new TeamBuilder(this);
    }

    static final class TeamBuilder extends TeamInfoBuilder {
        private String teamId;
        private LogoTextModel logoText;

        TeamBuilder() {
        }

        private TeamBuilder(TeamInfo source) {
            this.teamId = source.teamId();
            this.logoText = source.logoText();
        }

        @Override
        public TeamInfoBuilder teamId(String teamId) {
            this.teamId = teamId;
            return this;
        }

        @Override
        public TeamInfoBuilder logoText(LogoTextModel logoText) {
            this.logoText = logoText;
            return this;
        }

        @Override
        public TeamInfo build() {
            // Fields that were never set stay null; build does no validation.
            return new TeamLogoItem(teamId, logoText);
        }
    }
}
