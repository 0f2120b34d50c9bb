/*
 * Describes a summary with numeric home and away values and a title. It is parcelable on Android,
 * and it is read or written through a Gson adapter taken from TitledScore.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MatchSummary implements Parcelable {

    public static TypeAdapter<MatchSummary> adapter(Gson gson) {
        return new TitledScore.TitledScoreTypeAdapter(gson);
    }

    public static Builder builder() {
        // The title is preset to an empty string, so callers need not set one.
        return new StatItem.Builder()
                .title("");
    }

    @SerializedName("home")
    public abstract double home();

    @SerializedName("away")
    public abstract double away();

    @SerializedName("title")
    public abstract String title();

    public static abstract class Builder {
        public abstract MatchSummary.Builder home(double home);

        public abstract MatchSummary.Builder away(double away);

        public abstract MatchSummary.Builder title(String title);

        public abstract MatchSummary build();
    }
}
