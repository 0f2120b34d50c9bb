/*
 * Holds one knockout match's scores, team names, icons, order, default flag, time and status as
 * immutable fields and exposes them through the MatchModel accessors with their Gson names.
 * Equality and hashing cover all ten values and compare through accessors, so an instance equals
 * any MatchModel that reports the same values. The nested Builder keeps values in boxed fields and
 * refuses to build while homeScore, awayScore, order or defaultMatch is unset. It produces a
 * ParcelableMatchModel, which is what MatchModel.builder() ultimately yields.
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

abstract class KnockOutMatch extends MatchModel {

    private final int homeScore;
    private final int awayScore;
    private final TextEntity homeName;
    private final TextEntity awayName;
    private final ImageSpec homeIcon;
    private final ImageSpec awayIcon;
    private final int order;
    private final boolean defaultMatch;
    /**
     * Nullable; when it is null, MatchModel.formattedTime returns an empty string instead of a
     * date.
     */
    private final Long time;
    private final String gameStatus;

    /**
     * Stores each argument as given; required values are enforced by Builder.build, not by this
     * constructor.
     */
    KnockOutMatch(int homeScore,
                  int awayScore,
                  TextEntity homeName,
                  TextEntity awayName,
                  ImageSpec homeIcon,
                  ImageSpec awayIcon,
                  int order,
                  boolean defaultMatch,
                  Long time,
                  String gameStatus) {
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.homeName = homeName;
        this.awayName = awayName;
        this.homeIcon = homeIcon;
        this.awayIcon = awayIcon;
        this.order = order;
        this.defaultMatch = defaultMatch;
        this.time = time;
        this.gameStatus = gameStatus;
    }

    @Override
    @SerializedName("home_score")
    public int homeScore() {
        return homeScore;
    }

    @Override
    @SerializedName("away_score")
    public int awayScore() {
        return awayScore;
    }

    @Override
    @SerializedName("home_name")
    public TextEntity homeName() {
        return homeName;
    }

    @Override
    @SerializedName("away_name")
    public TextEntity awayName() {
        return awayName;
    }

    @Override
    @SerializedName("home_icon")
    public ImageSpec homeIcon() {
        return homeIcon;
    }

    @Override
    @SerializedName("away_icon")
    public ImageSpec awayIcon() {
        return awayIcon;
    }

    @Override
    @SerializedName("order")
    public int order() {
        return order;
    }

    @Override
    public boolean defaultMatch() {
        return defaultMatch;
    }

    @Override
    @SerializedName("time")
    public Long time() {
        return time;
    }

    @Override
    @SerializedName("game_status")
    public String gameStatus() {
        return gameStatus;
    }

    @Override
    public String toString() {
        // The label is fixed, so any subclass that does not override toString also prints as
        // KnockOutMatch.
        return "KnockOutMatch{"
                + "homeScore=" + homeScore + ", "
                + "awayScore=" + awayScore + ", "
                + "homeName=" + homeName + ", "
                + "awayName=" + awayName + ", "
                + "homeIcon=" + homeIcon + ", "
                + "awayIcon=" + awayIcon + ", "
                + "order=" + order + ", "
                + "defaultMatch=" + defaultMatch + ", "
                + "time=" + time + ", "
                + "gameStatus=" + gameStatus
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through its accessors rather than its fields, so any MatchModel
        // implementation can match; nullable references count as equal only when both are null or
        // equals holds.
        if (o instanceof MatchModel) {
            MatchModel that = (MatchModel) o;
            return this.homeScore == that.homeScore()
                    && this.awayScore == that.awayScore()
                    && (this.homeName == null ? that.homeName() == null : this.homeName.equals(that.homeName()))
                    && (this.awayName == null ? that.awayName() == null : this.awayName.equals(that.awayName()))
                    && (this.homeIcon == null ? that.homeIcon() == null : this.homeIcon.equals(that.homeIcon()))
                    && (this.awayIcon == null ? that.awayIcon() == null : this.awayIcon.equals(that.awayIcon()))
                    && this.order == that.order()
                    && this.defaultMatch == that.defaultMatch()
                    && (this.time == null ? that.time() == null : this.time.equals(that.time()))
                    && (this.gameStatus == null ? that.gameStatus() == null : this.gameStatus.equals(that.gameStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order equals checks them: multiply by 1000003, then XOR in
        // the next field, with null as 0 and booleans as 1231 or 1237. Example: from 1 the first
        // step gives 1000003, and a homeScore of 2 then clears bit 1 to give 1000001. Int overflow
        // simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.homeScore;
        h *= 1000003;
        h ^= this.awayScore;
        h *= 1000003;
        h ^= (homeName == null) ? 0 : this.homeName.hashCode();
        h *= 1000003;
        h ^= (awayName == null) ? 0 : this.awayName.hashCode();
        h *= 1000003;
        h ^= (homeIcon == null) ? 0 : this.homeIcon.hashCode();
        h *= 1000003;
        h ^= (awayIcon == null) ? 0 : this.awayIcon.hashCode();
        h *= 1000003;
        h ^= this.order;
        h *= 1000003;
        h ^= this.defaultMatch ? 1231 : 1237;
        h *= 1000003;
        h ^= (time == null) ? 0 : this.time.hashCode();
        h *= 1000003;
        h ^= (gameStatus == null) ? 0 : this.gameStatus.hashCode();
        return h;
    }

    /**
     * Mutable collector whose boxed fields stay null until set, which is how build tells an unset
     * required value apart from a legitimate zero or false.
     */
    static final class Builder extends MatchModel.Builder {

        private Integer homeScore;
        private Integer awayScore;
        private TextEntity homeName;
        private TextEntity awayName;
        private ImageSpec homeIcon;
        private ImageSpec awayIcon;
        private Integer order;
        private Boolean defaultMatch;
        /**
         * time and gameStatus, like the names and icons, are optional and reach the built match as
         * null when never set.
         */
        private Long time;
        private String gameStatus;

        Builder() {
        }

        /**
         * Each setter overwrites any earlier value and returns this, typed as MatchModel.Builder,
         * so calls chain.
         */
        @Override
        public MatchModel.Builder homeScore(final int homeScore) {
            this.homeScore = homeScore;
            return this;
        }

        @Override
        public MatchModel.Builder awayScore(final int awayScore) {
            this.awayScore = awayScore;
            return this;
        }

        @Override
        public MatchModel.Builder homeName(final TextEntity homeName) {
            this.homeName = homeName;
            return this;
        }

        @Override
        public MatchModel.Builder awayName(final TextEntity awayName) {
            this.awayName = awayName;
            return this;
        }

        @Override
        public MatchModel.Builder homeIcon(final ImageSpec homeIcon) {
            this.homeIcon = homeIcon;
            return this;
        }

        @Override
        public MatchModel.Builder awayIcon(final ImageSpec awayIcon) {
            this.awayIcon = awayIcon;
            return this;
        }

        @Override
        public MatchModel.Builder order(final int order) {
            this.order = order;
            return this;
        }

        @Override
        public MatchModel.Builder defaultMatch(final boolean defaultMatch) {
            this.defaultMatch = defaultMatch;
            return this;
        }

        @Override
        public MatchModel.Builder time(final Long time) {
            this.time = time;
            return this;
        }

        @Override
        public MatchModel.Builder gameStatus(final String gameStatus) {
            this.gameStatus = gameStatus;
            return this;
        }

        @Override
        public MatchModel build() {
            // Accumulates every unset required property, starting empty, so one failure names all
            // of them; with order and defaultMatch unset the message is "Missing required
            // properties: order defaultMatch".
            String missing = "";
            if (this.homeScore == null) {
                missing += " homeScore";
            }
            if (this.awayScore == null) {
                missing += " awayScore";
            }
            if (this.order == null) {
                missing += " order";
            }
            if (this.defaultMatch == null) {
                missing += " defaultMatch";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the required Integer and Boolean fields is reached only after the null
            // checks above. The result is a ParcelableMatchModel, so every built match can be
            // written to a Parcel.
            return new ParcelableMatchModel(this.homeScore,
                    this.awayScore,
                    this.homeName,
                    this.awayName,
                    this.homeIcon,
                    this.awayIcon,
                    this.order,
                    this.defaultMatch,
                    this.time,
                    this.gameStatus);
        }

    }

}
