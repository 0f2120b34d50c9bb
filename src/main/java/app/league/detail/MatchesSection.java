/*
 * Describes one section of league matches as a title plus its list of match rows, serialized under
 * the keys "title" and "match_rows". It is parcelable and cloneable, and it offers a builder for
 * making changed copies. The static adapter method supplies the Gson type adapter for it.
 */
package app.league.detail;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.match.MatchRow;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class MatchesSection implements Parcelable, Cloneable {

    @SerializedName("title")
    public abstract String title();

    @SerializedName("match_rows")
    public abstract List<MatchRow> matchRows();


    /**
     * Object.clone makes a shallow copy, so the clone shares the same match-row list with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static TypeAdapter<MatchesSection> adapter(Gson gson) {
        return new MatchDayAbstract.MatchDayAdapter(gson);
    }

    public abstract MatchesSectionBuilder toBuilder();

    public static abstract class MatchesSectionBuilder {
        public abstract MatchesSectionBuilder title(String title);

        public abstract MatchesSectionBuilder matchRows(List<MatchRow> matchRows);

        public abstract MatchesSection build();

    }

}
