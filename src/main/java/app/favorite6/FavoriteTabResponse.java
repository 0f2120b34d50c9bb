/*
 * Defines the favorites tab response as an abstract value with six properties, a builder and a
 * Gson adapter. builder() returns FavoriteTabResponseBase.BuilderImpl, and adapter(gson) returns
 * the adapter nested in AutoValueFavoriteTabResponse. Both paths end by creating an
 * AutoValueFavoriteTabResponse, whose constructor rejects null for every property except news.
 */
package app.favorite6;

import app.geo.ChannelItem;
import app.match.MatchRow;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import sports.model.Team;

public abstract class FavoriteTabResponse {

  public static Builder builder() {
    return new FavoriteTabResponseBase.BuilderImpl();
  }

  /**
   * Each call creates a new adapter with its own cache of delegate adapters and its own defaults.
   */
  public static TypeAdapter<FavoriteTabResponse> adapter(Gson gson) {
    return new AutoValueFavoriteTabResponse.FavoriteTabResponseTypeAdapter(gson);
  }

  @SerializedName("leagues") public abstract ContentList<ChannelItem> leaguesTabContent();

  @SerializedName("teams") public abstract ContentList<Team> teamsTabContent();

  @SerializedName("players") public abstract ContentList<sports.model.ChannelItem>
      playersTabContent();

  @SerializedName("news") public abstract ContentList<PageElement> newsTabContent();

  @SerializedName("matches") public abstract ContentList<MatchRow> matchesTabContent();

  /**
   * The SerializedName values match the JSON names the adapter writes and reads.
   */
  @SerializedName("edit_url") public abstract String editUrl();

  public abstract static class Builder {
    public abstract Builder leaguesTabContent(ContentList<ChannelItem> leaguesTabContent);

    public abstract Builder teamsTabContent(ContentList<Team> teamsTabContent);

    public abstract Builder playersTabContent(
        ContentList<sports.model.ChannelItem> playersTabContent);

    public abstract Builder newsTabContent(ContentList<PageElement> newsTabContent);

    public abstract Builder matchesTabContent(ContentList<MatchRow> matchesTabContent);

    public abstract Builder editUrl(String editUrl);

    /**
     * Throws IllegalStateException when any required property was never set.
     */
    public abstract FavoriteTabResponse build();
  }
}
