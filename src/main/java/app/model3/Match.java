/*
 * Describes one fixture as a Gson-mapped, parcelable value: the league, home and away teams,
 * score, play time, status and ids come from the annotated accessors. Instances are created
 * through builder() or toBuilder() and converted to and from JSON by the adapter returned by
 * adapter(gson).
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.sports.GameScore;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Match implements Parcelable {

    @SerializedName("id")
    public abstract String id();

    @SerializedName("push_id")
    public abstract String pushId();

    @SerializedName("league")
    public abstract League league();

    @SerializedName("play_time")
    public abstract long playTime();

    @SerializedName("home")
    public abstract TeamItem homeTeam();

    @SerializedName("away")
    public abstract TeamItem awayTeam();

    @SerializedName("match_score")
    public abstract GameScore score();

    @SerializedName("status")
    public abstract String status();

    public abstract MatchBuilder toBuilder();

    /**
     * Returns a new adapter on each call, built around the Gson instance the caller passes in.
     */
    public static TypeAdapter<Match> adapter(Gson gson) {
        return new SmMatchParcelBase.SmMatchTypeAdapter(gson);
    }

    /**
     * Each call returns a fresh, empty builder, so builders are not shared between callers.
     */
    public static MatchBuilder builder() {
        return new AbstractSmMatchParcel.RewardPackageBuilder();
    }

    public static abstract class MatchBuilder {

        public abstract MatchBuilder id(String id);

        public abstract MatchBuilder pushId(String pushId);

        public abstract MatchBuilder league(League league);

        public abstract MatchBuilder playTime(long playTime);

        public abstract MatchBuilder awayTeam(TeamItem awayTeam);

        public abstract MatchBuilder homeTeam(TeamItem homeTeam);

        public abstract MatchBuilder score(GameScore score);

        public abstract MatchBuilder status(String status);

        public abstract Match build();

    }

}
