/*
 * Abstract model of a cover carrying an image URL and a match row, with Gson key names, an adapter
 * factory and an abstract builder whose build() yields a Cover.
 */
package sports.model;

import android.os.Parcelable;

import app.match.MatchRow;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Cover implements Parcelable {
    public static TypeAdapter<Cover> adapter(Gson gson) {
        // JSON handling is delegated to MatchCardValueTypeAdapter, built on the given Gson.
        return new MatchCardValue.MatchCardValueTypeAdapter(gson);
    }

    public static CoverBuilder builder() {
        return new Cover2.Builder();
    }

    @SerializedName("image")

    public abstract String imageUrl();

    @SerializedName("match_info")

    public abstract MatchRow matchRow();

    public abstract CoverBuilder toBuilder();

    public abstract static class CoverBuilder {
        public abstract CoverBuilder imageUrl(String str);

        public abstract CoverBuilder matchRow(MatchRow matchRow);

        public abstract Cover build();
    }
}
