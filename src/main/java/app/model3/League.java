/*
 * Describes a league entry that is both a search result and a followable channel. Gson fills the
 * annotated accessors, instances are made through builder() or toBuilder(), and JSON goes through
 * the adapter returned by adapter(gson). searchType always reports LEAGUE, and the three
 * follow-state methods at the end all read the nested league() item and its subscription.
 */
package app.model3;

import android.os.Parcelable;

import app.channel.ChannelFollowState;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.SearchType;

import java.util.ArrayList;
import java.util.List;

public abstract class League extends SearchRequest implements Parcelable, ChannelFollowState {

    @Override
    public SearchType searchType() {
        return SearchType.LEAGUE;
    }

    @SerializedName("is_followable")
    public abstract boolean isFollowable();

    @SerializedName("is_trend")
    public abstract boolean isTrend();

    @SerializedName("league")
    public abstract PlayerBasic league();

    @SerializedName("week")
    public abstract String week();

    @SerializedName("season")
    public abstract String season();

    @SerializedName("cover")
    public abstract String cover();

    @SerializedName("trophy_icon")
    public abstract String trophyIcon();

    public abstract LeagueBuilder toBuilder();

    @SerializedName("start_time")
    public abstract long startTime();

    @SerializedName("end_time")
    public abstract long endTime();

    public static LeagueBuilder builder() {
        return new SmLeague.Builder();
    }

    public static TypeAdapter<League> adapter(Gson gson) {
        return new TrophyCard.TrophyCardTypeAdapter(gson);
    }

    public static abstract class LeagueBuilder
            extends SearchRequest.SearchRequestBuilder<LeagueBuilder, League> {

        public abstract LeagueBuilder isFollowable(boolean followable);

        public abstract LeagueBuilder isTrend(boolean followable);

        public abstract LeagueBuilder league(PlayerBasic league);

        public abstract LeagueBuilder week(String week);

        public abstract LeagueBuilder season(String season);

        public abstract LeagueBuilder cover(String cover);

        public abstract LeagueBuilder trophyIcon(String trophyIcon);

        public abstract LeagueBuilder startTime(long startTime);

        public abstract LeagueBuilder endTime(long endTime);

    }

    /**
     * Uses the nested league item's id as the channel id, so league() must be non-null here and in
     * the two methods below.
     */
    @Override
    public String channelItemId(){
        return league().id();
    }

    /**
     * A missing subscription counts as not followed rather than failing; otherwise the
     * subscription's selection flag decides the result.
     */
    @Override
    public boolean followed(){
        return league().subscription() == null ? false : league().subscription().isSelected();
    }

    /**
     * Returns a new empty list when there is no subscription, so callers get a list rather than
     * null in that case; otherwise it returns the subscription's own channel list.
     */
    @Override
    public List<String> activeChannels() {
        return league().subscription() == null ? new ArrayList<String>() : league().subscription().channels();
    }
}
