/*
 * A team's matches split into upcoming, current and finished groups, each a ContentItem holding a
 * page of MatchRows. The type is Parcelable, and Gson maps it through the adapter that
 * adapter(Gson) returns.
 */
package app.match.diff;

import android.os.Parcelable;

import app.group.PageResponse;
import app.match.MatchRow;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.ContentItem;

public abstract class TeamMatches implements Parcelable {
    /**
     * Every call returns a new GsonTypeAdapter with no defaults set.
     */
    public static TypeAdapter<TeamMatches> adapter(Gson gson) {
        return new AutoValueTeamMatches.GsonTypeAdapter(gson);
    }

    @com.google.gson.annotations.SerializedName("current")
    public abstract ContentItem<PageResponse<MatchRow>> current();

    @com.google.gson.annotations.SerializedName("upcoming")
    public abstract ContentItem<PageResponse<MatchRow>> upComing();

    @com.google.gson.annotations.SerializedName("finished")
    public abstract ContentItem<PageResponse<MatchRow>> finished();

}
