/*
 * Defines the season summary model: the season name, winning team and runner-up, with the JSON
 * keys season, winner and runner_up. It also acts as a history item of type 1. Static factories
 * return a builder and a Gson adapter; a subclass supplies the accessor bodies.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.model3.TeamItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import league.history.HistoryItem;

public abstract class SeasonSummary implements Parcelable, HistoryItem
{
    @SerializedName("season")
    public abstract String season();

    @SerializedName("winner")
    public abstract TeamItem wins();

    @SerializedName("runner_up")
    public abstract TeamItem runnerUps();

    /**
     * Every season summary reports history item type 1, whatever its fields hold.
     */
    @Override
    public int type()
    {
        return 1;
    }

    abstract public Builder toBuilder();

    public static Builder builder()
    {
        // Instances are made through this builder; build() produces the concrete SeasonSummary.
        return new LeagueHistoryBase.Builder();
    }

    /**
     * Gson serialization goes through this adapter, bound to the given Gson instance.
     */
    public static TypeAdapter<SeasonSummary> adapter(Gson gson)
    {
        return new SeasonSummary2.SeasonSummaryAdapter(gson);
    }

    public abstract static class Builder
    {
        public abstract Builder season(String season);

        public abstract Builder wins(TeamItem winner);

        public abstract Builder runnerUps(TeamItem runnerUps);

        public abstract SeasonSummary build();
    }
}
