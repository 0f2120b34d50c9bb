/*
 * Defines the parcelable contract for a match commentary: two teams, an optional refresh config,
 * the event list, and a builder for making changed copies. Each accessor carries its JSON key. The
 * Gson adapter comes from FixtureBase.FixtureTypeAdapter and is given an empty list as the default
 * event list.
 */
package app.commentary;

import android.os.Parcelable;

import app.match.PullTrigger;

import app.model3.PlayerBasic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public abstract class Commentary implements Parcelable {

    /**
     * A new ArrayList is created for every call, so adapters made by separate calls never share
     * the same default list.
     */
    public static TypeAdapter<Commentary> adapter(Gson gson) {
        return new FixtureBase.FixtureTypeAdapter(gson)
                .setDefaultEventList(new ArrayList<>());
    }

    /**
     * Home team
     *
     * @return {@link PlayerBasic}
     */
    @SerializedName("homeTeam")
    public abstract PlayerBasic homeTeam();

    /**
     * Away team
     *
     * @return {@link PlayerBasic}
     */
    @SerializedName("awayTeam")
    public abstract PlayerBasic awayTeam();

    /**
     * May return null; the implementation in AutoValueCommentary accepts and compares a null
     * refresh config.
     */
    @SerializedName("refresh_config")
    public abstract PullTrigger refreshConfig();

    /**
     * List of {@link CommentaryEvent}
     *
     * @return {@link CommentaryEvent}
     */
    @SerializedName("events")
    public abstract List<CommentaryEvent> eventList();

    /**
     * @return this data as {@link CommentaryBuilder}
     */
    public abstract CommentaryBuilder toBuilder();

    /**
     * In the implementation shown, homeTeam, awayTeam and eventList must be set before build,
     * while refreshConfig may stay unset.
     */
    public abstract static class CommentaryBuilder {
        public abstract CommentaryBuilder homeTeam(PlayerBasic homeTeam);

        public abstract CommentaryBuilder awayTeam(PlayerBasic awayTeam);

        public abstract CommentaryBuilder refreshConfig(PullTrigger refreshConfig);

        public abstract CommentaryBuilder eventList(List<CommentaryEvent> eventList);

        public abstract Commentary build();

    }
}
