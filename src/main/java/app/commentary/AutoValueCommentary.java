/*
 * Holds one match commentary: a home team, an away team, an optional refresh config and a list of
 * events. The constructor and the builder setters reject null for everything except refreshConfig,
 * so equals and hashCode can call the required fields directly. toBuilder copies the current
 * values into a mutable builder, whose build checks the required fields again and returns a new
 * MatchData made from them.
 */
package app.commentary;

import com.google.gson.annotations.SerializedName;

import app.match.PullTrigger;

import app.model3.PlayerBasic;

import java.util.List;

abstract class AutoValueCommentary extends Commentary {

    private final PlayerBasic homeTeam;
    private final PlayerBasic awayTeam;
    private final PullTrigger refreshConfig;
    private final List<CommentaryEvent> eventList;

    /**
     * The constructor checks each argument before storing it, so a null team or event list throws
     * NullPointerException naming that field, while refreshConfig is stored even when null.
     */
    AutoValueCommentary(
            PlayerBasic homeTeam,
            PlayerBasic awayTeam,
            PullTrigger refreshConfig,
            List<CommentaryEvent> eventList) {
        if (homeTeam == null) {
            throw new NullPointerException("Null homeTeam");
        }
        this.homeTeam = homeTeam;
        if (awayTeam == null) {
            throw new NullPointerException("Null awayTeam");
        }
        this.awayTeam = awayTeam;
        this.refreshConfig = refreshConfig;
        if (eventList == null) {
            throw new NullPointerException("Null eventList");
        }
        this.eventList = eventList;
    }

    @SerializedName("homeTeam")
    @Override
    public PlayerBasic homeTeam() {
        return homeTeam;
    }

    @SerializedName("awayTeam")
    @Override
    public PlayerBasic awayTeam() {
        return awayTeam;
    }

    @SerializedName("refresh_config")
    @Override
    public PullTrigger refreshConfig() {
        return refreshConfig;
    }

    @SerializedName("events")
    @Override
    public List<CommentaryEvent> eventList() {
        return eventList;
    }

    @Override
    public String toString() {
        return "Commentary{"
                + "homeTeam=" + homeTeam + ", "
                + "awayTeam=" + awayTeam + ", "
                + "refreshConfig=" + refreshConfig + ", "
                + "eventList=" + eventList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is read only through its accessors, so any Commentary implementation can
        // compare equal to this one when the four values match; refreshConfig is the only field
        // compared null-safely, because it is the only one that may be null.
        if (o instanceof Commentary) {
            Commentary that = (Commentary) o;
            return (this.homeTeam.equals(that.homeTeam()))
                    && (this.awayTeam.equals(that.awayTeam()))
                    && ((this.refreshConfig == null) ? (that.refreshConfig() == null) : this.refreshConfig.equals(that.refreshConfig()))
                    && (this.eventList.equals(that.eventList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and for each field in declaration order it is multiplied by
        // 1000003 and then XORed with that field's hash, so the first step gives 1000003 before
        // homeTeam is mixed in; a null refreshConfig contributes 0, and overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.homeTeam.hashCode();
        h$ *= 1000003;
        h$ ^= this.awayTeam.hashCode();
        h$ *= 1000003;
        h$ ^= (this.refreshConfig == null) ? 0 : this.refreshConfig.hashCode();
        h$ *= 1000003;
        h$ ^= this.eventList.hashCode();
        return h$;
    }

    @Override
    public CommentaryBuilder toBuilder() {
        // Returns a builder that already holds this object's four values, so a caller can change
        // one of them and build a new Commentary while this object stays as it is.
        return new AutoValueCommentaryBuilder(this);
    }

    static final class AutoValueCommentaryBuilder extends CommentaryBuilder {
        private PlayerBasic homeTeam;
        private PlayerBasic awayTeam;
        private PullTrigger refreshConfig;
        private List<CommentaryEvent> eventList;
        /**
         * A builder made with this constructor starts with every field null, so build throws until
         * homeTeam, awayTeam and eventList have been set.
         */
        AutoValueCommentaryBuilder() {
        }
        /**
         * Reads the source's accessors directly without the setters' null checks; any missing
         * value is still caught later in build.
         */
        private AutoValueCommentaryBuilder(Commentary source) {
            this.homeTeam = source.homeTeam();
            this.awayTeam = source.awayTeam();
            this.refreshConfig = source.refreshConfig();
            this.eventList = source.eventList();
        }
        @Override
        public CommentaryBuilder homeTeam(PlayerBasic homeTeam) {
            if (homeTeam == null) {
                throw new NullPointerException("Null homeTeam");
            }
            this.homeTeam = homeTeam;
            return this;
        }
        @Override
        public CommentaryBuilder awayTeam(PlayerBasic awayTeam) {
            if (awayTeam == null) {
                throw new NullPointerException("Null awayTeam");
            }
            this.awayTeam = awayTeam;
            return this;
        }
        @Override
        public CommentaryBuilder refreshConfig(PullTrigger refreshConfig) {
            // No null check here, because refreshConfig is optional in every other part of this
            // class.
            this.refreshConfig = refreshConfig;
            return this;
        }
        @Override
        public CommentaryBuilder eventList(List<CommentaryEvent> eventList) {
            if (eventList == null) {
                throw new NullPointerException("Null eventList");
            }
            this.eventList = eventList;
            return this;
        }
        @Override
        public Commentary build() {
            // Each unset required property is appended with a leading space, so if only homeTeam
            // and eventList are unset the exception message reads "Missing required properties:
            // homeTeam eventList".
            String missing = "";
            if (this.homeTeam == null) {
                missing += " homeTeam";
            }
            if (this.awayTeam == null) {
                missing += " awayTeam";
            }
            if (this.eventList == null) {
                missing += " eventList";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new MatchData(
                    this.homeTeam,
                    this.awayTeam,
                    this.refreshConfig,
                    this.eventList);
        }
    }

}
