/*
 * Describes one page of week match sections, with its url and a max_page count, under the JSON
 * keys "url", "max_page" and "data". Instances are parcelable, are read by a separate Gson
 * adapter, and are created or copied through the nested Builder.
 */
package app.league.detail;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class WeekMatchPage implements Parcelable {

  public static TypeAdapter<WeekMatchPage> adapter(Gson gson) {
    return new WeekMatchesPageAbstract.WeekMatchesPageAdapter(gson);
  }

  @SerializedName("url")
  public abstract String url();

  @SerializedName("max_page")
  public abstract int maxPage();

  @SerializedName("data")
  public abstract List<MatchesSection> weekMatches();

  public abstract static class Builder {

    public abstract Builder url(String url);

    public abstract Builder maxPage(int maxPage);

    public abstract Builder weekMatches(List<MatchesSection> weekMatches);

    public abstract WeekMatchPage build();
  }

  /**
   * Returns a builder seeded with this instance's values, so a copy can be made with some fields
   * changed.
   */
  public abstract Builder toBuilder();
}
