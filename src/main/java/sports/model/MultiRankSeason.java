/*
 * Abstract ranking item with a title and team list under keys title and teams, reporting
 * MULTI_RANK just like MultiRankGroup, so type() alone does not tell the two apart; its Gson
 * adapter is an AwayRankingBase.AwayRankingTypeAdapter.
 */
package sports.model;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.ArrayList;
import ranking.RankingItem;

public abstract class MultiRankSeason implements Parcelable, RankingItem {

    public static TypeAdapter<MultiRankSeason> adapter(Gson gson) {
        return new AwayRankingBase.AwayRankingTypeAdapter(gson);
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
