/*
 * Stores the six parts of a MatchEvent and derives toString, equals and hashCode from all of them.
 * It also supplies the builder behind MatchEvent.builder and toBuilder. Neither the constructor
 * nor the builder checks or copies its arguments, so any part may be null and lists passed in are
 * shared with the caller. The builder's build step produces a ParcelableMatchEvent, so every built
 * event can go into a Parcel.
 */
package app.match.json;

import com.google.gson.annotations.SerializedName;

import sports.model.AboutItem2;
import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Team;

import java.util.List;

abstract class MatchEventBase extends MatchEvent {

  /**
   * Final fields set once in the constructor; any of them may be null.
   */
  private final ChannelItem manOfTheMatch;
  private final List<Incident2> incidents;
  private final List<AboutItem2> aboutMatchItems;
  private final LatestMatches latestMatches;
  private final List<Team> ranking;
  private final List<KeyPlayer> keyPlayers;

  MatchEventBase(
    ChannelItem manOfTheMatch,
    List<Incident2> incidents,
    List<AboutItem2> aboutMatchItems,
    LatestMatches latestMatches,
    List<Team> ranking,
    List<KeyPlayer> keyPlayers) {
    this.manOfTheMatch = manOfTheMatch;
    this.incidents = incidents;
    this.aboutMatchItems = aboutMatchItems;
    this.latestMatches = latestMatches;
    this.ranking = ranking;
    this.keyPlayers = keyPlayers;
  }

  @SerializedName("man_of_match")
  @Override
  public ChannelItem manOfTheMatch() {
    return manOfTheMatch;
  }

  @SerializedName("incidents")
  @Override
  public List<Incident2> incidents() {
    return incidents;
  }

  @SerializedName("about_match")
  @Override
  public List<AboutItem2> aboutMatchItems() {
    return aboutMatchItems;
  }

  @SerializedName("latest_matches")
  @Override
  public LatestMatches latestMatches() {
    return latestMatches;
  }

  @SerializedName("ranking")
  @Override
  public List<Team> ranking() {
    return ranking;
  }

  @SerializedName("key_players")
  @Override
  public List<KeyPlayer> keyPlayers() {
    return keyPlayers;
  }

  @Override
  public String toString() {
    return "Event{"
      + "manOfTheMatch=" + manOfTheMatch + ", "
      + "incidents=" + incidents + ", "
      + "aboutMatchItems=" + aboutMatchItems + ", "
      + "latestMatches=" + latestMatches + ", "
      + "ranking=" + ranking + ", "
      + "keyPlayers=" + keyPlayers
      + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the MatchEvent accessors, field by field, with null matching only null. An
    // event made by toBuilder().build() with no setter called holds the same references, so it
    // equals the event it came from.
    if (o instanceof MatchEvent) {
      MatchEvent that = (MatchEvent) o;
      return (this.manOfTheMatch == null ? that.manOfTheMatch() == null : this.manOfTheMatch.equals(that.manOfTheMatch()))
           && (this.incidents == null ? that.incidents() == null : this.incidents.equals(that.incidents()))
           && (this.aboutMatchItems == null ? that.aboutMatchItems() == null : this.aboutMatchItems.equals(that.aboutMatchItems()))
           && (this.latestMatches == null ? that.latestMatches() == null : this.latestMatches.equals(that.latestMatches()))
           && (this.ranking == null ? that.ranking() == null : this.ranking.equals(that.ranking()))
           && (this.keyPlayers == null ? that.keyPlayers() == null : this.keyPlayers.equals(that.keyPlayers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same XOR-then-multiply scheme as the other value types, over the same six fields
    // that equals checks. Null counts as 0, and there is no multiply after the last field.
    int h = 1000003;
    h ^= (manOfTheMatch == null) ? 0 : this.manOfTheMatch.hashCode();
    h *= 1000003;
    h ^= (incidents == null) ? 0 : this.incidents.hashCode();
    h *= 1000003;
    h ^= (aboutMatchItems == null) ? 0 : this.aboutMatchItems.hashCode();
    h *= 1000003;
    h ^= (latestMatches == null) ? 0 : this.latestMatches.hashCode();
    h *= 1000003;
    h ^= (ranking == null) ? 0 : this.ranking.hashCode();
    h *= 1000003;
    h ^= (keyPlayers == null) ? 0 : this.keyPlayers.hashCode();
    return h;
  }

  /**
   * The builder starts from this event's current references, so lists are shared, not copied,
   * between the two events.
   */
  @Override
  public MatchEventBuilderBase toBuilder() {
    return new MatchEventBuilder(this);
  }

  /**
   * Mutable holder for the six parts. It can be reused after build, since build only reads the
   * fields, and later setter calls affect only later builds.
   */
  static final class MatchEventBuilder extends MatchEventBuilderBase {
    private ChannelItem manOfTheMatch;
    private List<Incident2> incidents;
    private List<AboutItem2> aboutMatchItems;
    private LatestMatches latestMatches;
    private List<Team> ranking;
    private List<KeyPlayer> keyPlayers;
    /**
     * Package-private, so callers outside the package get a builder through MatchEvent.builder;
     * all fields start null.
     */
    MatchEventBuilder() {
    }
    /**
     * Reads through the public accessors, so it works from any MatchEvent.
     */
    private MatchEventBuilder(MatchEvent source) {
      this.manOfTheMatch = source.manOfTheMatch();
      this.incidents = source.incidents();
      this.aboutMatchItems = source.aboutMatchItems();
      this.latestMatches = source.latestMatches();
      this.ranking = source.ranking();
      this.keyPlayers = source.keyPlayers();
    }
    @Override
    public MatchEventBuilderBase manOfTheMatch(ChannelItem manOfTheMatch) {
      this.manOfTheMatch = manOfTheMatch;
      return this;
    }
    @Override
    public MatchEventBuilderBase incidents(List<Incident2> incidents) {
      this.incidents = incidents;
      return this;
    }
    @Override
    public MatchEventBuilderBase aboutMatchItems(List<AboutItem2> aboutMatchItems) {
      this.aboutMatchItems = aboutMatchItems;
      return this;
    }
    @Override
    public MatchEventBuilderBase latestMatches(LatestMatches latestMatches) {
      this.latestMatches = latestMatches;
      return this;
    }
    @Override
    public MatchEventBuilderBase ranking(List<Team> ranking) {
      this.ranking = ranking;
      return this;
    }
    @Override
    public MatchEventBuilderBase keyPlayers(List<KeyPlayer> keyPlayers) {
      this.keyPlayers = keyPlayers;
      return this;
    }
    @Override
    public MatchEvent build() {
      // Unset parts are passed as null, and the result is always a ParcelableMatchEvent.
      return new ParcelableMatchEvent(manOfTheMatch, incidents, aboutMatchItems, latestMatches, ranking, keyPlayers);
    }
  }

}
