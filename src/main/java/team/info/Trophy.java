/*
 * Abstract, Parcelable trophy model: a league and a list of stat items, read from the JSON keys
 * league and favorableItems, plus a factory for its Gson adapter.
 */
package team.info;

import android.os.Parcelable;
import app.geo.ChannelItem;
import com.google.gson.annotations.SerializedName;
import app.teamdetail.StatItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class Trophy implements Parcelable {

    public static TypeAdapter<Trophy> adapter(final Gson gson) {
        return new TrophyValue.TrophyJsonAdapter(gson);
    }

    @SerializedName("league")
    public abstract ChannelItem league();

    @SerializedName("favorableItems")
    public abstract List<StatItem> info();
}
