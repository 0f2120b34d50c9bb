/*
 * Declares a Parcelable value that pairs a target page element with a paged response of winner
 * groups, under the JSON keys target and winner_groups. Static factories supply the Gson adapter
 * and an empty builder.
 */
package app.quiz;

import android.os.Parcelable;

import app.group.PageResponse;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TargetWinners implements Parcelable {

    @SerializedName("target")
    public abstract PageElement target();

    @SerializedName("winner_groups")
    public abstract PageResponse<WinnersGroup> winnersGroups();

    public static TypeAdapter<TargetWinners> adapter(Gson gson) {
        // Each call constructs a new adapter nested in TargetWinners2, bound to the given Gson.
        return new TargetWinners2.TargetWinnersAdapter(gson);
    }

    public static TargetWinnersBuilder builder() {
        // Each call returns a new WinnersTableBuilder with no values set.
        return new WinnersTableValue.WinnersTableBuilder();
    }

    public abstract TargetWinnersBuilder toBuilder();

    public abstract static class TargetWinnersBuilder {

        public abstract TargetWinnersBuilder target(PageElement target);

        public abstract TargetWinnersBuilder winnersGroups(PageResponse<WinnersGroup> winnersGroups);

        public abstract TargetWinners build();
    }
}
