/*
 * Describes a team's standings row as six parcelable integer counters mapped to JSON by Gson:
 * plays, score, goal difference, draws, losses and wins. Instances are created through builder()
 * or toBuilder(), each builder setter taking one counter and returning the builder, and JSON goes
 * through the adapter returned by adapter(gson).
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TeamRank implements Parcelable {

    public static TypeAdapter<TeamRank> adapter(Gson gson) {
        return new Forecast.MultiRankGroupAdapter(gson);
    }

    @SerializedName("play_count")
    public abstract int playCount();

    @SerializedName("score")
    public abstract int score();

    @SerializedName("diff_goal_count")
    public abstract int diffGoalCount();

    @SerializedName("draw_count")
    public abstract int drawCount();

    @SerializedName("lose_count")
    public abstract int loseCount();

    @SerializedName("win_count")
    public abstract int winCount();

    public abstract TeamRankBuilder toBuilder();

    public static TeamRankBuilder builder() {
        return new RankTeamInfoBase.RankTeamInfoBaseBuilder();
    }

    public static abstract class TeamRankBuilder {
        public abstract TeamRankBuilder playCount(int playCount);

        public abstract TeamRankBuilder score(int score);

        public abstract TeamRankBuilder diffGoalCount(int diffGoalCount);

        public abstract TeamRankBuilder drawCount(int drawCount);

        public abstract TeamRankBuilder loseCount(int loseCount);

        public abstract TeamRankBuilder winCount(int winCount);

        public abstract TeamRank build();

    }
}
