/*
 * Abstract Parcelable pairing a category list ("select_category") with a content item of info
 * groups ("content"). adapter(gson) gives the Gson TypeAdapter, which reads JSON into a
 * ParcelableSmPlayerStats instance.
 */
package app.playerstats;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import app.model3.InfoGroup2;
import app.playerdetail.ContentItem;
import app.selectcategory.SelectCategory;

import java.util.List;

@Deprecated
public abstract class SmPlayerStats implements Parcelable {


    public static TypeAdapter<SmPlayerStats> adapter(Gson gson) {
        return new SmPlayerStatsAdapters.SmPlayerStatsTypeAdapter(gson);
    }

    @SerializedName("select_category")
    public abstract List<SelectCategory> smLeagues();

    @SerializedName("content")
    public abstract ContentItem<List<InfoGroup2>> infoGroups();
}
