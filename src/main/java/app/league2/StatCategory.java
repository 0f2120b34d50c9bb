package app.league2;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Defines a stat category with a title, a show-all target and a list of player stats, under the
 * JSON keys title, show_all and participants_stat. Static adapter() supplies the Gson type
 * adapter, and the Builder lets callers set the three values and then build.
 */
public abstract class StatCategory implements Parcelable
{
    @SerializedName("title")
    public abstract String title();

    @SerializedName("show_all")
    public abstract PageElement showAllTarget();

    @SerializedName("participants_stat")
    public abstract List<Player> players();

    abstract public Builder toBuilder();

    public static TypeAdapter<StatCategory> adapter(Gson gson)
    {
        // Returns a new adapter each call, bound to the given Gson.
        return new ParticipantSection.ParticipantSectionAdapter(gson);
    }

    public abstract static class Builder
    {
        public abstract Builder title(String title);

        public abstract Builder showAllTarget(PageElement target);

        public abstract Builder players(List<Player> players);

        public abstract StatCategory build();
    }
}
