/*
 * Defines a team stat category with a title, a show-all target and the players' stats, under the
 * JSON keys title, show_all and participants_stat. It supplies its Gson adapter via adapter() and
 * can be built or copied through its Builder.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class TeamStatCategory implements Parcelable
{
    @SerializedName("title")
    public abstract String title();

    @SerializedName("show_all")
    public abstract PageElement showAllTarget();

    @SerializedName("participants_stat")
    public abstract List<Player> players();

    abstract public Builder toBuilder();

    public static TypeAdapter<TeamStatCategory> adapter(Gson gson)
    {
        // Each call creates a fresh adapter tied to the Gson passed in.
        return new RosterSection.RosterSectionAdapter(gson);
    }

    public abstract static class Builder
    {
        public abstract Builder title(String title);

        public abstract Builder showAllTarget(PageElement target);

        public abstract Builder players(List<Player> players);

        public abstract TeamStatCategory build();
    }
}
