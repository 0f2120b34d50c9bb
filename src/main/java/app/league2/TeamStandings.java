/*
 * Defines a team's standing row with the team and its win and runner-up counts, under the JSON
 * keys team, wins and runner_up. It serves as a list item of type TEAM and answers follow-state
 * queries by delegating to the team. When the team is null it answers with an empty id, not
 * followed, and no active channels.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.channel.ChannelFollowState;
import app.league.teams.ItemType;
import app.league.teams.ListItem;
import app.model3.TeamItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class TeamStandings implements Parcelable, ListItem, ChannelFollowState
{
    @SerializedName("team")
    public abstract TeamItem team();

    /**
     * Primitive int, so a missing value cannot be null and is zero unless the builder sets it.
     */
    @SerializedName("wins")
    public abstract int wins();

    @SerializedName("runner_up")
    public abstract int runnerUps();

    @Override
    public String channelItemId()
    {
        // Returns an empty string, not null, when there is no team, so callers can use the id
        // without a null check.
        if (team() == null) {
            return "";
        }
        else {
            return team().channelItemId();
        }
    }

    @Override
    public boolean followed()
    {
        if (team() == null) {
            return false;
        }
        else {
            return team().followed();
        }
    }

    @Override
    public List<String> activeChannels()
    {
        if (team() == null) {
            // An empty list when there is no team keeps callers free of null checks.
            return Collections.emptyList();
        }
        else {
            return team().activeChannels();
        }
    }

    @Override
    public ItemType type()
    {
        // Every standing row reports ItemType.TEAM, whatever its fields.
        return ItemType.TEAM;
    }

    abstract public Builder toBuilder();

    public static Builder builder()
    {
        return new LeagueTeamValue.Builder();
    }

    public static TypeAdapter<TeamStandings> adapter(Gson gson)
    {
        return new TeamRecordBase.TeamRecordAdapter(gson);
    }

    public abstract static class Builder
    {
        public abstract Builder team(TeamItem team);

        public abstract Builder wins(int wins);

        public abstract Builder runnerUps(int runnerUps);

        public abstract TeamStandings build();
    }
}
