/*
 * Abstract score of one game with an away and a home TeamScore, written to JSON under the keys
 * "away" and "home". adapter() and builder() return concrete implementations, and toBuilder()
 * gives an editable copy that build() turns back into a GameScore.
 */
package app.sports;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class GameScore implements Parcelable {
    public static TypeAdapter<GameScore> adapter(Gson gson) {
        return new AutoScoreline.Adapter(gson);
    }

    public static GameScoreBuilder builder() {
        return new MatchScore.MatchScoreBuilder();
    }

    @SerializedName("away")
    public abstract TeamScore awayScore();

    @SerializedName("home")
    public abstract TeamScore homeScore();

    public abstract GameScoreBuilder toBuilder();

    public static abstract class GameScoreBuilder {
        public abstract GameScoreBuilder awayScore(TeamScore TeamScore);

        public abstract GameScore build();

        public abstract GameScoreBuilder homeScore(TeamScore TeamScore);
    }
}
