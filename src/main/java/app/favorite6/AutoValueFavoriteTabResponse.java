/*
 * Serializes FavoriteTabResponse values to and from JSON with Gson, under the property names
 * leagues, teams, players, news, matches and edit_url. Writing and reading both hand each nested
 * value to an adapter that is looked up from the Gson instance on first use and then cached in a
 * volatile field. Reading starts every property from a configurable default and overwrites it with
 * non-null JSON values. It then passes the result to the validating constructor in
 * FavoriteTabResponseBase, so a required property left null makes read throw NullPointerException.
 */
package app.favorite6;

import app.geo.ChannelItem;
import app.match.MatchRow;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import sports.model.Team;

import java.io.IOException;

@SuppressWarnings({
    "unchecked", "ImmutableEnumChecker", "MutableCall"
})
final class AutoValueFavoriteTabResponse extends FavoriteTabResponseBase {
  // Passes all six values to FavoriteTabResponseBase, which throws NullPointerException for a null
  // value of any property except newsTabContent.
  AutoValueFavoriteTabResponse(
      final ContentList<ChannelItem> leaguesTabContent,
      final ContentList<Team> teamsTabContent,
      final ContentList<sports.model.ChannelItem> playersTabContent,
      final ContentList<PageElement> newsTabContent,
      final ContentList<MatchRow> matchesTabContent,
      final String editUrl) {
    super(leaguesTabContent, teamsTabContent, playersTabContent, newsTabContent, matchesTabContent, editUrl);
  }

  // Gson adapter for FavoriteTabResponse. Call the default setters before any read they should
  // affect, because read copies the defaults when it starts.
  public static final class FavoriteTabResponseTypeAdapter extends TypeAdapter<FavoriteTabResponse> {
    private final Gson gson;

    /**
     * Delegate adapters, filled lazily by write or read; volatile so an adapter cached by one
     * thread is visible to others.
     */
    private volatile TypeAdapter<ContentList<ChannelItem>> leaguesTabContentAdapter;

    private volatile TypeAdapter<ContentList<Team>> teamsTabContentAdapter;

    private volatile TypeAdapter<ContentList<sports.model.ChannelItem>> playersTabContentAdapter;

    private volatile TypeAdapter<ContentList<PageElement>> newsTabContentAdapter;

    private volatile TypeAdapter<ContentList<MatchRow>> matchesTabContentAdapter;

    private volatile TypeAdapter<String> editUrlAdapter;

    /**
     * Starting values for read, replaced only when the JSON has a non-null value under the
     * matching name; write never uses them.
     */
    private ContentList<ChannelItem> defaultLeaguesTabContent = null;

    private ContentList<Team> defaultTeamsTabContent = null;

    private ContentList<sports.model.ChannelItem> defaultPlayersTabContent = null;

    private ContentList<PageElement> defaultNewsTabContent = null;

    private ContentList<MatchRow> defaultMatchesTabContent = null;

    private String defaultEditUrl = null;

    /**
     * The Gson instance is kept only to look up nested adapters on demand; no lookup happens here.
     */
    public FavoriteTabResponseTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final FavoriteTabResponse object) throws IOException {
      // A null response becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Properties are always written in this fixed order, each name followed by either null or
      // the delegated value.
      jsonWriter.beginObject();
      jsonWriter.name("leagues");
      // A null property is written as an explicit JSON null under its name instead of being left
      // out.
      if (object.leaguesTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the use below see
        // the same adapter.
        TypeAdapter<ContentList<ChannelItem>> leaguesTabContentAdapter = this.leaguesTabContentAdapter;
        if (leaguesTabContentAdapter == null) {
          // getParameterized builds the runtime type ContentList<ChannelItem> so the element type
          // reaches the nested adapter; the returned TypeToken has an unknown type argument, hence
          // the raw cast.
          this.leaguesTabContentAdapter = leaguesTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, ChannelItem.class));
        }
        leaguesTabContentAdapter.write(jsonWriter, object.leaguesTabContent());
      }
      jsonWriter.name("teams");
      if (object.teamsTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ContentList<Team>> teamsTabContentAdapter = this.teamsTabContentAdapter;
        if (teamsTabContentAdapter == null) {
          this.teamsTabContentAdapter = teamsTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, Team.class));
        }
        teamsTabContentAdapter.write(jsonWriter, object.teamsTabContent());
      }
      jsonWriter.name("players");
      if (object.playersTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ContentList<sports.model.ChannelItem>> playersTabContentAdapter = this.playersTabContentAdapter;
        if (playersTabContentAdapter == null) {
          this.playersTabContentAdapter = playersTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, sports.model.ChannelItem.class));
        }
        playersTabContentAdapter.write(jsonWriter, object.playersTabContent());
      }
      jsonWriter.name("news");
      if (object.newsTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ContentList<PageElement>> newsTabContentAdapter = this.newsTabContentAdapter;
        if (newsTabContentAdapter == null) {
          this.newsTabContentAdapter = newsTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, PageElement.class));
        }
        newsTabContentAdapter.write(jsonWriter, object.newsTabContent());
      }
      jsonWriter.name("matches");
      if (object.matchesTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ContentList<MatchRow>> matchesTabContentAdapter = this.matchesTabContentAdapter;
        if (matchesTabContentAdapter == null) {
          this.matchesTabContentAdapter = matchesTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, MatchRow.class));
        }
        matchesTabContentAdapter.write(jsonWriter, object.matchesTabContent());
      }
      jsonWriter.name("edit_url");
      if (object.editUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> editUrlAdapter = this.editUrlAdapter;
        if (editUrlAdapter == null) {
          // edit_url is written with Gson's own adapter for String.
          this.editUrlAdapter = editUrlAdapter = (TypeAdapter) gson.getAdapter(String.class);
        }
        editUrlAdapter.write(jsonWriter, object.editUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public FavoriteTabResponse read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed, and read returns null without building a response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each property starts from its default, which stays null unless the matching setter was
      // called.
      ContentList<ChannelItem> leaguesTabContent = defaultLeaguesTabContent;
      ContentList<Team> teamsTabContent = defaultTeamsTabContent;
      ContentList<sports.model.ChannelItem> playersTabContent = defaultPlayersTabContent;
      ContentList<PageElement> newsTabContent = defaultNewsTabContent;
      ContentList<MatchRow> matchesTabContent = defaultMatchesTabContent;
      String editUrl = defaultEditUrl;
      // If a name appears twice, the later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and leaves the property at its default, so {"news":
        // null} gives the same result as leaving news out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched exactly and case-sensitively against the names write uses.
        switch (_name) {
          case "leagues": {
            TypeAdapter<ContentList<ChannelItem>> leaguesTabContentAdapter = this.leaguesTabContentAdapter;
            if (leaguesTabContentAdapter == null) {
              this.leaguesTabContentAdapter = leaguesTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, ChannelItem.class));
            }
            leaguesTabContent = leaguesTabContentAdapter.read(jsonReader);
            break;
          }
          case "teams": {
            TypeAdapter<ContentList<Team>> teamsTabContentAdapter = this.teamsTabContentAdapter;
            if (teamsTabContentAdapter == null) {
              this.teamsTabContentAdapter = teamsTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, Team.class));
            }
            teamsTabContent = teamsTabContentAdapter.read(jsonReader);
            break;
          }
          case "players": {
            TypeAdapter<ContentList<sports.model.ChannelItem>> playersTabContentAdapter = this.playersTabContentAdapter;
            if (playersTabContentAdapter == null) {
              this.playersTabContentAdapter = playersTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, sports.model.ChannelItem.class));
            }
            playersTabContent = playersTabContentAdapter.read(jsonReader);
            break;
          }
          case "news": {
            TypeAdapter<ContentList<PageElement>> newsTabContentAdapter = this.newsTabContentAdapter;
            if (newsTabContentAdapter == null) {
              this.newsTabContentAdapter = newsTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, PageElement.class));
            }
            newsTabContent = newsTabContentAdapter.read(jsonReader);
            break;
          }
          case "matches": {
            TypeAdapter<ContentList<MatchRow>> matchesTabContentAdapter = this.matchesTabContentAdapter;
            if (matchesTabContentAdapter == null) {
              this.matchesTabContentAdapter = matchesTabContentAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(ContentList.class, MatchRow.class));
            }
            matchesTabContent = matchesTabContentAdapter.read(jsonReader);
            break;
          }
          case "edit_url": {
            TypeAdapter<String> editUrlAdapter = this.editUrlAdapter;
            if (editUrlAdapter == null) {
              this.editUrlAdapter = editUrlAdapter = (TypeAdapter) gson.getAdapter(String.class);
            }
            editUrl = editUrlAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown name has its whole value skipped, nested objects and arrays included, so
            // the reader stays aligned on the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // With no defaults set, input such as {"leagues":{...}} alone leaves teamsTabContent null,
      // and the constructor throws NullPointerException with the message "Null teamsTabContent". A
      // missing news stays null without error.
      return new AutoValueFavoriteTabResponse(leaguesTabContent, teamsTabContent, playersTabContent, newsTabContent, matchesTabContent, editUrl);
    }

    /**
     * Each default setter returns this so calls can be chained on the adapter.
     */
    public AutoValueFavoriteTabResponse.FavoriteTabResponseTypeAdapter setDefaultLeaguesTabContent(
        final ContentList<ChannelItem> defaultLeaguesTabContent) {
      this.defaultLeaguesTabContent = defaultLeaguesTabContent;
      return this;
    }

    public AutoValueFavoriteTabResponse.FavoriteTabResponseTypeAdapter setDefaultTeamsTabContent(
        final ContentList<Team> defaultTeamsTabContent) {
      this.defaultTeamsTabContent = defaultTeamsTabContent;
      return this;
    }

    public AutoValueFavoriteTabResponse.FavoriteTabResponseTypeAdapter setDefaultPlayersTabContent(
        final ContentList<sports.model.ChannelItem> defaultPlayersTabContent) {
      this.defaultPlayersTabContent = defaultPlayersTabContent;
      return this;
    }

    public AutoValueFavoriteTabResponse.FavoriteTabResponseTypeAdapter setDefaultNewsTabContent(
        final ContentList<PageElement> defaultNewsTabContent) {
      this.defaultNewsTabContent = defaultNewsTabContent;
      return this;
    }

    public AutoValueFavoriteTabResponse.FavoriteTabResponseTypeAdapter setDefaultMatchesTabContent(
        final ContentList<MatchRow> defaultMatchesTabContent) {
      this.defaultMatchesTabContent = defaultMatchesTabContent;
      return this;
    }

    public AutoValueFavoriteTabResponse.FavoriteTabResponseTypeAdapter setDefaultEditUrl(
        final String defaultEditUrl) {
      this.defaultEditUrl = defaultEditUrl;
      return this;
    }
  }
}
