package app.model3;

import app.sports.GameScore;
import app.target.PageElement;

/**
 * Value base of PlayInfo: its fields, equality over them, and the builder PlayInfo.builder() hands out.
 */
abstract class AbstractPlayInfo extends PlayInfo {
    private final GameScore score;
    private final Integer playTime;
    private final PageElement target;

    AbstractPlayInfo(GameScore score, Integer playTime, PageElement target) {
        this.score = score;
        this.playTime = playTime;
        this.target = target;
    }

    @Override
    public GameScore score() {
        return score;
    }

    @Override
    public Integer playTime() {
        return playTime;
    }

    @Override
    public PageElement target() {
        return target;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlayInfo)) {
            return false;
        }
        PlayInfo that = (PlayInfo) o;
        return (score == null ? that.score() == null : score.equals(that.score()))
                && (playTime == null ? that.playTime() == null : playTime.equals(that.playTime()))
                && (target == null ? that.target() == null : target.equals(that.target()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (score == null) ? 0 : score.hashCode();
        h *= 1000003;
        h ^= (playTime == null) ? 0 : playTime.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PlayInfo{"
                + "score=" + score
                + ", playTime=" + playTime
                + ", target=" + target
                + "}";
    }

    @Override
    public PlayInfo.PlayInfoBuilder toBuilder() {
        return new PlayInfoValueBuilder(this);
    }

    static final class PlayInfoValueBuilder extends PlayInfo.PlayInfoBuilder {
        private GameScore score;
        private Integer playTime;
        private PageElement target;

        PlayInfoValueBuilder() {
        }

        PlayInfoValueBuilder(PlayInfo source) {
            this.score = source.score();
            this.playTime = source.playTime();
            this.target = source.target();
        }

        @Override
        public PlayInfo.PlayInfoBuilder score(GameScore score) {
            this.score = score;
            return this;
        }

        @Override
        public PlayInfo.PlayInfoBuilder playTime(Integer playTime) {
            this.playTime = playTime;
            return this;
        }

        @Override
        public PlayInfo.PlayInfoBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public PlayInfo build() {
            return new MatchScoreData(this.score, this.playTime, this.target);
        }
    }
}
