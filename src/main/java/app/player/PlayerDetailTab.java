/*
 * Declares the abstract Parcelable model of a player's detail tabs: one content item each for
 * about, matches, stats and transfer, plus the selected tab. adapter supplies the Gson adapter for
 * it. toBuilder and PlayerDetailTabBuilder let a caller copy the object with some fields changed
 * and build a new one.
 */
package app.player;

import android.os.Parcelable;

import app.group.PageResponse;
import com.google.gson.annotations.SerializedName;
import app.match.MatchRow;
import app.playerdetail.PlayerTab;
import app.teamdetail.TeamDetailContainer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

public abstract class PlayerDetailTab implements Parcelable {

    public static TypeAdapter<PlayerDetailTab> adapter(Gson gson) {
        return new TabsValue.TabsTypeAdapter(gson);
    }

    @SerializedName("about")
    public abstract ContentItem<SmPlayerProfile> about();

    public abstract PlayerTab selectedTab();

    /**
     * The accessor schedule is tied to the JSON key "matches", not "schedule".
     */
    @SerializedName("matches")
    public abstract ContentItem<PageResponse<MatchRow>> schedule();

    @SerializedName("stats")
    public abstract ContentItem<TeamDetailContainer<PlayerStats>> stats();

    @SerializedName("transfer")
    public abstract ContentItem<TransferSummary> transfer();

    public abstract PlayerDetailTabBuilder toBuilder();


    /**
     * Each setter returns the builder for chaining, and build produces the finished tabs object.
     */
    public static abstract class PlayerDetailTabBuilder {
        public abstract PlayerDetailTabBuilder about(ContentItem<SmPlayerProfile> about);

        public abstract PlayerDetailTab build();

        public abstract PlayerDetailTabBuilder schedule(ContentItem<PageResponse<MatchRow>> schedule);

        public abstract PlayerDetailTabBuilder selectedTab(PlayerTab selectedTab);

        public abstract PlayerDetailTabBuilder stats(ContentItem<TeamDetailContainer<PlayerStats>> stats);

        public abstract PlayerDetailTabBuilder transfer(ContentItem<TransferSummary> transfer);
    }
}
