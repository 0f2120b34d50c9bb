/*
 * An abstract ranking entry made of a title and a list of teams. type() always reports MULTI_RANK,
 * and JSON conversion goes through the adapter defined in TeamsCard.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

import ranking.RankingItem;

public abstract class MultiRankParticipant implements Parcelable, RankingItem {

    /**
     * Gson reads and writes instances through TeamsCard's nested adapter, built with the given
     * Gson.
     */
    public static TypeAdapter<MultiRankParticipant> adapter(Gson gson) {
        return new TeamsCard.TeamsCardTypeAdapter(gson);
    }

    @SerializedName("title")
    public abstract String title();

    /**
     * Gets a list of Team
     */
    @SerializedName("teams")
    public abstract ArrayList<Team> teamList();

    @Override
    public ItemType type() {
        return ItemType.MULTI_RANK;
    }
}
