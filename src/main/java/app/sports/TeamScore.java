/*
 * Defines a team's score and penalty score as strings, with static entry points for a Gson
 * TypeAdapter and a builder, and toBuilder for copying. Concrete values come from the classes
 * those entry points return.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TeamScore implements Parcelable {

    public TeamScore() {
    }

    @SerializedName("score")
    public abstract String score();

    @SerializedName("penalty_score")
    public abstract String penaltyScore();

    /**
     * Returns a new adapter on each call, bound to the given Gson instance.
     */
    public static TypeAdapter<TeamScore> adapter(Gson gson) {
        return new ScoreBase.ScoreTypeAdapter(gson);
    }

    public static TeamScoreBuilder builder() {
        return new ScoreValue.ScoreBuilder();
    }

    public abstract TeamScoreBuilder toBuilder();

    /**
     * Builder to build TeamScore.
     */
    public abstract static class TeamScoreBuilder {

        public abstract TeamScoreBuilder score(String newScore);

        public abstract TeamScoreBuilder penaltyScore(String newPenaltyScore);

        public abstract TeamScore build();
    }
}
