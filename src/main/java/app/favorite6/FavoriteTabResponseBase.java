/*
 * Stores the six properties of a favorites tab response and gives them value semantics. The
 * constructor and the builder setters reject null for every property except newsTabContent, so
 * equals and hashCode guard only news against null. BuilderImpl collects values one at a time. Its
 * build() reports all unset required properties in one exception before calling the
 * AutoValueFavoriteTabResponse constructor.
 */
package app.favorite6;

import app.geo.ChannelItem;
import app.match.MatchRow;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import sports.model.Team;

@SuppressWarnings({
    "unchecked", "ImmutableEnumChecker", "MutableCall"
})
abstract class FavoriteTabResponseBase extends FavoriteTabResponse {
  private final ContentList<ChannelItem> leaguesTabContent;

  private final ContentList<Team> teamsTabContent;

  private final ContentList<sports.model.ChannelItem> playersTabContent;

  private final ContentList<PageElement> newsTabContent;

  private final ContentList<MatchRow> matchesTabContent;

  private final String editUrl;

  // Checks run in parameter order, so when several values are null the exception names the first
  // one; leagues is reported before teams.
  FavoriteTabResponseBase(
      final ContentList<ChannelItem> leaguesTabContent,
      final ContentList<Team> teamsTabContent,
      final ContentList<sports.model.ChannelItem> playersTabContent,
      final ContentList<PageElement> newsTabContent,
      final ContentList<MatchRow> matchesTabContent,
      final String editUrl) {
    if (leaguesTabContent == null) {
      throw new NullPointerException("Null leaguesTabContent");
    } else {
      this.leaguesTabContent = leaguesTabContent;
    }
    if (teamsTabContent == null) {
      throw new NullPointerException("Null teamsTabContent");
    } else {
      this.teamsTabContent = teamsTabContent;
    }
    if (playersTabContent == null) {
      throw new NullPointerException("Null playersTabContent");
    } else {
      this.playersTabContent = playersTabContent;
    }
    // newsTabContent is the only optional property and may be stored as null.
    this.newsTabContent = newsTabContent;
    if (matchesTabContent == null) {
      throw new NullPointerException("Null matchesTabContent");
    } else {
      this.matchesTabContent = matchesTabContent;
    }
    if (editUrl == null) {
      throw new NullPointerException("Null editUrl");
    } else {
      this.editUrl = editUrl;
    }
  }

  @SerializedName("leagues")
  @Override
  public ContentList<ChannelItem> leaguesTabContent() {
    return this.leaguesTabContent;
  }

  @SerializedName("teams")
  @Override
  public ContentList<Team> teamsTabContent() {
    return this.teamsTabContent;
  }

  @SerializedName("players")
  @Override
  public ContentList<sports.model.ChannelItem> playersTabContent() {
    return this.playersTabContent;
  }

  @SerializedName("news")
  @Override
  public ContentList<PageElement> newsTabContent() {
    return this.newsTabContent;
  }

  @SerializedName("matches")
  @Override
  public ContentList<MatchRow> matchesTabContent() {
    return this.matchesTabContent;
  }

  @SerializedName("edit_url")
  @Override
  public String editUrl() {
    return this.editUrl;
  }

  @Override
  public String toString() {
    // ContentList does not override toString, so the list properties print as class name and hash
    // rather than their contents.
    return "FavoriteTabResponse{"
        + "leaguesTabContent=" + leaguesTabContent + ", "
        + "teamsTabContent=" + teamsTabContent + ", "
        + "playersTabContent=" + playersTabContent + ", "
        + "newsTabContent=" + newsTabContent + ", "
        + "matchesTabContent=" + matchesTabContent + ", "
        + "editUrl=" + editUrl
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FavoriteTabResponse) {
      final FavoriteTabResponse that = (FavoriteTabResponse) o;
      return (this.leaguesTabContent.equals(that.leaguesTabContent()))
          && (this.teamsTabContent.equals(that.teamsTabContent()))
          && (this.playersTabContent.equals(that.playersTabContent()))
          && ((this.newsTabContent == null) ? (that.newsTabContent() == null) : this.newsTabContent.equals(that.newsTabContent()))
          && (this.matchesTabContent.equals(that.matchesTabContent()))
          && (this.editUrl.equals(that.editUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each property's hash in declaration order, with a null
    // news contributing 0. For example, after the first step the value is (1 * 1000003) ^
    // leaguesTabContent.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.leaguesTabContent.hashCode();
    h$ *= 1000003;
    h$ ^= this.teamsTabContent.hashCode();
    h$ *= 1000003;
    h$ ^= this.playersTabContent.hashCode();
    h$ *= 1000003;
    h$ ^= (newsTabContent == null) ? 0 : this.newsTabContent.hashCode();
    h$ *= 1000003;
    h$ ^= this.matchesTabContent.hashCode();
    h$ *= 1000003;
    h$ ^= this.editUrl.hashCode();
    return h$;
  }

  // Mutable builder whose setters return this; a reused builder keeps values from earlier calls.
  static final class BuilderImpl extends FavoriteTabResponse.Builder {
    private ContentList<ChannelItem> leaguesTabContent;

    private ContentList<Team> teamsTabContent;

    private ContentList<sports.model.ChannelItem> playersTabContent;

    private ContentList<PageElement> newsTabContent;

    private ContentList<MatchRow> matchesTabContent;

    private String editUrl;

    @Override
    public FavoriteTabResponse.Builder leaguesTabContent(
        final ContentList<ChannelItem> leaguesTabContent) {
      // A null value is rejected at once rather than at build time.
      if (leaguesTabContent == null) {
        throw new NullPointerException("Null leaguesTabContent");
      }
      this.leaguesTabContent = leaguesTabContent;
      return this;
    }

    @Override
    public FavoriteTabResponse.Builder teamsTabContent(final ContentList<Team> teamsTabContent) {
      if (teamsTabContent == null) {
        throw new NullPointerException("Null teamsTabContent");
      }
      this.teamsTabContent = teamsTabContent;
      return this;
    }

    @Override
    public FavoriteTabResponse.Builder playersTabContent(
        final ContentList<sports.model.ChannelItem> playersTabContent) {
      if (playersTabContent == null) {
        throw new NullPointerException("Null playersTabContent");
      }
      this.playersTabContent = playersTabContent;
      return this;
    }

    @Override
    public FavoriteTabResponse.Builder newsTabContent(final ContentList<PageElement> newsTabContent) {
      // Accepts null, since news is optional.
      this.newsTabContent = newsTabContent;
      return this;
    }

    @Override
    public FavoriteTabResponse.Builder matchesTabContent(
        final ContentList<MatchRow> matchesTabContent) {
      if (matchesTabContent == null) {
        throw new NullPointerException("Null matchesTabContent");
      }
      this.matchesTabContent = matchesTabContent;
      return this;
    }

    @Override
    public FavoriteTabResponse.Builder editUrl(final String editUrl) {
      if (editUrl == null) {
        throw new NullPointerException("Null editUrl");
      }
      this.editUrl = editUrl;
      return this;
    }

    @Override
    public FavoriteTabResponse build() {
      // Each unset required property's name is appended with a leading space.
      String missing = "";
      if (this.leaguesTabContent == null) {
        missing += " leaguesTabContent";
      }
      if (this.teamsTabContent == null) {
        missing += " teamsTabContent";
      }
      if (this.playersTabContent == null) {
        missing += " playersTabContent";
      }
      if (this.matchesTabContent == null) {
        missing += " matchesTabContent";
      }
      if (this.editUrl == null) {
        missing += " editUrl";
      }
      if (!missing.isEmpty()) {
        // With only leagues and editUrl set, the message is "Missing required properties:
        // teamsTabContent playersTabContent matchesTabContent".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The constructor repeats the null checks, although every required value is already non-null
      // at this point.
      return new AutoValueFavoriteTabResponse(this.leaguesTabContent, this.teamsTabContent, this.playersTabContent, this.newsTabContent, this.matchesTabContent, this.editUrl);
    }
  }

}
