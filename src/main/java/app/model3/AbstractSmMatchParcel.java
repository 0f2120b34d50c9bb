package app.model3;

import app.sports.GameScore;

/**
 * Value base of Match: its fields, equality over them, and the builder Match.builder() hands out. playTime is required.
 */
abstract class AbstractSmMatchParcel extends Match {
    private final String id;
    private final String pushId;
    private final TeamItem homeTeam;
    private final TeamItem awayTeam;
    private final GameScore score;
    private final long playTime;
    private final String status;
    private final League league;

    AbstractSmMatchParcel(String id, String pushId, TeamItem homeTeam, TeamItem awayTeam, GameScore score, long playTime, String status, League league) {
        this.id = id;
        this.pushId = pushId;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.score = score;
        this.playTime = playTime;
        this.status = status;
        this.league = league;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String pushId() {
        return pushId;
    }

    @Override
    public TeamItem homeTeam() {
        return homeTeam;
    }

    @Override
    public TeamItem awayTeam() {
        return awayTeam;
    }

    @Override
    public GameScore score() {
        return score;
    }

    @Override
    public long playTime() {
        return playTime;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public League league() {
        return league;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Match)) {
            return false;
        }
        Match that = (Match) o;
        return (id == null ? that.id() == null : id.equals(that.id()))
                && (pushId == null ? that.pushId() == null : pushId.equals(that.pushId()))
                && (homeTeam == null ? that.homeTeam() == null : homeTeam.equals(that.homeTeam()))
                && (awayTeam == null ? that.awayTeam() == null : awayTeam.equals(that.awayTeam()))
                && (score == null ? that.score() == null : score.equals(that.score()))
                && playTime == that.playTime()
                && (status == null ? that.status() == null : status.equals(that.status()))
                && (league == null ? that.league() == null : league.equals(that.league()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (pushId == null) ? 0 : pushId.hashCode();
        h *= 1000003;
        h ^= (homeTeam == null) ? 0 : homeTeam.hashCode();
        h *= 1000003;
        h ^= (awayTeam == null) ? 0 : awayTeam.hashCode();
        h *= 1000003;
        h ^= (score == null) ? 0 : score.hashCode();
        h *= 1000003;
        h ^= (int) ((playTime >>> 32) ^ playTime);
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (league == null) ? 0 : league.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Match{"
                + "id=" + id
                + ", pushId=" + pushId
                + ", homeTeam=" + homeTeam
                + ", awayTeam=" + awayTeam
                + ", score=" + score
                + ", playTime=" + playTime
                + ", status=" + status
                + ", league=" + league
                + "}";
    }

    @Override
    public Match.MatchBuilder toBuilder() {
        return new RewardPackageBuilder(this);
    }

    static final class RewardPackageBuilder extends Match.MatchBuilder {
        private String id;
        private String pushId;
        private TeamItem homeTeam;
        private TeamItem awayTeam;
        private GameScore score;
        private Long playTime;
        private String status;
        private League league;

        RewardPackageBuilder() {
        }

        RewardPackageBuilder(Match source) {
            this.id = source.id();
            this.pushId = source.pushId();
            this.homeTeam = source.homeTeam();
            this.awayTeam = source.awayTeam();
            this.score = source.score();
            this.playTime = source.playTime();
            this.status = source.status();
            this.league = source.league();
        }

        @Override
        public Match.MatchBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Match.MatchBuilder pushId(String pushId) {
            this.pushId = pushId;
            return this;
        }

        @Override
        public Match.MatchBuilder homeTeam(TeamItem homeTeam) {
            this.homeTeam = homeTeam;
            return this;
        }

        @Override
        public Match.MatchBuilder awayTeam(TeamItem awayTeam) {
            this.awayTeam = awayTeam;
            return this;
        }

        @Override
        public Match.MatchBuilder score(GameScore score) {
            this.score = score;
            return this;
        }

        @Override
        public Match.MatchBuilder playTime(long playTime) {
            this.playTime = playTime;
            return this;
        }

        @Override
        public Match.MatchBuilder status(String status) {
            this.status = status;
            return this;
        }

        @Override
        public Match.MatchBuilder league(League league) {
            this.league = league;
            return this;
        }

        @Override
        public Match build() {
            String missing = "";
            if (this.playTime == null) {
                missing += " playTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableSmMatch(this.id, this.pushId, this.homeTeam, this.awayTeam, this.score, this.playTime, this.status, this.league);
        }
    }
}
