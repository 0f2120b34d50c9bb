/*
 * Declares an abstract, parcelable leaderboard that holds the caller's own standing under the key
 * me and a page of Standing winners under winners. Gson reads and writes it through
 * LeaderboardImpl.LeaderboardTypeAdapter, and builder starts from ScoreTable.Builder.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;
import app.group.PageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Leaderboard implements Parcelable {

    public abstract LeaderboardBuilder toBuilder();

    public static LeaderboardBuilder builder() {
        return new ScoreTable.Builder();
    }

    public static TypeAdapter<Leaderboard> adapter(Gson gson) {
        return new LeaderboardImpl.LeaderboardTypeAdapter(gson);
    }

    @SerializedName("me") public abstract Standing me();

    @SerializedName("winners") public abstract PageResponse<Standing> winners();

    public static abstract class LeaderboardBuilder {

        public abstract LeaderboardBuilder me(Standing value);

        public abstract LeaderboardBuilder winners(PageResponse<Standing> value);

        public abstract Leaderboard build();
    }

}
