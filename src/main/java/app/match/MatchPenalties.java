/*
 * Parcelable penalty shootout data holding home and away item lists. create builds a
 * PenaltyShootoutParcel, and adapter supplies the Gson TypeAdapter for this type.
 */
package app.match;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class MatchPenalties implements Parcelable {

    public static MatchPenalties create(List<MatchStatusItem> hpi, List<MatchStatusItem> api) {
        return new PenaltyShootoutParcel(hpi, api);
    }

    /**
     * Short key "hpi", with "homePenaltyItems" accepted as an alternate name; the away list below
     * follows the same pattern.
     */
    @SerializedName(
            value = "hpi", alternate = "homePenaltyItems"
    )
    public abstract List<MatchStatusItem> homePenaltyItems();

    @SerializedName(
            value = "api", alternate = "awayPenaltyItems"
    )
    public abstract List<MatchStatusItem> awayPenaltyItems();

    public static TypeAdapter<MatchPenalties> adapter(final Gson gson) {
        return new PenaltyShootoutBase.PenaltyShootoutAdapter(gson);
    }

}
