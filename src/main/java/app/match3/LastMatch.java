/*
 * Abstract Parcelable model of one past match, holding its status, match details and selected team
 * id, with a factory for its Gson adapter.
 */
package app.match3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import app.sports.MatchDetail;

public abstract class LastMatch implements Parcelable {

    @SerializedName("status")
    public abstract String status();

    @SerializedName("match_basic")
    public abstract MatchDetail matchInfo();

    @SerializedName("selected_team_id")
    public abstract String selectedTeam();

    /**
     * Builds a fresh adapter with no defaults on each call.
     */
    public static TypeAdapter<LastMatch> adapter(Gson gson) {
        return new AutoLastMatch.LastMatchTypeAdapter(gson);
    }
}
