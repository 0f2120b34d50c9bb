/*
 * Abstract home-and-away score held as strings, created through a builder and converted to and
 * from JSON by a Gson TypeAdapter; builder() and adapter() hand out ScoreBase.ScoreBuilder and
 * MatchScore2.MatchScoreTypeAdapter.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MatchScore implements Parcelable {
    @SerializedName("away") public abstract String awayScore();

    @SerializedName("home") public abstract String homeScore();

    public abstract MatchScoreBuilder toBuilder();

    public static MatchScoreBuilder builder() {
        return new ScoreBase.ScoreBuilder();
    }

    public static TypeAdapter<MatchScore> adapter(Gson gson) {
        return new MatchScore2.MatchScoreTypeAdapter(gson);
    }

    /**
     * Setters return the builder so calls chain before build().
     */
    public static abstract class MatchScoreBuilder {

        public abstract MatchScoreBuilder homeScore(String homeScore);

        public abstract MatchScoreBuilder awayScore(String awayScore);

        public abstract MatchScore build();
    }
}
