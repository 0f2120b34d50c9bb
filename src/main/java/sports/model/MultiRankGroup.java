/*
 * Abstract ranking item holding a title and a list of teams under JSON keys title and teams; its
 * type is MULTI_RANK and its Gson adapter is a TeamsSection.TeamsSectionTypeAdapter.
 */
package sports.model;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.ArrayList;
import ranking.RankingItem;

public abstract class MultiRankGroup implements Parcelable, RankingItem {

    public static TypeAdapter<MultiRankGroup> adapter(Gson gson) {
        return new TeamsSection.TeamsSectionTypeAdapter(gson);
    }

    @SerializedName("title")
    public abstract String title();

    @SerializedName("teams")
    public abstract ArrayList<Team> teamList();

    @Override
    public ItemType type() {
        return ItemType.MULTI_RANK;
    }

}
