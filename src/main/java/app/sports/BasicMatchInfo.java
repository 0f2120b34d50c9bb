/*
 * Holds one match's summary as an immutable value: identifiers, status, play time, scores, both
 * teams, optional penalty scores and an optional link. The constructor rejects null for the seven
 * core values and accepts null for the last three, and equals, hashCode and toString all rely on
 * that split. Equality reads the other object through MatchDetail accessors, so two different
 * MatchDetail implementations holding the same values compare equal.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;
import app.match.TeamInfo;

abstract class BasicMatchInfo extends MatchDetail {
    private final String matchId;
    private final String status;
    private final Long playTime;
    private final Integer homeScore;
    private final Integer awayScore;
    private final TeamInfo homeTeam;
    private final TeamInfo awayTeam;
    private final Integer homePenaltiesScore;
    private final Integer awayPenaltiesScore;
    private final String targetUrl;

    /**
     * Checks each required argument in parameter order and throws NullPointerException naming the
     * first null one; for example, a null status together with a null playTime reports only "Null
     * status". homePenaltiesScore, awayPenaltiesScore and targetUrl may be null, which matches the
     * null-tolerant branches in equals and hashCode.
     */
    BasicMatchInfo(String matchId, String status, Long playTime, Integer homeScore, Integer awayScore,
            TeamInfo homeTeam, TeamInfo awayTeam, Integer homePenaltiesScore, Integer awayPenaltiesScore,
            String targetUrl) {
        if (matchId == null) {
            throw new NullPointerException("Null matchId");
        }
        this.matchId = matchId;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (playTime == null) {
            throw new NullPointerException("Null playTime");
        }
        this.playTime = playTime;
        if (homeScore == null) {
            throw new NullPointerException("Null homeScore");
        }
        this.homeScore = homeScore;
        if (awayScore == null) {
            throw new NullPointerException("Null awayScore");
        }
        this.awayScore = awayScore;
        if (homeTeam == null) {
            throw new NullPointerException("Null homeTeam");
        }
        this.homeTeam = homeTeam;
        if (awayTeam == null) {
            throw new NullPointerException("Null awayTeam");
        }
        this.awayTeam = awayTeam;
        this.homePenaltiesScore = homePenaltiesScore;
        this.awayPenaltiesScore = awayPenaltiesScore;
        this.targetUrl = targetUrl;
    }

    @SerializedName("match_id")
    @Override
    public String matchId() {
        return matchId;
    }

    @SerializedName("status")
    @Override
    public String status() {
        return status;
    }

    @SerializedName("play_time")
    @Override
    public Long playTime() {
        return playTime;
    }

    @SerializedName("home_score")
    @Override
    public Integer homeScore() {
        return homeScore;
    }

    @SerializedName("away_score")
    @Override
    public Integer awayScore() {
        return awayScore;
    }

    @SerializedName("home_team")
    @Override
    public TeamInfo homeTeam() {
        return homeTeam;
    }

    @SerializedName("away_team")
    @Override
    public TeamInfo awayTeam() {
        return awayTeam;
    }

    @SerializedName("home_penalties_score")
    @Override
    public Integer homePenaltiesScore() {
        return homePenaltiesScore;
    }

    /**
     * Besides the main key, the annotation lists a second accepted name for this value.
     */
    @SerializedName(value = "away_penalties_score", alternate = {"away_penalties_core"})
    @Override
    public Integer awayPenaltiesScore() {
        return awayPenaltiesScore;
    }

    @SerializedName("target_url")
    @Override
    public String targetUrl() {
        return targetUrl;
    }

    @Override
    public String toString() {
        return "BasicMatchInfo{matchId=" + matchId + ", status=" + status + ", playTime=" + playTime
                + ", homeScore=" + homeScore + ", awayScore=" + awayScore + ", homeTeam=" + homeTeam
                + ", awayTeam=" + awayTeam + ", homePenaltiesScore=" + homePenaltiesScore
                + ", awayPenaltiesScore=" + awayPenaltiesScore + ", targetUrl=" + targetUrl + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MatchDetail rather than only this class, comparing through the other
        // object's accessors. The seven required fields are compared directly because the
        // constructor guarantees they are non-null here, while the three optional ones treat two
        // nulls as equal.
        if (o instanceof MatchDetail) {
            MatchDetail that = (MatchDetail) o;
            return matchId.equals(that.matchId())
                    && status.equals(that.status())
                    && playTime.equals(that.playTime())
                    && homeScore.equals(that.homeScore())
                    && awayScore.equals(that.awayScore())
                    && homeTeam.equals(that.homeTeam())
                    && awayTeam.equals(that.awayTeam())
                    && (homePenaltiesScore == null ? that.homePenaltiesScore() == null
                            : homePenaltiesScore.equals(that.homePenaltiesScore()))
                    && (awayPenaltiesScore == null ? that.awayPenaltiesScore() == null
                            : awayPenaltiesScore.equals(that.awayPenaltiesScore()))
                    && (targetUrl == null ? that.targetUrl() == null : targetUrl.equals(that.targetUrl()));
        }
        return false;
    }

    /**
     * Folds each field in declaration order by multiplying the running value by 1000003 and
     * XOR-ing in the field's hash, with int overflow simply wrapping. A null optional field
     * contributes 0, so it leaves only the multiplication behind; for example, after the first
     * step h is 1 * 1000003 = 1000003 before matchId's hash is mixed in. Every field compared in
     * equals feeds in here, so equal values give equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= matchId.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= playTime.hashCode();
        h *= 1000003;
        h ^= homeScore.hashCode();
        h *= 1000003;
        h ^= awayScore.hashCode();
        h *= 1000003;
        h ^= homeTeam.hashCode();
        h *= 1000003;
        h ^= awayTeam.hashCode();
        h *= 1000003;
        h ^= homePenaltiesScore == null ? 0 : homePenaltiesScore.hashCode();
        h *= 1000003;
        h ^= awayPenaltiesScore == null ? 0 : awayPenaltiesScore.hashCode();
        h *= 1000003;
        h ^= targetUrl == null ? 0 : targetUrl.hashCode();
        return h;
    }
}
